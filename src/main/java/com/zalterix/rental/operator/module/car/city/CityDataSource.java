/*
 * Data operations the city screen's presenter calls: storing a single city, and fetching the full
 * city list or the open-city grouping as Observables.
 */
package com.zalterix.rental.operator.module.car.city;

import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.module.data.bean.CityListBean;

import java.util.List;

import io.reactivex.Observable;

public interface CityDataSource {

    void saveCity(CityBean city);

    Observable<List<CityBean>> getCityList();

    Observable<CityListBean> getOpenCityList();
}
