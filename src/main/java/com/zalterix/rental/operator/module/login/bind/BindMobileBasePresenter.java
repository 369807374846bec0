package com.zalterix.rental.operator.module.login.bind;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that BindMobilePresenter uses.
 */
public abstract class BindMobileBasePresenter extends RxPresenter<BindMobileView, BindMobileDataSource> {
}
