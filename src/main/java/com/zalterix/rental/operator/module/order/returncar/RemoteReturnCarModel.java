/*
 * Fetches the return fare for an order by passing the call straight to the shared OrderRepository
 * instance and returning its Observable as is.
 */
package com.zalterix.rental.operator.module.order.returncar;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.ReturnOrderFare;

import io.reactivex.Observable;

public class RemoteReturnCarModel implements ReturnCarModel {
    @Override
    public Observable<ReturnOrderFare> getOrderFare(String orderId) {
        return OrderRepository.getInstance().getOrderFare(orderId);
    }
}
