package com.zalterix.rental.operator.module.car;

import com.zalterix.rental.client.baseList.PagedListPresenter;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBean;

/**
 * Fixes the view and model types that CarListPresenter uses.
 */
public abstract class CarListPresenterBase extends PagedListPresenter<CarListView<CarBrandModelBean>, CarDataSource> {
}
