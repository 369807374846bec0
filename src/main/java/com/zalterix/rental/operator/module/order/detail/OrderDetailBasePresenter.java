package com.zalterix.rental.operator.module.order.detail;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that OrderDetailPresenter uses.
 */
public abstract class OrderDetailBasePresenter extends RxPresenter<OrderDetailView, OrderDetailModel> {
}
