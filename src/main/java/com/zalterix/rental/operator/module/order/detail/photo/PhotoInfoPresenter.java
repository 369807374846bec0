package com.zalterix.rental.operator.module.order.detail.photo;

import com.torvato.rx.scheduler.SchedulerUtils;

public class PhotoInfoPresenter extends PhotoBasePresenter {

    @Override
    protected PhotoInfoModel createModel() {
        return new PhotoInfoModelImpl();
    }

    public void loadData(final String orderId) {
        // The casts rely on createModel returning PhotoInfoModelImpl and on the view implementing
        // PhotoInfoView. The subscription is held by addDisposable, and each result goes to
        // showCheckCarInfo.
        addDisposable(((PhotoInfoModel) model).loadCheckCarInfo(orderId).takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(value -> ((PhotoInfoView) view).showCheckCarInfo(value), errorAction()));
    }
}
