/*
 * Contract for DeductDepositPresenter's screen; it receives the deductible deposit that
 * getCanDeductDeposit emits.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;

public interface DeductDepositView extends RxView {

    void showCanDeductDeposit(CanDeductDepositBean bean);
}
