package com.zalterix.rental.operator.module.order.deposit.deduction;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that DeductDepositPresenter uses.
 */
public abstract class DeductDepositBasePresenter extends RxPresenter<DeductDepositView, DeductDepositModel> {
}
