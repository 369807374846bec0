package com.zalterix.rental.operator.module.message.system;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.MessageCenterListBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class MessageCenterModel implements IMessageCenterModel {

    @Override
    public Observable<MessageCenterListBean> getMessageList(RequestParams request) {
        return AccountManager.getInstance().getMessageList(request);
    }

    @Override
    public Observable<String> viewMessage(String messageId) {
        return AccountManager.getInstance().viewMessage(messageId);
    }
}
