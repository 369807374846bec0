package com.zalterix.rental.operator.module.contract.withdraw;

import com.torvato.rx.scheduler.SchedulerUtils;

public class WithdrawPresenter extends BaseWithdrawPresenter{

    @Override
    protected WithdrawRepository createModel() {
        return new WithdrawModel();
    }


    /**
     * On success this shows a toast and closes the activity. Failures go to errorAction() and
     * leave the screen open.
     */
    public void submit(String taskId, String remark) {
        addDisposable(model
                .submitWithdraw(taskId,remark)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(t -> {
                    view.showShortToast("已撤回！");
                    view.getActivityContext().finish();
                },errorAction()));
    }
}
