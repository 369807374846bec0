package com.zalterix.rental.operator.module.order.returncar;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.ReturnOrderFare;

import k.a.i_2;

/**
 * Fetches an order's fare through the shared OrderRepository instance.
 */
public class RemoteReturnCarModel implements ReturnCarModel {
    @Override
    public i_2<ReturnOrderFare> getOrderFare(String orderId) {
        return OrderRepository.getInstance().getOrderFare(orderId);
    }
}
