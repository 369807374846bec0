package com.zalterix.rental.operator.module.order.takecar;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that TakeCarPresenter uses.
 */
public abstract class BasePresenter extends RxPresenter<TakeCarView, TakeCarModel> {
}
