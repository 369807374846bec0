/*
 * Implements DeductDepositModel by passing each request's params unchanged to the shared
 * OrderRepository instance and returning its Observable.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;
import com.torvato.net.RequestParams;

public class DeductDepositRemoteModel implements DeductDepositModel{

    /**
     * 扣除押金
     */
    @Override
    public io.reactivex.Observable<String> deductDeposit(RequestParams params) {
        return OrderRepository.getInstance().deductDeposit(params);
    }

    @Override
    public io.reactivex.Observable<CanDeductDepositBean> getCanDeductDeposit(RequestParams params) {
        return OrderRepository.getInstance().getCanDeductDeposit(params);
    }


}
