package com.zalterix.rental.operator.module.message.system;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.MessageCenterListBean;
import com.torvato.net.RequestParams;

public class MessageCenterModel implements IMessageCenterModel {

    @Override
    public k.a.i_2<MessageCenterListBean> getMessageList(RequestParams request) {
        return AccountManager.getInstance().getMessageList(request);
    }

    @Override
    public k.a.i_2<String> viewMessage(String messageId) {
        return AccountManager.getInstance().viewMessage(messageId);
    }
}
