/*
 * Sends one insurance submission through the model and reacts on the main thread. On success it
 * shows a fixed toast and finishes the activity.
 */
package com.zalterix.rental.operator.module.insurance.submit;

import com.torvato.rx.scheduler.SchedulerUtils;

public class SubmitInsurancePresenter extends SubmitInsuranceBasePresenter {
    @Override
    protected ISubmitInsuranceModel createModel() {
        return new SubmitInsuranceModel();
    }
    public void submit(String orderId, String id, String information) {
        // A failed submission goes to errorAction and leaves the screen open for another try.
        // Finishing on success returns the user to the list, which refreshes on resume.
        addDisposable(model.submit(orderId, id, information)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(data -> {
                    view.showShortToast("购买成功！");
                    view.getActivityContext().finish();
                }, errorAction()));
    }
}
