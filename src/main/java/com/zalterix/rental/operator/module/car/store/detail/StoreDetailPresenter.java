package com.zalterix.rental.operator.module.car.store.detail;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.operator.util.AddressResolver;
import com.zalterix.rental.operator.util.location.LocationHelper;
import com.torvato.rx.scheduler.SchedulerUtils;

import k.a.s.b;

/**
 * Resolves the user's current address for store navigation.
 */
public class StoreDetailPresenter extends BaseStorePresenter {

    // 定位当前位置并解析为地址后回调页面导航
    public void locateCurrentAddress() {
        // Takes a single location fix, reverse-geocodes it, and applies the shared schedulers. A
        // null result is skipped, and errors go to errorConsumer.
        b subscribe = LocationHelper.getInstance(mView.getActivityContext())
                .onceLocation()
                .startLocation()
                .o(location -> AddressResolver.getInstance(mView.getActivityContext())
                        .reverseGeocode(new LatLng(location.getLatitude(),
                                location.getLongitude())))
                .f(SchedulerUtils.applySchedulers())
                .E(locationBean -> {
                    if (locationBean != null) {
                        mView.navigateTo(locationBean.getAddress(),
                                locationBean.getLat(), locationBean.getLng());
                    }

                }, errorConsumer());
        // Registered so it can be disposed along with the presenter.
        mDisposables.c(subscribe);
    }

    /**
     * No model is created, since this presenter uses only the location helpers.
     */
    @Override
    protected StoreDetailModel createModel() {
        return null;
    }

}
