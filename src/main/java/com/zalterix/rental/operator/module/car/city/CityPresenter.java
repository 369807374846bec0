/*
 * Drives the city picker screen through the CityDataSource model that createModel supplies.
 * loadCityList combines open-city data with the stored city list and gives the view hot cities,
 * all operating cities and history cities. checkLocationPermissionAndLocate gets location
 * permission first and then calls locateCurrentCity, which reverse-geocodes the location and
 * passes an AreaBean to view.onAreaLoaded. Between onStart and onStop the presenter listens on
 * RxBus, and an AREA_BEAN address event closes the activity. Subscriptions go through
 * addDisposable.
 */
package com.zalterix.rental.operator.module.car.city;

import android.Manifest;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.operator.event.AddressEvent;
import com.zalterix.rental.operator.module.data.bean.AreaBean;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.util.AddressResolver;
import com.zalterix.rental.operator.util.location.LocationHelper;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class CityPresenter extends CityBasePresenter {

    /**
     * 选择城市
     */
    public void onCitySelected(CityBean city) {
        // Only saves the city through the model; the view is not updated here.
        model.saveCity(city);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so onEvent fires only while
        // the screen is started.
        RxBus.get().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(AddressEvent event) {
        // Any other AddressEvent type is ignored.
        if (event.type == AddressEvent.AREA_BEAN) {
            view.getActivityContext().finish();
        }
    }


    @Override
    protected CityDataSource createModel() {
        return new CityRepositoryImpl();
    }


    public void locateCurrentCity() {

        // flatMap turns each location from the observable into a reverse-geocode request; a
        // failure in either step goes to errorAction.
        Disposable disposable = LocationHelper.builder(view.getActivityContext())
                .build()
                .locationObservable()
                .flatMap(aMapLocation -> {
                    return AddressResolver
                            .with(view.getActivityContext())
                            .reverseGeocode(new LatLng(aMapLocation.getLatitude(),
                                    aMapLocation.getLongitude()));
                })

                .compose(SchedulerUtils.applySchedulers())
                .subscribe(addressEntity -> {
                    // A null geocode result leaves the view unchanged.
                    if (addressEntity != null) {

                        // The adCode becomes both the city id and its adCode, so the area's
                        // cityAdcode and adcode also hold that same value.
                        CityBean city = new CityBean(addressEntity.getAdCode(), addressEntity.getCity());
                        city.setAdCode(addressEntity.getAdCode());
                        AreaBean area = new AreaBean();
                        area.setLat(addressEntity.getLat());
                        area.setLng(addressEntity.getLng());
                        area.setCityBean(city);
                        area.setCityAdcode(city.getId());
                        area.setAddress(addressEntity.getAddress());
                        area.setAdcode(addressEntity.getAdCode());

                        // TextUtils.isEmpty treats null as empty, so a missing or empty title
                        // falls back to the full address.
                        String addressTitle = TextUtils.isEmpty(addressEntity.getTitle())
                                ? addressEntity.getAddress()
                                : addressEntity.getTitle();
                        area.setAddressTitle(addressTitle);

                        //地图定位的地址
                        view.onAreaLoaded(area);
                    }
                }, errorAction());


        addDisposable(disposable);


    }


    public void checkLocationPermissionAndLocate() {
        // Both permissions must already be held; if either is missing, both are requested.
        if (!AndPermission.hasPermissions(view.getActivityContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionRequest request = AndPermission.with(view.getActivityContext())
                    .runtime()
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

            // A grant starts locating; a denial only shows a long toast and does not retry.
            request.onGranted(permissions -> locateCurrentCity());

            request.onDenied(permissions -> view
                    .showLongToast("\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650\u540e\u91cd\u8bd5"));

            request.start();
        } else {
            locateCurrentCity();
        }

    }


    public void loadCityList() {
        // zip pairs the first item of each source and waits for both; takeUntil ends the stream
        // when the view is destroyed, and any error goes to errorAction.
        addDisposable(Observable
                .zip(model.getOpenCityList(), model.getCityList(),
                        (cityListBean, cityBeans) -> {
                            cityListBean.setHistoryCity(cityBeans);
                            return cityListBean;
                        })
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(cityListBean -> {
                    // Each value of the operating-area map is a JSON array of cities. For example
                    // {"k1":[c1,c2],"k2":[c3]} flattens to [c1,c2,c3] in key order. A malformed
                    // string throws inside the consumer and reaches errorAction.
                    JSONObject json = new JSONObject(cityListBean.getOpnOperateAreaMap());
                    Iterator<String> iterator = json.keys();

                    List<CityBean> cityList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        cityList.addAll(JSON.parseArray(json.getString(key), CityBean.class));
                    }
                    view
                            .showCities(cityListBean.getHotOpnOperateAreas(),
                                    cityList,
                                    cityListBean.getHistoryCity()
                            );
                }, errorAction()));

    }
}
