package com.zalterix.rental.operator.module.extension.order;

import com.torvato.net.RequestParams;
import com.zalterix.rental.operator.module.data.bean.OrderPromotionBean;

import java.util.List;

import io.reactivex.Observable;

public interface OrderPromotionApi {

    /**
     * @param params paging params plus orderStatus (1 进行中, 2 已结算, 3 已取消)
     */
    Observable<List<OrderPromotionBean>> getUserPromoteOrder(RequestParams params);
}
