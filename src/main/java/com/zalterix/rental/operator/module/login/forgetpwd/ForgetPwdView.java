package com.zalterix.rental.operator.module.login.forgetpwd;

import com.torvato.rxextention.mvp.RxView;

/**
 * 忘记密码页 as ForgetPwdPresenter drives it.
 */
public interface ForgetPwdView extends RxView {

    /**
     * The code was verified: go on to set the new password.
     */
    void navigateToUpdatePwd();

    /**
     * Seconds left before another code may be requested; 0 ends the countdown.
     */
    void showCountdown(int countdown);
}
