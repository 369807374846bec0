package com.zalterix.rental.operator.module.order.zhima;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.AliBarcodeBean;
import com.torvato.net.RequestParams;

import k.a.i_2;

public class AliBarcodeApiImpl implements AliBarcodeApi {


    @Override
    public i_2<AliBarcodeBean> fetchBarcode(String orderId) {

        // The barcode request sends orderId as a named parameter.
        return OrderRepository.getInstance().getAliBarcode(
                new RequestParams.Builder()
                        .putParam("orderId",orderId)
                        .build());
    }

    @Override
    public i_2<String> checkALiResult(String orderId) {
        // Unlike the barcode request, the result check passes the id directly.
        return OrderRepository.getInstance().checkAliResult(orderId);
    }

}
