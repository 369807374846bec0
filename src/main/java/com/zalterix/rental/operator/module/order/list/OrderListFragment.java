/*
 * Shows the order list with status tabs, two sort toggles, a filter dialog and a phone-number
 * search box. Each control writes into the presenter's query state, which is either the status and
 * sort entries of its parameter map or its search-by-mobile flag. It then starts a refresh, so the
 * next request uses the new values. Typing in the search box switches the screen to mobile search
 * mode and hides the tabs and filter bar; clearing the box restores them. Tapping a row opens the
 * detail page for that order's id, and the list reloads each time the fragment resumes.
 */
package com.zalterix.rental.operator.module.order.list;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.baseList.BaseListFragment;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.common.helper.OrderStatusHelper;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.data.bean.TabEntity;
import com.zalterix.rental.operator.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.operator.module.order.search.SearchOrderActivity;
import com.zalterix.rental.operator.widget.dialog.FilterOrderListDialog;
import com.torvato.utils.KeyboardUtils;
import com.torvato.utils.ValidateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 订单列表界面
 */
public class OrderListFragment extends BaseListFragment<OrderListPresenter, OrderBean> implements OrderListView<OrderBean>, OnTabSelectListener, OnItemClickListener, TextWatcher {

    @BindView(R.id.title)
    CommonTitleBar mTitle;

    @BindView(R.id.et_mobile_search)
    TextView mEtMobileSearch;

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    @BindView(R.id.tv_take_time)
    TextView mTvTakeTime;

