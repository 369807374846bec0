package com.zalterix.rental.operator.module.order.returncar;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that ReturnCarPresenter uses.
 */
public abstract class AbstractReturnCarPresenter extends RxPresenter<ReturnCarView, ReturnCarModel> {
}
