/*
 * Loads one deposit's details for the fragment. It builds a request from order id and deposit
 * type, sends it through DepositDetailDataSource and delivers the bean to the view.
 */
package com.zalterix.rental.operator.module.order.deposit.detail;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

public class DepositDetailPresenter extends AbstractDepositDetailPresenter {

    @Override
    protected DepositDetailApi createModel() {
        return new DepositDetailDataSource();
    }

    public void setDepositType(int depositType) {
    }

    public void loadDepositDetail(String orderId, int depositType) {
        RequestParams params = new RequestParams.Builder()
                .putParam("orderId",orderId)
                .putParam("depositType",depositType)
                .build();
        // takeUntil ends the request when the destroy event fires, so showDepositDetail is not
        // called after that; failures go to errorAction.
        addDisposable(model.getDepositDetail(params)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(bean -> view.showDepositDetail(bean), errorAction()));
    }
}
