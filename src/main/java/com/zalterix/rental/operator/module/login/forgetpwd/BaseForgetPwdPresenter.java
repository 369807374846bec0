package com.zalterix.rental.operator.module.login.forgetpwd;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that ForgetPwdPresenter uses.
 */
public abstract class BaseForgetPwdPresenter extends RxPresenter<ForgetPwdView, ForgetPwdModel> {
}
