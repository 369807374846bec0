package com.zalterix.rental.operator.module.order.list;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.OrderBean;

/**
 * Fixes the view and model types that the order list tab's OrderListPresenter uses.
 */
public abstract class OrderListBasePresenter extends PagedListPresenter<OrderListView<OrderBean>, OrderListService> {
}
