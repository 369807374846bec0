/*
 * Builds the store search request from an optional address and city, runs it through
 * StoreSearchModel on the schedulers from SchedulerUtils, and passes the result list to the view.
 */
package com.zalterix.rental.operator.module.car.store.search;

import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

public class StoreSearchPresenter extends BasePresenter {
    @Override
    protected StoreSearchDataSource createModel() {
        return new StoreSearchModel();
    }

    /**
     * takeUntil(destroyEvent()) ends the stream once that event fires, and addDisposable registers
     * the subscription with the presenter.
     */
    public void loadStores(AddressEntity address, CityBean city) {
        RequestParams requestParams = new RequestParams.Builder().build();
        // For example, an address at 31.2, 121.5 sends lat 31.2 and lng 121.5. With no address, 0
        // and 0 are sent as long values.
        if (address != null) {
            requestParams.putParam("lat", address.getLat());
            requestParams.putParam("lng", address.getLng());
        } else {
            requestParams.putParam("lat", 0L);
            requestParams.putParam("lng", 0L);
        }
        // Without a city, the cityAdcode key is left out of the request entirely.
        if (city != null) {
            requestParams.putParam("cityAdcode", city.getAdCode());
        }
        // On success the list goes to the view. On failure errorAction() takes over and the view
        // is not called.
        addDisposable(model.getStoreList(requestParams).takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(storeList ->
                        view.showStoreList(storeList), errorAction()));
    }

}
