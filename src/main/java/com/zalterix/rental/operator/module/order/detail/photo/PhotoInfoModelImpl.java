/*
 * Fetches the check data for one order by sending a single `orderId` parameter through the shared
 * `OrderRepository` and returning its `Observable` as is.
 */
package com.zalterix.rental.operator.module.order.detail.photo;

import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.zalterix.rental.operator.module.data.bean.CheckCarInfoData;
import com.torvato.net.RequestParams;

import io.reactivex.Observable;

public class PhotoInfoModelImpl implements PhotoInfoModel {
    @Override
    public Observable<CheckCarInfoData> loadCheckCarInfo(final String orderId) {
        return OrderRepository.getInstance().getCheckCarInfo(
                new RequestParams.Builder().putParam("orderId", orderId).build());
    }
}
