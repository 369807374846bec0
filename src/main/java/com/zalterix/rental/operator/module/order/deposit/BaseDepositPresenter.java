package com.zalterix.rental.operator.module.order.deposit;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that DepositPresenter uses.
 */
public abstract class BaseDepositPresenter extends RxPresenter<DepositView, DepositModel> {
}
