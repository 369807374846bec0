package com.zalterix.rental.operator.module.message;

import com.torvato.rx.scheduler.SchedulerUtils;

public class MessagePresenter extends BaseMessagePresenter {
    @Override
    protected IMessageModel createModel() {
        return new MessageModel();
    }


    public void checkUnreadMessage() {
        addDisposable(mModel.getUnreadMessage()
                .J(bindLifecycle())
                .f(SchedulerUtils.applySchedulers())
                .E(result -> {
                    mView.showUnreadStatus(result);
                }, getErrorHandler()));

    }
}
