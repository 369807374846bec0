/*
 * Server calls of the photo step: upload images one file at a time, and confirm a car hand-over or
 * take-back from request parameters.
 */
package com.zalterix.rental.operator.module.order.takecar.photo;

import com.torvato.net.RequestParams;

import java.io.File;

import io.reactivex.Observable;

public interface PhotoRemarkDataSource {

    /**
     * Uploads one image file; emits its URL.
     */
    Observable<String> uploadImage(File file);

    Observable<String> confirmReturnCar(RequestParams mapParams);

    Observable<String> confirmTakeCar(RequestParams mapParams);
}
