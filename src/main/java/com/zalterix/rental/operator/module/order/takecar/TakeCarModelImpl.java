/*
 * Supplies the take-car data calls: car lists filtered by store, brand and model, and brand-model
 * lists for an order, both delegated to the shared order repository as observables.
 */
package com.zalterix.rental.operator.module.order.takecar;

import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarModelBean;
import com.zalterix.rental.operator.repository.order.OrderRepository;
import com.torvato.net.RequestParams;

import java.util.List;

public class TakeCarModelImpl implements TakeCarModel {
    @Override
    public io.reactivex.Observable<List<CarModelBean>> getCarModels(String storeId, String brandId, String modelId) {
        // The three ids are sent as the named parameters storeId, brandId and modelId.
        RequestParams params = new RequestParams.Builder()
                .putParam("storeId", storeId)
                .putParam("brandId", brandId)
                .putParam("modelId", modelId)
                .build();

        return OrderRepository.getInstance().getCarList(params);
    }

    @Override
    public io.reactivex.Observable<List<BrandModelBean>> getBrandModel(String orderId) {
        return OrderRepository.getInstance().getBrandModel(orderId);
    }

}
