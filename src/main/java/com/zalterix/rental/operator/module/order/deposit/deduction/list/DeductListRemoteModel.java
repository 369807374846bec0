/*
 * Fetches the deduction list by passing the request params unchanged to the shared OrderRepository
 * instance.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction.list;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.DepositDeductBeanData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class DeductListRemoteModel implements DeductListModel {

    @Override
    public Observable<DepositDeductBeanData> getDeductList(RequestParams rp) {
        return OrderRepository.getInstance().getDeductList(rp);
    }
}
