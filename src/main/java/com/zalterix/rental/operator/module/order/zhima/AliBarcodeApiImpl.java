/*
 * Implements the barcode calls by handing both straight to the shared OrderRepository singleton.
 */
package com.zalterix.rental.operator.module.order.zhima;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.AliBarcodeBean;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class AliBarcodeApiImpl implements AliBarcodeApi {


    @Override
    public Observable<AliBarcodeBean> fetchBarcode(String orderId) {

        // The order id goes into an "orderId" request parameter here, while checkAliResult passes
        // the raw id.
        return OrderRepository.getInstance().getAliBarcode(
                new RequestParams.Builder()
                        .putParam("orderId",orderId)
                        .build());
    }

    @Override
    public Observable<String> checkAliResult(String orderId) {
        return OrderRepository.getInstance().checkAliResult(orderId);
    }

}
