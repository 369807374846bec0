/*
 * Turns the cancel form values into request parameters and returns OrderRepository's cancel call
 * as an Observable of its string result. The fee goes in as the text typed on the screen.
 */
package com.zalterix.rental.operator.module.order.cancel;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class CancelOrderModelImpl implements CancelOrderModel {
    @Override
    public Observable<String> cancelOrder(String orderId, String cancelFee, String cancelReason,int orderStatus) {
        // Values go in as given, with no trimming or number parsing here.
        return OrderRepository.getInstance().cancelOrder(new RequestParams.Builder()
                .putParam("orderId", orderId)
                .putParam("cancelFee", cancelFee)
                .putParam("cancelReason", cancelReason)
                .putParam("orderStatus", orderStatus)
                .build());
    }
}
