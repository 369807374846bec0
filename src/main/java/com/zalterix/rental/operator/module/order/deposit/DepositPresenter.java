/*
 * Submits a deposit deduction through DepositModelImpl. On success it shows a short confirmation
 * toast and closes the screen, and errors go to errorAction. model and view come from
 * BaseDepositPresenter.
 */
package com.zalterix.rental.operator.module.order.deposit;

import com.torvato.rx.scheduler.SchedulerUtils;

public class DepositPresenter extends BaseDepositPresenter{
    @Override
    protected DepositModel createModel() {
        return new DepositModelImpl();
    }
    public void submitDeposit(String orderId, String deductions, String deductReason){
        // Tracked with addDisposable and ended by takeUntil once destroyEvent() emits, so a result
        // arriving later triggers no toast or finish.
        addDisposable(model.deductDeposit(orderId, deductions, deductReason)
        .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(result -> {
                    view.showShortToast("办理成功");
                    view.getActivityContext().finish();
                }, errorAction()));
    }
}
