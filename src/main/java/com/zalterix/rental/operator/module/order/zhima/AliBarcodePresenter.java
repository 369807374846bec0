/*
 * Drives the barcode screen. loadBarcode fetches the code and hands it to the view.
 * checkFreeDeposit asks the server for the order's result and, on success, toasts and closes the
 * activity. startPolling repeats that check every 5 seconds until stopPolling disposes the timer,
 * and it stops any earlier timer first, so at most one timer runs.
 */
package com.zalterix.rental.operator.module.order.zhima;

import com.torvato.rx.scheduler.SchedulerUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AliBarcodePresenter extends AliBarcodePresenterBase {

    /**
     * Kept in its own field so stopPolling can cancel the timer without touching other requests.
     */
    private Disposable pollingDisposable;

    /**
     * 每5秒轮询请求服务器，检测免押结果
     */
    protected void startPolling(final String orderId) {
        // Disposes a running timer so a second resume does not start a second interval.
        stopPolling();
        // The first tick arrives 5 seconds after subscribing, not at once.
        pollingDisposable = Observable.interval(5L, TimeUnit.SECONDS)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(o -> {
                    //检测免押结果
                    checkFreeDeposit(orderId, false);
                }, errorAction());
    }

    /**
     * 停止轮询
     */
    public void stopPolling() {
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
        }
    }

    /**
     * @param orderId             订单id
     * @param isUserClickSubmit 是否是用户点击确认，是则在免押失败时提示
     */
    public void checkFreeDeposit(String orderId, boolean isUserClickSubmit) {
        // Each call, including every polling tick, adds a new request; any emitted value counts as
        // success and its content is ignored.
        addDisposable(model.checkAliResult(orderId)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(content -> {
                    view.showShortToast("免押成功！");
                    view.getActivityContext().finish();

                }, throwable -> {
                    // Polling passes false, so its failures stay silent; only a submit tap toasts.
                    if (isUserClickSubmit) {
                        view.showShortToast("免押尚未完成！");

                    }
                }));
    }


    @Override
    protected AliBarcodeApi createModel() {
        return new AliBarcodeApiImpl();
    }

    public void loadBarcode(String orderId) {
        // takeUntil cuts the request off as soon as destroyEvent() emits.
        addDisposable(model.fetchBarcode(orderId)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(aliBarcodeBean -> view.showCode(aliBarcodeBean), errorAction()));
    }


}
