package com.zalterix.rental.operator.module.order.unservice;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.OrderBean;

/**
 * Fixes the view and model types that UnServiceOrderListPresenter uses.
 */
public abstract class BaseOrderListPresenter extends PagedListPresenter<UnServiceOrderListView<OrderBean>, UnServiceOrderApi> {
}
