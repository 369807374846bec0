/*
 * Shows the paged system message list through BaseListFragment: SystemMsgPresenter loads the pages
 * and MessageCenterAdapter draws the rows. Taps reach onItemClick because initUI registers this
 * fragment on the adapter. Each tap sends a read mark and opens a screen at once.
 */
package com.zalterix.rental.operator.module.message.system;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.baseList.BaseListFragment;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.MessageCenterBean;
import com.zalterix.rental.operator.module.message.detail.MessageDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 系统消息: the main screen's messages tab, the same list as SystemMsgActivity. It reloads on
 * every resume, so a message opened from here shows as read on return.
 */
public class SystemMsgFragment extends BaseListFragment<SystemMsgPresenter, MessageCenterBean> implements SystemMsgView<MessageCenterBean>, OnItemClickListener {
    /**
     * ButterKnife binds these three fields to views of activity_message_center, the layout that
     * getContentViewId returns.
     */
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_message_list)
    RecyclerView mRvMessageList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.no_data);
    }

    /**
     * item的点击事件: marks the message read, then opens its link (push type 2) or its detail.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast holds because createAdapter returns a MessageCenterAdapter, a BaseQuickAdapter
        // of MessageCenterBean.
        final MessageCenterBean item = (MessageCenterBean) adapter.getData().get(position);
        // The read request is not awaited; the next screen opens straight away.
        mPresenter.markMessageViewed(item.getId());
        if (item.getPushType() == 2) {
            WebActivity.start(getActivityContext(), getString(R.string.message_detail), item.getLinkUrl());
        } else {
            MessageDetailActivity.start(getActivityContext(), item);
        }
    }

    @Override
    protected BaseQuickAdapter<MessageCenterBean, BaseViewHolder> createAdapter() {
        return new MessageCenterAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRvMessageList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first display, so it is the initial load as well, and initData has
        // nothing to do.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // A tab of the main screen has nothing to go back to.
        mTitle.getLeftImageButton().setVisibility(View.GONE);

        // 监听列表项点击
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }
}
