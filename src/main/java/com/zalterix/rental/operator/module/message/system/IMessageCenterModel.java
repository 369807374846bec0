/*
 * Server calls of the system message list: one page of messages per request, and a read mark per
 * message id.
 */
package com.zalterix.rental.operator.module.message.system;

import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.module.data.bean.MessageCenterListBean;

import io.reactivex.Observable;

public interface IMessageCenterModel {

    Observable<MessageCenterListBean> getMessageList(RequestParams request);

    /**
     * Marks the message as read on the server.
     */
    Observable<String> viewMessage(String messageId);
}
