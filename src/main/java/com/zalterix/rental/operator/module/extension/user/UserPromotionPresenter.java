package com.zalterix.rental.operator.module.extension.user;

import com.torvato.rx.scheduler.RxSchedulers;

public class UserPromotionPresenter extends AbstractUserPromotionPresenter {
    private String requestKey;
    @Override
    protected UserPromotionModel createModel() {
        return new UserPromotionRemoteModel();
    }

    /**
     * 加载推广用户列表数据
     */
    @Override
    public void loadUserPromotion(final String requestKey) {
        // requestKey is handed back to refreshAndLoadComplete so the view knows which request
        // finished. A null result is skipped rather than passed to setData.
        addSubscription(
                mModel
                        .getUserPromotion(createParams(requestKey))
                        .J(getLifecycleTransformer())
                        .f(RxSchedulers.mainThread())
                        .h(() -> {
                            mView.refreshAndLoadComplete(requestKey);
                        })
                        .E(result -> {
                            if (result != null) {
                                mView.setData(result);
                            }
                        }, getErrorConsumer()));
    }

    @Override
    protected String getRequestKey() {
        return requestKey;
    }
}
