package com.zalterix.rental.operator.module.message.system;

import com.zalterix.rental.client.baseList.BaseListView;

/**
 * The system message list (SystemMsgActivity and the main screen's SystemMsgFragment).
 */
public interface SystemMsgView<T> extends BaseListView<T> {
}
