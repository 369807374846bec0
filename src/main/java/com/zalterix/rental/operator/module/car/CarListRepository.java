package com.zalterix.rental.operator.module.car;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBeanData;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.torvato.net.RequestParams;

import java.util.List;

import k.a.i_2;

/**
 * Pass-through to AppRepository; nothing is cached or mapped here.
 */
public class CarListRepository implements CarDataSource {

    @Override
    public i_2<MiniProgramShareBean> getShareInfo(String brandModelId) {
        // The id is sent as the "brandModelId" request parameter.
        return AppRepository.getInstance().getShareQrCode(new RequestParams.Builder()
                .putParam("brandModelId", brandModelId)
                .build());
    }

    @Override
    public i_2<List<BrandModelBean>> getBrandModel() {
        return AppRepository.getInstance().getBrandModels();
    }

    @Override
    public i_2<CarBrandModelBeanData> getCarList(RequestParams params) {
        return AppRepository.getInstance().getCarList(params);
    }
}
