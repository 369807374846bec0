package com.zalterix.rental.operator.module.login.updatepwd;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that UpdatePwdPresenter uses.
 */
public abstract class BaseUpdatePwdPresenter extends RxPresenter<UpdatePwdView, IUpdatePwdModel> {
}
