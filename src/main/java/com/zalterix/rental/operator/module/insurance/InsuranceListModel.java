/*
 * Builds the list request for one order by putting the order id under the key "orderId". It
 * returns the repository's observable of insurance entries unchanged.
 */
package com.zalterix.rental.operator.module.insurance;

import com.zalterix.rental.operator.module.data.bean.InsuranceBean;
import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public class InsuranceListModel implements IInsuranceListModel {
    @Override
    public Observable<List<InsuranceBean>> getInsuranceList(String orderId) {
        return OrderRepository.getInstance().getOrderInsuranceList(new RequestParams.Builder()
                .putParam("orderId", orderId)
                .build()
        );
    }
}
