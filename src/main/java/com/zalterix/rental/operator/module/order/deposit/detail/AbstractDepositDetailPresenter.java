package com.zalterix.rental.operator.module.order.deposit.detail;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that DepositDetailPresenter uses.
 */
public abstract class AbstractDepositDetailPresenter extends RxPresenter<DepositDetailView, DepositDetailApi> {
}
