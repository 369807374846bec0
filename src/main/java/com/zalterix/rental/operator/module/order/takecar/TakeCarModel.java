package com.zalterix.rental.operator.module.order.takecar;

import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarModelBean;

import java.util.List;

import io.reactivex.Observable;

public interface TakeCarModel {

    /**
     * The store's available vehicles of one brand model.
     */
    Observable<List<CarModelBean>> getCarModels(String storeId, String brandId, String modelId);

    /**
     * The brands and models stocked by the order's store.
     */
    Observable<List<BrandModelBean>> getBrandModel(String orderId);
}
