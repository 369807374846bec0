package com.zalterix.rental.operator.module.order.takecar;

import com.torvato.rx.scheduler.RxSchedulers;

public class TakeCarPresenter extends BasePresenter {

    @Override
    protected TakeCarModel createModel() {
        return new TakeCarModelImpl();
    }


    /**
     * One brand-model request serves two uses. isTakeCar true auto-selects the order's model,
     * false opens the brand picker.
     */
    public void loadBrandModels(String orderId, boolean isTakeCar) {
        addDisposable(mModel.getBrandModel(orderId)
                .J(bindToLifecycle())
                .f(RxSchedulers.applySchedulers())
                .E(bean -> {
                    if (isTakeCar) {
                        mView.onBrandsLoaded(bean);
                    } else {
                        mView.showBrandPicker(bean);
                    }
                }, errorConsumer()));
    }


    /**
     * Every result replaces the shown list, which also clears the selected vehicle in the view.
     */
    public void loadCarModels(String storeId, String brandId, String modelId) {
        addDisposable(mModel.getCarModels(storeId, brandId, modelId)
                .J(bindToLifecycle())
                .f(RxSchedulers.applySchedulers())
                .E(bean -> mView.showCarList(bean), errorConsumer()));

    }

}
