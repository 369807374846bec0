/*
 * Contract for PhotoInfoPresenter's screen; it shows the car check data that loadCheckCarInfo
 * emits.
 */
package com.zalterix.rental.operator.module.order.detail.photo;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.CheckCarInfoData;

public interface PhotoInfoView extends RxView {

    void showCheckCarInfo(CheckCarInfoData data);
}
