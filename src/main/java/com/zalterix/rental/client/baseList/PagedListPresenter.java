/*
 * Presenter for paged lists that builds request parameters. Every request carries the action, and
 * a load-more request also carries the subclass's page index.
 */
package com.zalterix.rental.client.baseList;

import android.text.TextUtils;

import com.torvato.net.RequestParams;
import com.torvato.rxextention.mvp.RxView;

/**
 * 描述: 需要分页的 Presenter
 */
public abstract class PagedListPresenter<V extends RxView, M> extends BaseListPresenter<V, M> {


    /**
     * 分页index
     */
    protected abstract String getLoadMoreIndex();


    protected RequestParams buildParams(String action) {
        RequestParams params = new RequestParams.Builder()
                .putParam("action", action)
                .build();
        // The index is sent only for "loadMore" and only when it is non-empty, so a refresh never
        // sends it.
        if ("loadMore".equals(action) && !TextUtils.isEmpty(getLoadMoreIndex())) {
            params.putParam("index", getLoadMoreIndex());
        }
        return params;
    }
}
