/*
 * Builds the store list request from the location and city code that the activity sets beforehand,
 * then passes the result to the view's onStoreListLoaded.
 */
package com.zalterix.rental.operator.module.car.store.list;

import com.amap.api.maps2d.model.LatLng;
import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

public class StoreListPresenter extends BasePresenter {


    private LatLng latLng;
    private String cityAdcode;

    @Override
    protected StoreListModel createModel() {
        return new StoreListModelImpl();
    }

    public void loadStoreList() {
        RequestParams params = new RequestParams.Builder().build();
        // Without a location, lat and lng are both sent as the long value 0.
        if (latLng != null) {
            params.putParam("lat", latLng.latitude);
            params.putParam("lng", latLng.longitude);
        } else {
            params.putParam("lat", 0L);
            params.putParam("lng", 0L);
        }
        // The city code is omitted entirely when it is null rather than sent empty.
        if (cityAdcode != null) {
            params.putParam("cityAdcode", cityAdcode);
        }
        // Results reach the view through onStoreListLoaded; failures go to errorAction().
        addDisposable(model.getStoreList(params)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(storeListBeans -> view.onStoreListLoaded(storeListBeans), errorAction()));
    }

    public void setCityAdcode(String cityAdcode) {
        this.cityAdcode = cityAdcode;
    }


    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
