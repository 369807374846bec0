package com.zalterix.rental.operator.module.order.returncar;

import com.torvato.rx.schedulers.SchedulerUtils;

public class ReturnCarPresenter extends AbstractReturnCarPresenter {
    @Override
    protected ReturnCarModel createModel() {
        return new RemoteReturnCarModel();
    }

    /**
     * The subscription is held via addDisposable; the lambda passes the loaded fare to
     * view.showReturnFare.
     */
    public void loadOrderFare(String orderId) {
        addDisposable(model.getOrderFare(orderId)
                .J(bindLifecycle())
                .f(SchedulerUtils.ioToMain())
                .E(orderFare -> {
            view.showReturnFare(orderFare);
        }, errorHandler()));
    }
}
