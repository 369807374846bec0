/*
 * Server call behind DeductListPresenter: fetches the deposit deduction list for the given request
 * parameters.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction.list;

import com.zalterix.rental.operator.module.data.bean.DepositDeductBeanData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public interface DeductListModel {

    Observable<DepositDeductBeanData> getDeductList(RequestParams rp);
}
