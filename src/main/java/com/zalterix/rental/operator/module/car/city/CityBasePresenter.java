package com.zalterix.rental.operator.module.car.city;

import com.torvato.rxextention.mvp.RxPresenter;

/**
 * Fixes the view and model types that CityPresenter uses.
 */
public abstract class CityBasePresenter extends RxPresenter<CityView, CityDataSource> {
}
