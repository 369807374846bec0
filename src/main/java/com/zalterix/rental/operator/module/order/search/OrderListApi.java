package com.zalterix.rental.operator.module.order.search;

import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.module.data.bean.OrderListData;

import io.reactivex.Observable;

/**
 * Server call of the order search screen.
 */
public interface OrderListApi {

    Observable<OrderListData> queryOrders(RequestParams params);
}
