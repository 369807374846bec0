/*
 * Server call behind PhotoInfoPresenter: loads an order's car check information by order id.
 */
package com.zalterix.rental.operator.module.order.detail.photo;

import com.zalterix.rental.operator.module.data.bean.CheckCarInfoData;

import io.reactivex.Observable;

public interface PhotoInfoModel {

    Observable<CheckCarInfoData> loadCheckCarInfo(String orderId);
}
