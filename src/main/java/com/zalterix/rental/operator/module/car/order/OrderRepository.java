package com.zalterix.rental.operator.module.car.order;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.zalterix.rental.operator.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.torvato.net.RequestParams;

import k.a.i_2;

/**
 * Passes each call straight to the AppRepository singleton, with params and results unchanged.
 * Adds no caching or checks of its own.
 */
public class OrderRepository implements OrderDataSource {
    @Override
    public i_2<OrderDetailFareBean> getFareDetail(RequestParams params) {
        return AppRepository.getInstance().getFareDetail(params);
    }

    @Override
    public i_2<StoreBean> getStoreInfo() {
        return AppRepository.getInstance().getStoreInfo();
    }

    @Override
    public i_2<SystemBean> getSysList() {
        return AppRepository.getInstance().getSysList();
    }

    @Override
    public i_2<MiniProgramShareBean> submitOrder(RequestParams params) {
        return AppRepository.getInstance().submitOrder(params);
    }
}
