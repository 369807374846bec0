package com.zalterix.rental.operator.module.order.list;

import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.module.data.bean.OrderListData;

import io.reactivex.Observable;

/**
 * Server call of the order list tab.
 */
public interface OrderListService {

    Observable<OrderListData> requestOrderList(RequestParams params);
}
