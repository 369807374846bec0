/*
 * Finds the user's current position for store navigation by chaining LocationHelper's location
 * stream into AddressResolver's reverse geocoding. The view gets the resulting address and
 * coordinates through navigateTo. It relies on view, errorAction() and addDisposable() from
 * BaseStorePresenter.
 */
package com.zalterix.rental.operator.module.car.store.detail;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.operator.util.AddressResolver;
import com.zalterix.rental.operator.util.location.LocationHelper;
import com.torvato.rx.scheduler.SchedulerUtils;

import io.reactivex.disposables.Disposable;

public class StoreDetailPresenter extends BaseStorePresenter {

    // 定位当前位置并解析为地址后回调页面导航
    public void locateCurrentAddress() {
        // Takes a single location fix, reverse-geocodes it, and applies the shared schedulers. A
        // null result is skipped, and errors go to errorAction().
        Disposable disposable = LocationHelper.builder(view.getActivityContext())
                .build()
                .locationObservable()
                .flatMap(location -> AddressResolver.getInstance(view.getActivityContext())
                        .reverseGeocode(new LatLng(location.getLatitude(),
                                location.getLongitude())))
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(currentAddress -> {
                    if (currentAddress != null) {
                        // The origin coordinates come from the geocoded result, not from the raw
                        // location fix.
                        view.navigateTo(currentAddress.getAddress(),
                                currentAddress.getLat(), currentAddress.getLng());
                    }

                }, errorAction());
        // The subscription is kept with the presenter's others instead of being dropped.
        addDisposable(disposable);
    }

    @Override
    protected StoreDetailModel createModel() {
        // This presenter works without a model.
        return null;
    }

}
