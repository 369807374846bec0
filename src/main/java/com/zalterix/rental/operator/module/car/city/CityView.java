/*
 * What the city picker shows: the hot, full and history city lists arrive together in one call,
 * and an AreaBean arrives on its own.
 */
package com.zalterix.rental.operator.module.car.city;

import com.zalterix.rental.operator.module.data.bean.AreaBean;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.torvato.rxextention.mvp.RxView;

import java.util.List;

public interface CityView extends RxView {

    /**
     * All three lists come in one call, so the caller must have every list ready before calling.
     */
    void showCities(List<CityBean> hotCities, List<CityBean> allCities, List<CityBean> historyCities);

    void onAreaLoaded(AreaBean areaBean);
}
