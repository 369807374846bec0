/*
 * Runs the two staff requests for ChangeStaffActivity. Both subscriptions end with the destroy
 * event, use the shared schedulers and report failures through errorAction.
 */
package com.zalterix.rental.operator.module.order.staff;

import com.torvato.rx.scheduler.SchedulerUtils;

public class ChangeStaffPresenter extends BaseChangeStaffPresenter {

    public void loadStaffList(String orderId) {
        addDisposable(model.fetchStaffList(orderId)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(bean -> view.showStaffList(bean), errorAction()));
    }

    public void submitChange(String id, String orderId, String remark) {
        addDisposable(model.changeStaff(id, orderId, remark)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(s -> {
                    view.showShortToast("操作成功");
                    view.getActivityContext().finish();
                }, errorAction()));
    }

    @Override
    protected ChangeStaffApi createModel() {
        return new ChangeStaffModel();
    }
}
