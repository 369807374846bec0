package com.zalterix.rental.operator.module.order.list;

import com.zalterix.rental.client.baseList.BaseListView;

/**
 * The order list tab, driven by its OrderListPresenter.
 */
public interface OrderListView<T> extends BaseListView<T> {

    /**
     * The typed mobile number, sent as "mobile" while searching by mobile.
     */
    String getSearchKeyword();
}
