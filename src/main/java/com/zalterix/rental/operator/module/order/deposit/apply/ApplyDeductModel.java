/*
 * Server calls of the apply-deduction screen: upload one image file and get its URL, fetch the
 * deductible deposit, and submit the deduction.
 */
package com.zalterix.rental.operator.module.order.deposit.apply;

import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;
import com.torvato.net.RequestParams;

import java.io.File;

import io.reactivex.Observable;

public interface ApplyDeductModel {

    /**
     * Uploads one image file; emits its URL.
     */
    Observable<String> uploadFile(File file);

    Observable<String> deductCarDeposit(RequestParams requestParams);

    Observable<CanDeductDepositBean> getCanDeductDeposit(RequestParams requestParams);
}
