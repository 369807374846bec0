/*
 * Contract for DeductListPresenter's screen; showDeductList receives the data that getDeductList
 * emits.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction.list;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.DepositDeductBeanData;

public interface DeductListView extends RxView {

    void showDeductList(DepositDeductBeanData data);
}
