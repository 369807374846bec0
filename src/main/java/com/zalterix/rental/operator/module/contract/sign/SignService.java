package com.zalterix.rental.operator.module.contract.sign;

import com.torvato.net.RequestParams;

import io.reactivex.Observable;

/**
 * Starts e-contract signings.
 */
public interface SignService {

    /**
     * A signing tied to an order.
     */
    Observable<String> startOrderSign(RequestParams params);

    /**
     * A signing from a template alone.
     */
    Observable<String> startSign(RequestParams params);
}
