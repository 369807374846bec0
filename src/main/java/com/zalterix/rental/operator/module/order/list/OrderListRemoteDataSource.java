/*
 * Serves order list requests by passing the parameters unchanged to the shared OrderRepository
 * instance and returning its Observable.
 */
package com.zalterix.rental.operator.module.order.list;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.OrderListData;
import com.torvato.net.RequestParams;

public class OrderListRemoteDataSource implements OrderListService {
    @Override
    public io.reactivex.Observable<OrderListData> requestOrderList(RequestParams params) {
        return OrderRepository.getInstance().getOrderList(params);
    }
}
