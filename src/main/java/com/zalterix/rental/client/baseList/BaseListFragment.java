/*
 * Fragment counterpart of the list activity. It builds a RecyclerView, layout manager and adapter
 * in initUI, and hands pull-to-refresh and load-more to the presenter as "refresh" and "loadMore".
 * setData appends the presenter's items. refreshAndLoadComplete stops whichever spinner matches
 * the action. Here every subclass must decide whether a RefreshLayout exists, and the Context used
 * for views is the fragment's getContext().
 */
package com.zalterix.rental.client.baseList;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/***
 * 基本列表Fragment
 */
public abstract class BaseListFragment<P extends BaseListPresenter, T> extends AppBaseFragment<P> implements BaseListView<T>, OnRefreshLoadMoreListener {


    /**
     * Null until initRecyclerView finds a RecyclerView; setData and onRefresh check for that.
     */
    public BaseQuickAdapter<T, BaseViewHolder> adapter;


    @Override
    protected void initUI(View rootView) {

        // Building the list needs the fragment's views, so initRecyclerView runs from initUI, not
        // from construction.
        initRecyclerView();

    }


    /**
     * This is abstract here, unlike in the activity. Returning null still skips the empty view
     * and registering for refresh.
     */
    @Override
    public abstract RefreshLayout getRefreshLayout();

    /**
     * Appends to the current items, so a refresh depends on onRefresh having cleared them. Data
     * arriving while adapter is null is ignored.
     */
    @Override
    public void setData(List<T> datas) {
        if (null != adapter) {
            adapter.addData(datas);
        }
    }

    @Override
    public void refreshComplete() {


        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }

    }

    @Override
    public void loadMoreComplete() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void refreshAndLoadComplete(String action) {
        // Only the exact string "loadMore" stops the load-more spinner. Every other value, null
        // included, finishes a refresh.
        if (!"loadMore".equals(action)) {
            refreshComplete();
        } else {
            loadMoreComplete();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The existing items stay, and the presenter's next setData call adds to them.
        mPresenter.loadData("loadMore");
    }

    /**
     * Returns early when the subclass has no RecyclerView, which leaves adapter null.
     */
    protected void initRecyclerView() {
        //列表控件不存在
        if (getRecyclerView() == null) {
            return;
        }

        RecyclerView rv = getRecyclerView();
        rv.setLayoutManager(createLayoutManager());
        // The adapter must exist before the empty view is set on it and before it is given to the
        // RecyclerView.
        adapter = createAdapter();

        // Without a refresh layout the list gets no empty view and never triggers onRefresh or
        // onLoadMore.
        if (getRefreshLayout() != null) {
            View emptyView = createEmptyView();
            adapter.setEmptyView(emptyView);

            getRefreshLayout().setOnRefreshLoadMoreListener(this);
        }
        rv.setAdapter(adapter);
    }


    /**
     * 创建默认的线性 LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Uses the fragment's host Context, so this runs while the fragment is attached.
        return new LinearLayoutManager(getContext());
    }

    /**
     * 创建Adapter 自行实现
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * 获取 RecyclerView
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (adapter == null) {
            return;
        }
        // The adapter's list is cleared before reloading. Before the adapter exists the call does
        // nothing.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.loadData("refresh");
    }

    protected int getEmptyLayoutId() {
        return R.layout.layout_empty_photo;
    }

    protected String getEmptyText() {
        return getString(R.string.no_data);
    }

    protected View createEmptyView() {
        // Inflated against the RecyclerView for layout params only. The chosen layout needs a
        // TextView with id tv_empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(getEmptyLayoutId(), getRecyclerView(), false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(getEmptyText());
        return emptyView;
    }

}
