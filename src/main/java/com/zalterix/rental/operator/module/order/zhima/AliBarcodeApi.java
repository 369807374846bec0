/*
 * Declares the two server calls the barcode screen needs: fetching the code for an order and
 * checking that order's result.
 */
package com.zalterix.rental.operator.module.order.zhima;

import com.zalterix.rental.operator.module.data.bean.AliBarcodeBean;

import io.reactivex.Observable;

public interface AliBarcodeApi {

    Observable<AliBarcodeBean> fetchBarcode(String orderId);


    Observable<String> checkAliResult(String orderId);

}
