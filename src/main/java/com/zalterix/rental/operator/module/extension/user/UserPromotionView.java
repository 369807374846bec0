package com.zalterix.rental.operator.module.extension.user;

import com.zalterix.rental.client.baseList.BaseListView;

/**
 * The promoted users list.
 */
public interface UserPromotionView<T> extends BaseListView<T> {
}
