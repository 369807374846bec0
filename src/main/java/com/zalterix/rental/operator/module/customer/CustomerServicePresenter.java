/*
 * Loads the common-problem list and the contact list from a CustomerServiceModelImpl and passes
 * each result to the view, sending failures to errorAction.
 */
package com.zalterix.rental.operator.module.customer;

import com.torvato.rx.scheduler.SchedulerUtils;

public class CustomerServicePresenter extends AbstractCustomerServicePresenter {
    @Override
    protected CustomerServiceModel createModel() {
        return new CustomerServiceModelImpl();
    }

    /**
     * 获取常见问题
     */
    public void loadCommonProblems() {
        // takeUntil ends the request when destroyEvent emits, so the view is not called after the
        // screen is gone. addDisposable keeps the subscription so it can be disposed.
        addDisposable(model.getCommonProblemList()
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(dataList -> view.showCommonProblems(dataList), errorAction()));
    }

    /**
     * 获取客服列表
     */
    public void loadCustomerServices() {
        addDisposable(model.getCustomerService()
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(dataList -> view.showCustomerServices(dataList), errorAction()));
    }
}
