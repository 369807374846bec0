package com.zalterix.rental.operator.module.message;

import io.reactivex.Observable;

public interface IMessageModel {

    /**
     * "true" when there is an unread message, else "false".
     */
    Observable<String> getUnreadMessage();
}
