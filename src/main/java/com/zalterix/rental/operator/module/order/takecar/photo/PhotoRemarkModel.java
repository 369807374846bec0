/*
 * Routes the photo screen's network calls. Images upload one file per call as a multipart part
 * named "file", and take-car or return-car confirmations pass their request parameters to the
 * order repository. Each method returns the repository's Observable directly.
 */
package com.zalterix.rental.operator.module.order.takecar.photo;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitUtil;

import java.io.File;

import okhttp3.MultipartBody;

public class PhotoRemarkModel implements PhotoRemarkDataSource {


    @Override
    public io.reactivex.Observable<String> uploadImage(File file) {
        MultipartBody.Part requestPart = RetrofitUtil.getRequestPart("file", file);
        return AppRepository.getInstance().uploadImg(requestPart);
    }

    @Override
    public io.reactivex.Observable<String> confirmReturnCar(RequestParams mapParams) {
        return OrderRepository.getInstance().confirmReturnCar(mapParams);
    }

    @Override
    public io.reactivex.Observable<String> confirmTakeCar(RequestParams mapParams) {
        return OrderRepository.getInstance().confirmTakeCar(mapParams);
    }
}
