package com.zalterix.rental.operator.module.login;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that LoginPresenter uses.
 */
public abstract class LoginBasePresenter extends RxPresenter<LoginView, LoginDataSource> {
}
