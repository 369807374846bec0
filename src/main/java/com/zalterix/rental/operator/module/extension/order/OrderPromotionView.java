package com.zalterix.rental.operator.module.extension.order;

import com.zalterix.rental.client.baseList.BaseListView;

/**
 * One status tab of the promoted orders.
 */
public interface OrderPromotionView<T> extends BaseListView<T> {
}
