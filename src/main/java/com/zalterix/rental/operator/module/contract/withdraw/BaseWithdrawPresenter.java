package com.zalterix.rental.operator.module.contract.withdraw;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that WithdrawPresenter uses.
 */
public abstract class BaseWithdrawPresenter extends RxPresenter<WithdrawView, WithdrawRepository> {
}
