/*
 * Abstract presenter whose one hook, loadData, is called by the base list screens with "refresh"
 * or "loadMore".
 */
package com.zalterix.rental.client.baseList;

import com.torvato.rxextention.mvp.RxPresenter;
import com.torvato.rxextention.mvp.RxView;

public abstract class BaseListPresenter<V extends RxView, M> extends RxPresenter<V, M> {

    /**
     * 数据加载
     *
     *
     * @param action refresh 刷新开始
     *               loadMore 加载更多开始
     */
    public abstract void loadData(String action);

}
