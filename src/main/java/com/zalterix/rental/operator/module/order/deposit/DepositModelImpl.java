/*
 * Builds the deposit request from the order id, deduction amount and reason, hands it to
 * OrderRepository.completeDeposit and returns that call's string result as an Observable.
 */
package com.zalterix.rental.operator.module.order.deposit;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class DepositModelImpl implements DepositModel {
    @Override
    public Observable<String> deductDeposit(String orderId, String deductions, String deductReason) {
        // Amount and reason are sent exactly as typed; no parsing or validation happens here.
        return OrderRepository.getInstance().completeDeposit(new RequestParams.Builder()
                .putParam("orderId", orderId)
                .putParam("deductions", deductions)
                .putParam("deductReason", deductReason)
                .build());
    }
}
