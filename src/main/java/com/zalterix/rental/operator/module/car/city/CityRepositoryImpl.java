/*
 * Implements CityDataSource by passing each call to the AppRepository singleton, with no caching
 * or changes of its own.
 */
package com.zalterix.rental.operator.module.car.city;

import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.module.data.bean.CityListBean;

import java.util.List;

import io.reactivex.Observable;

public class CityRepositoryImpl implements CityDataSource {

    /**
     * 保存城市
     */
    @Override
    public void saveCity(CityBean city) {
        AppRepository.getInstance().saveCity(city);
    }

    /**
     * 获取城市列表
     */
    @Override
    public Observable<List<CityBean>> getCityList() {
        // CityPresenter shows the cities from this list as history cities.
        return AppRepository.getInstance().getCities();
    }

    @Override
    public Observable<CityListBean> getOpenCityList() {
        return AppRepository.getInstance().getOpenCityList();
    }


}
