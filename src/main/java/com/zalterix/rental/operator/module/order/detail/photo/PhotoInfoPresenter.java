package com.zalterix.rental.operator.module.order.detail.photo;

import com.torvato.rx.scheduler.SchedulerUtils;

public class PhotoInfoPresenter extends PhotoBasePresenter {

    @Override
    protected PhotoInfoModel createModel() {
        return new PhotoInfoModelImpl();
    }

    public void loadData(final String orderId) {
        // The subscription is held by addDisposable, and each result goes to showCheckCarInfo.
        addDisposable(model.loadCheckCarInfo(orderId).takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(value -> view.showCheckCarInfo(value), errorAction()));
    }
}
