/*
 * Contract for ReturnCarPresenter's screen; showReturnFare receives the fare that getOrderFare
 * emits.
 */
package com.zalterix.rental.operator.module.order.returncar;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.ReturnOrderFare;

public interface ReturnCarView extends RxView {

    void showReturnFare(ReturnOrderFare orderFare);
}
