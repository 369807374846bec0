package com.zalterix.rental.operator.module.message.system;

import com.torvato.rx.scheduler.SchedulerUtils;

public class SystemMsgPresenter extends BaseSystemMsgPresenter {


    private String loadMoreIndex;

    @Override
    protected IMessageCenterModel createModel() {
        return new MessageCenterModel();
    }

    @Override
    public void requestMessages(final String view) {
        addDisposable(mModel.getMessageList(buildParams(view))
                .J(bindLifecycle())
                .f(SchedulerUtils.applySchedulers())
                .h(() -> mView.refreshAndLoadComplete(view))
                .E(data -> {
                    if (data != null) {
                        mView.setData(data.getMessagePushLogVOS());
                        loadMoreIndex = data.getLoadMoreIndex();
                    }
                }, getErrorHandler()));
    }

    public void markMessageViewed(String messageId) {
        addDisposable(mModel.viewMessage(messageId)
                .J(bindLifecycle())
                .f(SchedulerUtils.applySchedulers())
                .E(data -> {

                }, getErrorHandler()));
    }

    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

}
