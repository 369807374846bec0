package com.zalterix.rental.operator.module.contract.sign;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that SignPresenter uses.
 */
public abstract class RxBasePresenter extends RxPresenter<StartSignView, SignService> {
}
