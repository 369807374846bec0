package com.zalterix.rental.operator.module.order.deposit;

import io.reactivex.Observable;

public interface DepositModel {

    /**
     * Completes the order's deposit with the given deductions and reason.
     */
    Observable<String> deductDeposit(String orderId, String deductions, String deductReason);
}
