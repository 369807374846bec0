package com.zalterix.rental.operator.module.order.search;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.OrderBean;

/**
 * Fixes the view and model types that the search screen's OrderListPresenter uses.
 */
public abstract class BaseListPresenter extends PagedListPresenter<OrderListView<OrderBean>, OrderListApi> {
}
