package com.zalterix.rental.operator.module.insurance.submit;

import io.reactivex.Observable;

public interface ISubmitInsuranceModel {

    /**
     * @param id          the insurance entry's id
     * @param information the remark the user typed
     */
    Observable<String> submit(String orderId, String id, String information);
}
