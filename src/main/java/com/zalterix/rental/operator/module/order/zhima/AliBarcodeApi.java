package com.zalterix.rental.operator.module.order.zhima;

import com.zalterix.rental.operator.module.data.bean.AliBarcodeBean;

import k.a.i_2;

/**
 * Server calls for the barcode screen, each keyed by order id.
 */
public interface AliBarcodeApi {

    i_2<AliBarcodeBean> fetchBarcode(String orderId);


    i_2<String> checkALiResult(String orderId);

}
