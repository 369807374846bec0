/*
 * Sends the cancel request through CancelOrderModelImpl and reacts on the screen. On success it
 * shows a toast and closes the activity, and a failure goes to the shared errorAction handler. The
 * model and view fields come from BaseCancelPresenter.
 */
package com.zalterix.rental.operator.module.order.cancel;

import com.torvato.rx.scheduler.SchedulerUtils;

public class CancelOrderPresenter extends BaseCancelPresenter {
    @Override
    protected CancelOrderModel createModel() {
        return new CancelOrderModelImpl();
    }

    public void submitCancel(String orderId, String cancelFee, String cancelReason,int orderStatus) {
        // Registered with addDisposable and ended by takeUntil once destroyEvent() emits, so a
        // late reply does not reach the view.
        addDisposable(model.cancelOrder(orderId, cancelFee, cancelReason,orderStatus)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(result -> {
                    view.showShortToast("取消成功！");
                    view.getActivityContext().finish();
                }, errorAction()));
    }
}
