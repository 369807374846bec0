package com.zalterix.rental.operator.module.message.system;

import com.torvato.rx.scheduler.SchedulerUtils;

public class SystemMsgPresenter extends BaseSystemMsgPresenter {


    private String loadMoreIndex;

    @Override
    protected IMessageCenterModel createModel() {
        return new MessageCenterModel();
    }

    @Override
    public void loadData(final String action) {
        addDisposable(model.getMessageList(buildParams(action))
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doFinally(() -> {
                    // The view is gone when the screen closed first.
                    if (view != null) view.refreshAndLoadComplete(action);
                })
                .subscribe(data -> {
                    if (data != null) {
                        view.setData(data.getMessagePushLogVOS());
                        loadMoreIndex = data.getLoadMoreIndex();
                    }
                }, errorAction()));
    }

    public void markMessageViewed(String messageId) {
        addDisposable(model.viewMessage(messageId)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(data -> {

                }, errorAction()));
    }

    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

}
