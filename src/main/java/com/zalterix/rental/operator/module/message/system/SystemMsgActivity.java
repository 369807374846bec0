package com.zalterix.rental.operator.module.message.system;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.baseList.AppBaseListActivity;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.MessageCenterBean;
import com.zalterix.rental.operator.module.message.detail.MessageDetailActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 系统消息
 */
public class SystemMsgActivity extends AppBaseListActivity<SystemMsgPresenter, MessageCenterBean> implements SystemMsgView<MessageCenterBean>, OnItemClickListener {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_message_list)
    RecyclerView mRvMessageList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout mRefreshLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.no_data);
    }

    /**
     * item的点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        final MessageCenterBean item = (MessageCenterBean) adapter.getData().get(position);
        mPresenter.markMessageViewed(item.getId());
        if (item.getPushType() == 2){
            WebActivity.start(this, getString(R.string.message_detail), item.getLinkUrl());
        }else {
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
    protected void onResume() {
        super.onResume();
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        mTitle.setListener((vi, action, extra) -> {
            // 左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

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
    public int getContentViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    public com.scwang.smart.refresh.layout.api.RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }
}
