package com.zalterix.rental.operator.module.order.cancel;

import io.reactivex.Observable;

/**
 * Server call of the cancel screen.
 */
public interface CancelOrderModel {

    Observable<String> cancelOrder(String orderId, String cancelFee, String cancelReason, int orderStatus);
}
