/*
 * Implements OrderDataSource by handing each call to the shared AppRepository instance. Each
 * method returns that repository's observable unchanged, so scheduling, lifecycle cut-off and
 * error handling are left to the caller, such as CreateOrderPresenter.
 */
package com.zalterix.rental.operator.module.car.order;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.zalterix.rental.operator.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class OrderRepository implements OrderDataSource {
    @Override
    public Observable<OrderDetailFareBean> getFareDetail(RequestParams params) {
        // Request params are passed through as built, with no checks added at this layer.
        return AppRepository.getInstance().getFareDetail(params);
    }

    @Override
    public Observable<StoreBean> getStoreInfo() {
        return AppRepository.getInstance().getStoreInfo();
    }

    @Override
    public Observable<SystemBean> getSysList() {
        return AppRepository.getInstance().getSysList();
    }

    @Override
    public Observable<MiniProgramShareBean> submitOrder(RequestParams params) {
        return AppRepository.getInstance().submitOrder(params);
    }
}
