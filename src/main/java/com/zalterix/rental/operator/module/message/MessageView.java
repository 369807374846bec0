package com.zalterix.rental.operator.module.message;

import com.torvato.rxextention.mvp.RxView;

/**
 * The message entry screen: shows whether there are unread messages.
 */
public interface MessageView extends RxView {

    /**
     * @param hasMessage "true" when there is an unread message, else "false"
     */
    void showUnreadStatus(String hasMessage);
}
