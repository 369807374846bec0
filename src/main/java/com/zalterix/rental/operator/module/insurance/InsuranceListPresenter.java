/*
 * Loads the insurance list for the order id set by the activity. The result goes to the view, and
 * the refresh indicator is stopped afterwards.
 */
package com.zalterix.rental.operator.module.insurance;

import com.torvato.rx.scheduler.SchedulerUtils;

public class InsuranceListPresenter extends InsuranceListBasePresenter {

    /**
     * Returned as the load-more index but never assigned here, so it stays null.
     */
    private String loadMoreIndex;
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    @Override
    protected IInsuranceListModel createModel() {
        return new InsuranceListModel();
    }

    @Override
    public void loadData(String action) {
        // Each load is disposed on destroy. doFinally stops the refresh indicator on success and
        // on error alike. A null list leaves the current data untouched, and failures go to the
        // shared errorAction handler.
        addDisposable(model.getInsuranceList(orderId)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doFinally(() -> {
                    if (view != null) view.refreshAndLoadComplete(action);
                })
                .subscribe(data -> {
                    if (data != null) {
                        view.setData(data);
                    }
                }, errorAction()));
    }
}
