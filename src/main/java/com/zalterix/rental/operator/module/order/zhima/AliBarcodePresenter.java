package com.zalterix.rental.operator.module.order.zhima;

import com.torvato.rx.schedulers.SchedulerUtils;

import java.util.concurrent.TimeUnit;

import k.a.i_2;
import k.a.s.b;

public class AliBarcodePresenter extends AliBarcodePresenterBase {

    /**
     * Holds the current poll so it can be cancelled. It stays null until the first startPolling.
     */
    private b pollingDisposable;

    /**
     * 每5秒轮询请求服务器，检测免押结果
     */
    protected void startPolling(final String orderId) {
        // Cancel any earlier poll first, so one presenter never runs two polls.
        stopPolling();
        pollingDisposable = i_2.w(5L, TimeUnit.SECONDS)
                .f(SchedulerUtils.ioToMain())
                .E(o -> {
                    //检测免押结果
                    checkFreeDeposit(orderId, false);
                }, errorAction());
    }

    /**
     * 停止轮询
     */
    public void stopPolling() {
        // Guarded so a call before startPolling does nothing.
        if (pollingDisposable != null && !pollingDisposable.f()) {
            pollingDisposable.g();
        }
    }

    /**
     * @param orderId             订单id
     * @param isUserClickSubmit 是否是用户点击确认，是则在免押失败时提示
     */
    public void checkFreeDeposit(String orderId, boolean isUserClickSubmit) {
        // Any successful response counts as success; its content is not examined.
        addDisposables(api.checkALiResult(orderId)
                .J(destroyEvent())
                .f(SchedulerUtils.ioToMain())
                .E(content -> {
                    view.showShortToast("免押成功！");
                    // Success also closes the barcode screen.
                    view.getActivityContext().finish();

                }, throwable -> {
                    // Failures during polling stay silent. Only a check the user started shows a
                    // message.
                    if (isUserClickSubmit) {
                        view.showShortToast("免押尚未完成！");

                    }
                }));
    }


    @Override
    protected AliBarcodeApi createApi() {
        return new AliBarcodeApiImpl();
    }

    public void loadBarcode(String orderId) {
        // Errors go to the shared errorAction handler; the current image stays.
        addDisposables(api.fetchBarcode(orderId)
                .J(destroyEvent())
                .f(SchedulerUtils.ioToMain())
                .E(aliBarcodeBean -> view.showCode(aliBarcodeBean), errorAction()));
    }


}
