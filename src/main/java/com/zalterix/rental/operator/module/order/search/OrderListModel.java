/*
 * Passes the search parameters unchanged to the shared OrderRepository instance and returns its
 * Observable of order list pages. The parameters are built by OrderListPresenter.
 */
package com.zalterix.rental.operator.module.order.search;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.OrderListData;
import com.torvato.net.RequestParams;

public class OrderListModel implements OrderListApi {

    @Override
    public io.reactivex.Observable<OrderListData> queryOrders(RequestParams params) {
        return OrderRepository.getInstance().getOrderList(params);
    }
}
