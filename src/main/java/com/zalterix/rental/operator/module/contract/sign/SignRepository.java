/*
 * Implements SignService by handing each signing request to the shared AppRepository instance and
 * returning its Observable of the reply string unchanged.
 */
package com.zalterix.rental.operator.module.contract.sign;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.torvato.net.RequestParams;

/**
 * 签约请求
 */
public class SignRepository implements SignService {

	@Override
	public io.reactivex.Observable<String> startOrderSign(RequestParams params) {
		return AppRepository.getInstance()
			.startOrderSign(params);
	}

	@Override
	public io.reactivex.Observable<String> startSign(RequestParams params) {
		return AppRepository.getInstance()
			.startSign(params);
	}
}
