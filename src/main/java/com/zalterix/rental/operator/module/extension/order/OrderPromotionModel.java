/*
 * Supplies promoted-order lists by passing the request parameters unchanged to the shared
 * AccountManager instance and returning its Observable.
 */
package com.zalterix.rental.operator.module.extension.order;

import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.OrderPromotionBean;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public class OrderPromotionModel implements OrderPromotionApi {
    @Override
    public Observable<List<OrderPromotionBean>> getUserPromoteOrder(RequestParams params) {
        return AccountManager.getInstance().getUserPromoteOrder(params);
    }
}
