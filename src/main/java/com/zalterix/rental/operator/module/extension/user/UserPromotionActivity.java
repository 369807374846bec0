/*
 * Lists the users promoted by the operator, showing each one's masked mobile number and expiry
 * date. It plugs into AppBaseListActivity by supplying the adapter, the RecyclerView, the refresh
 * layout and the presenter. Loading is driven entirely by the refresh layout: every onResume
 * triggers a refresh, and the presenter's loadData delivers the rows. Paging is turned off, so
 * each refresh loads a single page.
 */
package com.zalterix.rental.operator.module.extension.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.baseList.AppBaseListActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.UserPromotionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserPromotionActivity extends AppBaseListActivity<UserPromotionPresenter, UserPromotionBean>
        implements UserPromotionView<UserPromotionBean>, OnItemClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserPromotionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getEmptyText() {
        // Text shown when a refresh returns no rows.
        return getResources().getString(R.string.no_data);
    }

    @Override
    protected BaseQuickAdapter<UserPromotionBean, BaseViewHolder> createAdapter() {
        return new UserPromotionAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected UserPromotionPresenter createPresenter() {
        return new UserPromotionPresenter();
    }

    /**
     * Left empty because loading starts from autoRefresh in onResume instead.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void initUI(View view) {
        // The base list setup runs first, and the adapter is used right after it.
        super.initUI(view);
        mTitle.setListener((v, action, extra) -> {
                    // 标题栏左侧按钮
                    if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                        finish();
                    }
                }
        );
        mTitle.getCenterTextView().setText("推广用户");
        adapter.setOnItemClickListener(this);
        // Only pull-to-refresh stays enabled, so the list is always a single page.
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on the first show and again on every return to this screen, so the list reloads
        // each time.
        mRefreshLayout.autoRefresh();

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_common_list;
    }

    /**
     * Registered as the item click listener but does nothing with the click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }



}
