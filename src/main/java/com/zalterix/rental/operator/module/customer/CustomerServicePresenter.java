package com.zalterix.rental.operator.module.customer;

import com.torvato.rx.schedulers.SchedulerUtils;

public class CustomerServicePresenter extends AbstractCustomerServicePresenter {
    @Override
    protected CustomerServiceModel createModel() {
        return new CustomerServiceModelImpl();
    }

    /**
     * 获取常见问题
     */
    public void loadCommonProblems() {
        // Results go to the view through showCommonProblems. Failures go to the shared error
        // consumer and never reach the view.
        addDisposable(((CustomerServiceModel) mModel).getCommonProblemList()
                .J(bindToLifecycle())
                .f(SchedulerUtils.applySchedulers())
                .E(dataList -> ((CustomerServiceView) mView).showCommonProblems(dataList), errorConsumer()));
    }

    /**
     * 获取客服列表
     */
    public void loadCustomerServices() {
        // Same flow as loadCommonProblems, but the results go to showCustomerServices.
        addDisposable(((CustomerServiceModel) mModel).getCustomerService()
                .J(bindToLifecycle())
                .f(SchedulerUtils.applySchedulers())
                .E(dataList -> ((CustomerServiceView) mView).showCustomerServices(dataList), errorConsumer()));
    }
}
