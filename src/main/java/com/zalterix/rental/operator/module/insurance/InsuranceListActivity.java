/*
 * Lists the insurance entries of one order and lets the user open the submit screen for an entry.
 * The order id arrives in the launching intent and is handed to the presenter in initData, which
 * fetches the list. The adapter forwards commit-button taps here. Each time the screen resumes,
 * including on return from the submit screen, it triggers an automatic refresh so the statuses are
 * re-read.
 */
package com.zalterix.rental.operator.module.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.baseList.AppBaseListActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.InsuranceBean;
import com.zalterix.rental.operator.module.insurance.submit.SubmitInsuranceActivity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InsuranceListActivity extends AppBaseListActivity<InsuranceListPresenter, InsuranceBean>
        implements IInsuranceListView<InsuranceBean>, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String orderId;

    /**
     * Entry point. The extra key must match the one read in initData.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, InsuranceListActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        context.startActivity(intent);
    }


    @Override
    protected String getEmptyText() {
        return getResources().getString(R.string.no_data);
    }

    @Override
    protected BaseQuickAdapter<InsuranceBean, BaseViewHolder> createAdapter() {
        return new InsuranceAdapter();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected InsuranceListPresenter createPresenter() {
        return new InsuranceListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    /**
     * Only entries with status 1 open the submit screen, matching the rows where the adapter shows
     * the commit button. The order id comes from the intent and the insurance id from the tapped
     * entry.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InsuranceBean data = (InsuranceBean) adapter.getData().get(position);
        if (data != null && data.getStatus() == 1) {
            SubmitInsuranceActivity.launch(this, orderId, data.getId());
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before any refresh, because the presenter sends this id with every list
        // request.
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        mPresenter.setOrderId(orderId);
    }

    @Override
    protected void initUI(View contentView) {
        super.initUI(contentView);
        mTitle.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // Fixed title text for this screen.
        mTitle.getCenterTextView().setText("保险信息");

        adapter.setOnItemClickListener(this);
        // Load-more is off because the presenter fetches the whole list in a single request, with
        // no paging.
        mRefreshLayout.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh only starts when the intent carried an order id. Without one, no request is
        // made and nothing is shown.
        if (orderId != null) {
            mRefreshLayout.autoRefresh();
        }
    }
}
