package com.zalterix.rental.operator.module.order.staff;

import com.torvato.rx.scheduler.SchedulerUtils;

/**
 * Loads the assignable staff and submits the change, delivering results on the main thread.
 */
public class ChangeStaffPresenter extends BaseChangeStaffPresenter {

    public void loadStaffList(String orderId) {
        addSubscription(mModel.fetchStaffList(orderId)
                .J(getIoScheduler())
                .f(SchedulerUtils.mainThread())
                .E(bean -> mView.showStaffList(bean), getErrorConsumer()));
    }

    /**
     * On success, shows a toast and closes the screen. Errors go to the shared error consumer, and
     * the screen stays open so the user can retry.
     */
    public void submitChange(String id, String orderId, String remark) {
        addSubscription(mModel.changeStaff(id, orderId, remark)
                .J(getIoScheduler())
                .f(SchedulerUtils.mainThread())
                .E(s -> {
                    mView.showShortToast("操作成功");
                    mView.getActivityContext().finish();
                }, getErrorConsumer()));
    }

    @Override
    protected ChangeStaffApi createModel() {
        return new ChangeStaffModel();
    }
}
