/*
 * Runs order searches for the fragment and keeps the paging cursor from the last response.
 * loadData does nothing while the keyword is blank. Otherwise it extends the base parameters for
 * the given load mode with the keyword and order "1". It subscribes with the shared schedulers and
 * always reports completion back to the view.
 */
package com.zalterix.rental.operator.module.order.search;

import android.text.TextUtils;

import com.torvato.net.RequestParams;
import com.torvato.rx.scheduler.SchedulerUtils;

public class OrderListPresenter extends BaseListPresenter {
    /**
     * Cursor from the most recent non-null response, handed to the base class through
     * getLoadMoreIndex.
     */
    private String loadMoreIndex;

    @Override
    public void loadData(String loadMode) {
        if (TextUtils.isEmpty(view.getMobileKeyword())) {
            return;
        }

        RequestParams requestParams = buildParams(loadMode);
        requestParams.put("keyWord", view.getKeyword());
        requestParams.put("order", "1");

        addDisposable(model.queryOrders(requestParams)
                .takeUntil(destroyEvent())
                .compose(SchedulerUtils.applySchedulers())
                .doFinally(() -> view.refreshAndLoadComplete(loadMode))
                .subscribe(data -> {
                    // A null page leaves both the shown data and the stored cursor unchanged.
                    if (data != null) {
                        view.setData(data.getOrderDetailVOS());
                        loadMoreIndex = data.getLoadMoreIndex();
                    }
                }, errorAction()));

    }

    @Override
    protected String getLoadMoreIndex() {
        return loadMoreIndex;
    }

    @Override
    protected OrderListApi createModel() {
        return new OrderListModel();
    }
}
