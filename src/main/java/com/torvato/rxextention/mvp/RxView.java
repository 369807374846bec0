package com.torvato.rxextention.mvp;

import android.app.Activity;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The view side of an RxPresenter. The refresh members have defaults for screens without a
 * refresh layout: no layout, and completing a refresh or a load more does nothing.
 */
public interface RxView {

    Activity getActivityContext();

    void showShortToast(String msg);

    default void showLongToast(String msg) {
        if (getActivityContext() != null) {
            Toast.makeText(getActivityContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    void showLoading(boolean cancelable, long timeout);

    void hideLoading();

    /**
     * Lifecycle event codes: 2 create, 5 start, 6 resume, 7 pause, 8 stop, 16 destroy.
     */
    BehaviorSubject<Integer> getLifecycleSubject();

    default RefreshLayout getRefreshLayout() {
        return null;
    }

    default void refreshComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    default void loadMoreComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * "loadMore" ends a load more; any other action, including null, ends a refresh.
     */
    default void refreshAndLoadComplete(String action) {
        if ("loadMore".equals(action)) {
            loadMoreComplete();
        } else {
            refreshComplete();
        }
    }
}
