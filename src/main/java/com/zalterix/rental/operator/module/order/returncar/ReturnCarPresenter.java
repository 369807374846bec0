/*
 * Loads an order's return fare through RemoteReturnCarModel on the schedulers from SchedulerUtils
 * and passes it to view.showReturnFare, stopping once destroyEvent emits and sending failures to
 * errorAction.
 */
package com.zalterix.rental.operator.module.order.returncar;

import com.torvato.rx.scheduler.SchedulerUtils;

public class ReturnCarPresenter extends AbstractReturnCarPresenter {
    @Override
    protected ReturnCarModel createModel() {
        return new RemoteReturnCarModel();
    }

    public void loadOrderFare(String orderId) {
        addDisposable(model.getOrderFare(orderId)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(orderFare -> {
            view.showReturnFare(orderFare);
        }, errorAction()));
    }
}
