package com.zalterix.rental.operator.module.order.deposit.apply;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that ApplyDepositPresenter uses.
 */
public abstract class ApplyDepositBasePresenter extends RxPresenter<ApplyDeductView, ApplyDeductModel> {
}
