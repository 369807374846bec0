/*
 * Server call behind DepositDetailPresenter: loads one deposit's detail from the given request
 * parameters.
 */
package com.zalterix.rental.operator.module.order.deposit.detail;

import com.zalterix.rental.operator.module.data.bean.DepositDetailBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface DepositDetailApi {

    Observable<DepositDetailBean> getDepositDetail(RequestParams params);
}
