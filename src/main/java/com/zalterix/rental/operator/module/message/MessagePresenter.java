package com.zalterix.rental.operator.module.message;

import com.torvato.rx.scheduler.SchedulerUtils;

public class MessagePresenter extends BaseMessagePresenter {
    @Override
    protected IMessageModel createModel() {
        return new MessageModel();
    }


    public void checkUnreadMessage() {
        addDisposable(model.getUnreadMessage()
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(result -> {
                    view.showUnreadStatus(result);
                }, errorAction()));

    }
}
