package com.zalterix.rental.operator.module.contract.sign;

import com.torvato.rxextention.mvp.RxView;

/**
 * The start-signing screen.
 */
public interface StartSignView extends RxView {

    /**
     * The signing task was created on the server.
     */
    void onSignSuccess();
}
