package com.zalterix.rental.operator.module.car;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

/**
 * 全部车辆列表
 */

public class CarListPresenter extends CarListPresenterBase {

    /**
     * Optional filters for loadCars. A null value means the parameter is not sent at all.
     */
    private String brandModelId;
    private String brandId;
    /**
     * Paging cursor from the latest successful loadCars response. The base class reads it through
     * getLoadMoreIndex.
     */
    private String loadMoreIndex;

    /**
     * Both brand loaders request the same getBrands(storeId) data. They differ only in which view
     * method receives the result.
     */
    public void loadBrandModels(String storeId) {
        addSubscription(
                model.getBrands(storeId)
                        .J(this.bindLifecycle())
                        .f(SchedulerUtils.io())
                        .E(result -> view.showBrandModels(result), createErrorConsumer())
        );
    }

    public void loadBrandSeries(String storeId) {
        addSubscription(
                model.getBrands(storeId)
                        .J(this.bindLifecycle())
                        .f(SchedulerUtils.io())
                        .E(result -> view.showBrandSeries(result), createErrorConsumer())
        );
    }

    /**
     * Takes effect on the next loadCars call. Passing null drops the brandId filter.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Takes effect on the next loadCars call. Passing null drops the brandModelId filter.
     */
    public void setBrandModelId(String brandModelId) {
        this.brandModelId = brandModelId;
    }

    @Override
    public void loadCars(String storeId) {

        RequestParams params = createParams(storeId);

        // Only non-null filters are added, so the request carries just the parameters currently
        // set.
        if (brandModelId != null) {
            params.putParam("brandModelId", brandModelId);
        }
        if (brandId != null) {
            params.putParam("brandId", brandId);
        }
        addSubscription(
                model.getCarList(params)
                        .J(this.bindLifecycle())
                        .f(SchedulerUtils.io())
                        .h(() -> view.refreshAndLoadComplete(storeId))
                        .E(resourceBean -> {
                            // A null response shows nothing and leaves the previous loadMoreIndex
                            // in place.
                            if (resourceBean != null) {
                                view.showCars(resourceBean.getSysBrandModelVO());
                                loadMoreIndex = resourceBean.getLoadMoreIndex();
                            }

                        }, createErrorConsumer())
        );
    }

    /**
     * Returns null until a loadCars response has set a cursor.
     */
    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    public void loadBrandModelList() {
        addSubscription(
                model.getBrandModel()
                        .J(this.bindLifecycle())
                        .f(SchedulerUtils.io())
                        .E(brandBeans -> view.showBrandModelList(brandBeans), createErrorConsumer())
        );
    }

    @Override
    protected CarDataSource createModel() {
        return new CarListRepository();
    }
}
