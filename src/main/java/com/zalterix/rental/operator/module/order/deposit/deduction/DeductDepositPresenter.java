/*
 * Issues the two deposit requests for DeductDepositActivity: loading the deductible amount and
 * submitting a deduction. Both send orderId and depositType, and results flow back through the
 * view. On success it shows a toast, posts CLOSE_ACTIVITY on RxBus and finishes the hosting
 * activity.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction;

import android.text.TextUtils;

import com.zalterix.rental.operator.event.CommonEvent;
import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;
import com.hwangjr.rxbus.RxBus;

public class DeductDepositPresenter extends DeductDepositBasePresenter {
    /**
     * Defaults to 0 until setDepositType is called, and both requests send whatever value it
     * holds.
     */
    private int depositType;

    @Override
    protected DeductDepositModel createModel() {
        return new DeductDepositRemoteModel();
    }

    /**
     * 扣除押金
     *
     * @param amount  扣除金额
     */
    public void deductDeposit(String orderId, String amount) {
        RequestParams rp = new RequestParams.Builder()
                .putParam("orderId", orderId)
                .putParam("depositType", depositType)
                .build();

        // A null or empty amount is left out of the request rather than sent blank. The activity
        // calls this only after its own checks that the amount is non-empty and positive.
        if (!TextUtils.isEmpty(amount)) {
            rp.putParam("amount", amount);
        }


        // The loading indicator shows on subscribe and is hidden in doFinally whether the request
        // succeeds, fails or is disposed by takeUntil.
        addDisposable(model.deductDeposit(rp)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(showLoadingAction(
                        false,
                        400L
                ))
                .doFinally(hideLoadingAction())
                .subscribe(result -> {
                            // On success CLOSE_ACTIVITY is posted and the hosting activity
                            // finishes, so a failed request keeps the screen open.
                            view.showShortToast("办理成功");
                            RxBus.get().post(new CommonEvent(CommonEvent.CLOSE_ACTIVITY));
                            view.getActivityContext().finish();
                        },
                        errorAction())
        );
    }

    /**
     * 加载可扣除的押金
     *
     * @param orderId 订单id
     */
    public void loadCanDeductDeposit(String orderId) {
        RequestParams rp = new RequestParams.Builder()
                .putParam("orderId", orderId)
                .putParam("depositType", depositType)
                .build();
        // Unlike deductDeposit, this shows no loading indicator, and failures go to the shared
        // errorAction.
        addDisposable(model.getCanDeductDeposit(rp)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(bean -> view.showCanDeductDeposit(bean),
                        errorAction())
        );
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }
}
