package com.zalterix.rental.operator.module.order.takecar;

import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.zalterix.rental.operator.module.data.bean.CarModelBean;

import java.util.List;

public interface TakeCarView extends RxView {

    /**
     * The order store's brands and models, to pre-select the order's model.
     */
    void onBrandsLoaded(List<BrandModelBean> list);

    /**
     * The same brands and models, to let the user pick another model.
     */
    void showBrandPicker(List<BrandModelBean> list);

    void showCarList(List<CarModelBean> list);
}
