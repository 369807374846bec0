package com.zalterix.rental.operator.module.extension.user;

import com.torvato.rx.scheduler.SchedulerUtils;

public class UserPromotionPresenter extends AbstractUserPromotionPresenter {
    private String loadMoreIndex;
    @Override
    protected UserPromotionModel createModel() {
        return new UserPromotionRemoteModel();
    }

    /**
     * 加载推广用户列表数据
     */
    @Override
    public void loadData(final String action) {
        // action is handed back to refreshAndLoadComplete so the view knows which request
        // finished. A null result is skipped rather than passed to setData.
        addDisposable(
                model
                        .getUserPromotion(buildParams(action))
                        .takeUntil(destroyEvent())
                        .compose(SchedulerUtils.applySchedulers())
                        .doFinally(() -> {
                            if (view != null) view.refreshAndLoadComplete(action);
                        })
                        .subscribe(result -> {
                            if (result != null) {
                                view.setData(result);
                            }
                        }, errorAction()));
    }

    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }
}
