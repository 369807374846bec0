/*
 * Server calls behind DeductDepositPresenter: fetch the deductible deposit and submit a deduction,
 * both built from request parameters.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction;

import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface DeductDepositModel {

    Observable<String> deductDeposit(RequestParams params);

    Observable<CanDeductDepositBean> getCanDeductDeposit(RequestParams params);
}
