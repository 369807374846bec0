/*
 * Contract for ApplyDepositPresenter's screen; it receives the deductible deposit that the model
 * loads.
 */
package com.zalterix.rental.operator.module.order.deposit.apply;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;

public interface ApplyDeductView extends RxView {

    void showCanDeductDeposit(CanDeductDepositBean bean);
}
