/*
 * Data source for the car list screen that forwards each request to the shared AppRepository. It
 * covers the share QR code for a brand-model id, the brand/model tree for the filter and a page of
 * cars for the given parameters. It keeps no state, and each call returns the repository's
 * Observable as it is.
 */
package com.zalterix.rental.operator.module.car;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBeanData;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public class CarListRepository implements CarDataSource {

    @Override
    public Observable<MiniProgramShareBean> getShareInfo(String brandModelId) {
        return AppRepository.getInstance().getShareQrCode(new RequestParams.Builder()
                .putParam("brandModelId", brandModelId)
                .build());
    }

    @Override
    public Observable<List<BrandModelBean>> getBrandModel() {
        return AppRepository.getInstance().getBrandModels();
    }

    @Override
    public Observable<CarBrandModelBeanData> getCarList(RequestParams params) {
        return AppRepository.getInstance().getCarList(params);
    }
}
