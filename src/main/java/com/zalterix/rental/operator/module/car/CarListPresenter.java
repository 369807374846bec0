package com.zalterix.rental.operator.module.car;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

/**
 * 全部车辆列表
 */

public class CarListPresenter extends CarListPresenterBase {

    /**
     * Optional filters for loadData. A null value means the parameter is not sent at all.
     */
    private String brandModelId;
    private String brandId;
    /**
     * Paging cursor from the latest successful loadData response. The base class reads it through
     * getLoadMoreIndex.
     */
    private String loadMoreIndex;

    /**
     * Both share loaders request the same getShareInfo(brandModelId) data. They differ only in which
     * view method receives the result.
     */
    public void shareToWechat(String brandModelId) {
        addDisposable(
                model.getShareInfo(brandModelId)
                        .takeUntil(this.destroyEvent())
                        .compose(SchedulerUtils.applySchedulers())
                        .subscribe(result -> view.shareToWechat(result), errorAction())
        );
    }

    public void saveShareImage(String brandModelId) {
        addDisposable(
                model.getShareInfo(brandModelId)
                        .takeUntil(this.destroyEvent())
                        .compose(SchedulerUtils.applySchedulers())
                        .subscribe(result -> view.saveShareImage(result), errorAction())
        );
    }

    /**
     * Takes effect on the next loadData call. Passing null drops the brandId filter.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Takes effect on the next loadData call. Passing null drops the brandModelId filter.
     */
    public void setBrandModelId(String brandModelId) {
        this.brandModelId = brandModelId;
    }

    @Override
    public void loadData(String action) {

        RequestParams params = buildParams(action);

        // Only non-null filters are added, so the request carries just the parameters currently
        // set.
        if (brandModelId != null) {
            params.putParam("brandModelId", brandModelId);
        }
        if (brandId != null) {
            params.putParam("brandId", brandId);
        }
        addDisposable(
                model.getCarList(params)
                        .takeUntil(this.destroyEvent())
                        .compose(SchedulerUtils.applySchedulers())
                        .doFinally(() -> view.refreshAndLoadComplete(action))
                        .subscribe(carListData -> {
                            // A null response shows nothing and leaves the previous loadMoreIndex
                            // in place.
                            if (carListData != null) {
                                view.setData(carListData.getSysBrandModelVO());
                                loadMoreIndex = carListData.getLoadMoreIndex();
                            }

                        }, errorAction())
        );
    }

    /**
     * Returns null until a loadData response has set a cursor.
     */
    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    public void loadBrandModelList() {
        addDisposable(
                model.getBrandModel()
                        .takeUntil(this.destroyEvent())
                        .compose(SchedulerUtils.applySchedulers())
                        .subscribe(brandBeans -> view.showBrandFilter(brandBeans), errorAction())
        );
    }

    @Override
    protected CarDataSource createModel() {
        return new CarListRepository();
    }
}
