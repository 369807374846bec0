package com.zalterix.rental.operator.module.order.cancel;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that CancelOrderPresenter uses.
 */
public abstract class BaseCancelPresenter extends RxPresenter<CancelOrderView, CancelOrderModel> {
}
