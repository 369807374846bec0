package com.zalterix.rental.operator.module.car.order;

import com.torvato.rxextention.mvp.RxPresenter;
import com.torvato.rxextention.mvp.RxView;

/**
 * The create-order screen's presenter base; CreateOrderPresenter fixes the types.
 */
public abstract class BasePresenter<V extends RxView, M> extends RxPresenter<V, M> {
}
