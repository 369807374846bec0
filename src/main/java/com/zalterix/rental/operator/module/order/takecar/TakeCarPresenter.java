/*
 * Runs the take-car screen's two loads through the model and hands results to the view. Each
 * subscription is added to the presenter's disposables and ends once destroyEvent() emits, and
 * failures go to errorAction().
 */
package com.zalterix.rental.operator.module.order.takecar;

import com.torvato.rx.scheduler.SchedulerUtils;

public class TakeCarPresenter extends BasePresenter {

    @Override
    protected TakeCarModel createModel() {
        return new TakeCarModelImpl();
    }


    /**
     * isTakeCar picks the consumer: true sends the brand list to onBrandsLoaded for preselection,
     * false sends it to showBrandPicker for the popup.
     */
    public void loadBrandModels(String orderId, boolean isTakeCar) {
        addDisposable(model.getBrandModel(orderId)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(bean -> {
                    if (isTakeCar) {
                        view.onBrandsLoaded(bean);
                    } else {
                        view.showBrandPicker(bean);
                    }
                }, errorAction()));
    }


    public void loadCarModels(String storeId, String brandId, String modelId) {
        addDisposable(model.getCarModels(storeId, brandId, modelId)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(bean -> view.showCarList(bean), errorAction()));

    }

}
