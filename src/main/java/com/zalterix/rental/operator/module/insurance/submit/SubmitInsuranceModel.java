/*
 * Builds the submit request from three values under the keys "orderId", "insuranceId" and
 * "information". It returns the repository's observable result as is.
 */
package com.zalterix.rental.operator.module.insurance.submit;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class SubmitInsuranceModel implements ISubmitInsuranceModel {
    @Override
    public Observable<String> submit(String orderId, String id, String information) {
        // The parameter named id is sent under the key "insuranceId".
        return OrderRepository.getInstance().submitInsurance(new RequestParams.Builder()
                .putParam("orderId", orderId)
                .putParam("insuranceId", id)
                .putParam("information", information)
                .build()
        );
    }
}
