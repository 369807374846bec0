package com.zalterix.rental.operator.module.message.system;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.MessageCenterBean;

/**
 * Fixes the view and model types that SystemMsgPresenter uses.
 */
public abstract class BaseSystemMsgPresenter extends PagedListPresenter<SystemMsgView<MessageCenterBean>, IMessageCenterModel> {
}
