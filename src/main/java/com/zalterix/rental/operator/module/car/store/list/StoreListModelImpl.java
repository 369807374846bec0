/*
 * Fetches the district groups of stores by handing the request parameters to the AppRepository
 * singleton and returning its Observable unchanged for the presenter to subscribe to.
 */
package com.zalterix.rental.operator.module.car.store.list;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.torvato.net.RequestParams;

import java.util.List;

public class StoreListModelImpl implements StoreListModel {

    @Override
    public io.reactivex.Observable<List<StoreListBeanData>> getStoreList(RequestParams params) {
        return AppRepository.getInstance().getStoreList(params);
    }
}
