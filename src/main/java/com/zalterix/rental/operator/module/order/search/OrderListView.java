package com.zalterix.rental.operator.module.order.search;

import com.zalterix.rental.client.baseList.BaseListView;

/**
 * The search screen's list, driven by its OrderListPresenter.
 */
public interface OrderListView<T> extends BaseListView<T> {

    /**
     * The search text sent as "keyWord".
     */
    String getKeyword();

    /**
     * The search text checked for emptiness before any request.
     */
    String getMobileKeyword();
}
