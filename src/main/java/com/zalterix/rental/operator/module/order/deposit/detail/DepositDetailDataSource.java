/*
 * Serves deposit detail requests to the presenter by forwarding the request parameters unchanged
 * to the shared OrderRepository instance and returning its observable.
 */
package com.zalterix.rental.operator.module.order.deposit.detail;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.DepositDetailBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class DepositDetailDataSource implements DepositDetailApi {


    @Override
    public Observable<DepositDetailBean> getDepositDetail(RequestParams params) {
        return OrderRepository.getInstance().getDepositDetail(params);
    }
}
