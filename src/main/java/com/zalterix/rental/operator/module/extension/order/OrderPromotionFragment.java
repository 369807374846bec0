/*
 * Shows the promoted orders for one order status inside the promotion tabs. The status is passed
 * in through newInstance, read back in getArgumentsData and handed to the presenter, which sends
 * it with each load. Each time the fragment resumes it starts a pull-to-refresh. The base list
 * fragment handles the list itself; this class supplies the views, adapter and presenter.
 */
package com.zalterix.rental.operator.module.extension.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.baseList.BaseListFragment;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.OrderPromotionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderPromotionFragment extends
        BaseListFragment<OrderPromotionPresenter, OrderPromotionBean> implements OrderPromotionView<OrderPromotionBean>,
        OnItemClickListener {


    @BindView(R.id.rv_promotion_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout_promotion_list)
    SmartRefreshLayout mRefreshLayout;

    //订单状态 1 进行中 2 已结算 3 已取消
    private int pageType;

    /**
     * orderStatus is stored under "PARAMS" and read back in getArgumentsData.
     */
    public static OrderPromotionFragment newInstance(int orderStatus) {
        Bundle args = new Bundle();
        OrderPromotionFragment fragment = new OrderPromotionFragment();
        args.putInt("PARAMS", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<OrderPromotionBean, BaseViewHolder> createAdapter() {
        return new OrderPromotionAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void getArgumentsData(Bundle args) {
        super.getArgumentsData(args);
        if (getArguments() != null) {
            // If the Bundle lacks PARAMS, pageType becomes 0; with no arguments at all it keeps
            // its field default, also 0.
            pageType = getArguments().getInt("PARAMS", 0);
        }
        // Runs even without arguments, so the presenter's status always matches pageType.
        mPresenter.setOrderStatus(pageType);
    }

    @Override
    protected OrderPromotionPresenter createPresenter() {
        return new OrderPromotionPresenter();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_promotion_list;
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);
        // Load-more is switched off, so new data reaches the list only through refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the refresh header and fires the layout's refresh, so the list is
        // requested again on every resume, including a return to this tab.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {

    }
}