    @BindView(R.id.ll_filter)
    RelativeLayout mLlFilter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) { }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
    }

    @Override
    protected OrderReserveInfoAdapter createAdapter() {
        return new OrderReserveInfoAdapter();
    }

    @Override
    public void initUI(View rootView) {
        super.initUI(rootView);
        // Tab order here must match the position-to-status switch in onTabSelect: 60 comes before
        // 50, so tab 4 maps to 60 and tab 5 to 50.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(OrderStatusHelper.getStatusName(10), 0, 0));
        tabEntities.add(new TabEntity(OrderStatusHelper.getStatusName(20), 0, 0));
        tabEntities.add(new TabEntity(OrderStatusHelper.getStatusName(30), 0, 0));
        tabEntities.add(new TabEntity(OrderStatusHelper.getStatusName(40), 0, 0));
        tabEntities.add(new TabEntity(OrderStatusHelper.getStatusName(60), 0, 0));
        tabEntities.add(new TabEntity(OrderStatusHelper.getStatusName(50), 0, 0));
        mTabLayout.setOnTabSelectListener(this);
        mTabLayout.setTabData(tabEntities);

        //默认排序方式，按创建时间排序
        mPresenter.setOrderSort(1);

        // Marks the create-time button as selected, so the highlighted toggle matches the sort
        // value 1 just stored in the presenter.
        selectCreateTimeSort();

        //列表条目点击回调到本页
        adapter.setOnItemClickListener(this);

        // Every edit of the search box runs onTextChanged, which decides between mobile search
        // mode and the tab and filter view.
        mEtMobileSearch.addTextChangedListener(this);

        //设置默认订单状态
        mPresenter.setOrderStatus(10);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @OnClick({R.id.et_mobile_search, R.id.tv_create_time, R.id.tv_take_time, R.id.tv_filter})
    public void onViewClicked(View view) {
        // Each branch that changes the query ends with autoRefresh, which starts a reload through
        // the refresh listener. The search-box branch only opens the separate search screen.
        switch (view.getId()) {
            case R.id.et_mobile_search:
                //搜索
                SearchOrderActivity.start(getActivityContext());
                break;
            case R.id.tv_create_time:
                //按创建时间排序
                selectCreateTimeSort();
                mRefreshLayout.autoRefresh();
                break;
            case R.id.tv_take_time:
                //按用车时间排序
                switchSortTab(mTvTakeTime, mTvCreateTime);
                // Sort value 2 orders by pickup time. Value 1, for create time, is set in
                // selectCreateTimeSort.
                mPresenter.setOrderSort(2);
                mRefreshLayout.autoRefresh();
                break;
            case R.id.tv_filter:
                //筛选
                FilterOrderListDialog filterDialog = new FilterOrderListDialog(getContext(), mPresenter.getOrderParams(), dialog -> {
                    dialog.dismissDialog();
                    mRefreshLayout.autoRefresh();
                });
                filterDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 切换为按创建时间排序
     */
    private void selectCreateTimeSort() {
        switchSortTab(mTvCreateTime, mTvTakeTime);
        mPresenter.setOrderSort(1);
    }

    /**
     * 按创建时间排序和按用车时间排序的切换
     *
     * @param selectedView   选中的view
     * @param unselectedView 取消选中的view
     */
    private void switchSortTab(View selectedView, View unselectedView) {
        // Both views are updated on each call, so exactly one of the two sort buttons is
        // highlighted.
        selectedView.setSelected(true);
        unselectedView.setSelected(false);
        selectedView.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.shape_gray_light_2r));
        // setTranslationZ exists only from API 21, so older devices get the background change
        // without the raised elevation.
        if (Build.VERSION.SDK_INT >= 21) {
            selectedView.setTranslationZ(5);
        }
        unselectedView.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 21) {
            unselectedView.setTranslationZ(0);
        }
    }

    /**
     * 点击订单事件
     *
     * @param adapter  适配器
     * @param view     点击的view
     * @param position 位置
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            // The cast assumes the adapter holds OrderBean items. Any exception here, such as a
            // position outside the data list, is printed by the catch below and the click does
            // nothing.
            OrderBean order = (OrderBean) adapter.getData().get(position);
            if (order == null) {
                return;
            }
            // Rows without an id are skipped because the detail page is opened by id alone.
            if (TextUtils.isEmpty(order.getId())) {
                return;
            }

            //加载订单详情页
            OrderDetailActivity.launch(getContext(), order.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSearchKeyword() {
        // The presenter reads this in mobile search mode. Trimming means a box holding only spaces
        // counts as empty.
        return mEtMobileSearch.getText().toString().trim();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        // Any position outside 0 to 5 falls back to status 10, the same status set as the default
        // in initUI.
        int orderStatus;
        switch (position) {
            case 0:
                orderStatus = 10;
                break;
            case 1:
                orderStatus = 20;
                break;
            case 2:
                orderStatus = 30;
                break;
            case 3:
                orderStatus = 40;
                break;
            case 4:
                orderStatus = 60;
                break;
            case 5:
                orderStatus = 50;
                break;
            default:
                orderStatus = 10;
                break;
        }
        mPresenter.setOrderStatus(orderStatus);
        // autoRefreshAnimationOnly shows the refresh header without firing the refresh listener,
        // so onRefresh is called directly to request the list.
        mRefreshLayout.autoRefreshAnimationOnly();
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same pattern as onTabSelect, so the list is requested again whenever the
        // fragment resumes, for example on coming back from the detail or search screen.
        mRefreshLayout.autoRefreshAnimationOnly();
        onRefresh(mRefreshLayout);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //有输入时切换为按手机号搜索，清空时恢复筛选
        if (!TextUtils.isEmpty(mEtMobileSearch.getText().toString().trim())) {
            mPresenter.setSearchByMobile(true);
            mLlFilter.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            // A request is sent only once the text passes the mobile-number check. Partial input
            // clears the list, so rows from the previous mode are not left on screen.
            if (ValidateUtils.isMobile(mEtMobileSearch.getText().toString().trim())) {
                mRefreshLayout.autoRefresh();
            } else {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            mRefreshLayout.setBackgroundResource(R.drawable.shape_top_card_bg);
        } else {
            // Blank text restores the tabs and filter bar, drops focus and hides the keyboard,
            // then reloads with the stored status, sort and filter parameters.
            mPresenter.setSearchByMobile(false);
            mLlFilter.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            mEtMobileSearch.clearFocus();
            mLlFilter.setFocusable(true);
            KeyboardUtils.hideSoftInput(mEtMobileSearch);
            mRefreshLayout.autoRefresh();
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }

    public boolean handleBackPress() {
        // Non-blank search text is cleared and false is returned; setText fires onTextChanged,
        // which leaves mobile search mode and reloads. With a blank box it returns true and
        // changes nothing.
        if (!TextUtils.isEmpty(mEtMobileSearch.getText().toString().trim())) {
            mEtMobileSearch.setText("");
            return false;
        }
        return true;
    }
}
