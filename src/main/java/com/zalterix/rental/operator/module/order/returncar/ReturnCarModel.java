/*
 * Server call behind ReturnCarPresenter: loads a returned order's fare by order id.
 */
package com.zalterix.rental.operator.module.order.returncar;

import com.zalterix.rental.operator.module.data.bean.ReturnOrderFare;

import io.reactivex.Observable;

public interface ReturnCarModel {

    Observable<ReturnOrderFare> getOrderFare(String orderId);
}
