package com.zalterix.rental.operator.module.login.bind;

import com.torvato.rxextention.mvp.RxView;

/**
 * The bind-mobile screen as BindMobilePresenter drives it.
 */
public interface BindMobileView extends RxView {

    /**
     * Seconds left before another code may be requested; 0 ends the countdown.
     */
    void showCountdown(int countdown);

    void onBindSuccess();

    /**
     * The bind was refused with a message the customer service can help with.
     */
    void showServiceDialog(CharSequence msg);
}
