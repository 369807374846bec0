package com.zalterix.rental.operator.module.contract.withdraw;

import io.reactivex.Observable;

/**
 * Withdraws a contract task that is being signed.
 */
public interface WithdrawRepository {

    Observable<String> submitWithdraw(String taskId, String remark);
}
