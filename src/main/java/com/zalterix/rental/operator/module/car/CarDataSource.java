/*
 * Model contract for the car list: share data for one brand model id, the brand list for
 * filtering, and cars matching a set of request parameters.
 */
package com.zalterix.rental.operator.module.car;

import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBeanData;
import com.zalterix.rental.operator.module.data.bean.MiniProgramShareBean;
import com.torvato.net.RequestParams;

import java.util.List;

import io.reactivex.Observable;

public interface CarDataSource {

    Observable<MiniProgramShareBean> getShareInfo(String brandModelId);

    Observable<List<BrandModelBean>> getBrandModel();

    Observable<CarBrandModelBeanData> getCarList(RequestParams params);
}
