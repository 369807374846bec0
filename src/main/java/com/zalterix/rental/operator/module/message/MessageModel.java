package com.zalterix.rental.operator.module.message;

import com.zalterix.rental.operator.api.client.account.AccountManager;

import io.reactivex.Observable;

/**
 * Asks the server through AccountManager whether the signed-in staff member has unread messages.
 */
public class MessageModel implements IMessageModel {

    @Override
    public Observable<String> getUnreadMessage() {
        return AccountManager.getInstance().getUnreadMessage();
    }
}
