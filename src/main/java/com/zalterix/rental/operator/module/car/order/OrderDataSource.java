/*
 * Requests behind the create-order screen, each returned as an RxJava Observable. Fare detail and
 * order submission take RequestParams built by the caller, while store info and the system list
 * take no input.
 */
package com.zalterix.rental.operator.module.car.order;

import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.zalterix.rental.operator.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface OrderDataSource {

    Observable<OrderDetailFareBean> getFareDetail(RequestParams params);

    Observable<StoreBean> getStoreInfo();

    Observable<SystemBean> getSysList();

    Observable<MiniProgramShareBean> submitOrder(RequestParams params);
}
