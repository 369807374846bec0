/*
 * Lists the deposit deductions recorded for one order. It reads the order id from the intent and
 * sets up a spaced RecyclerView with an empty-state layout. It then asks the presenter to load the
 * list, which arrives in showDeductList and replaces the adapter's data.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.DepositDeductBeanData;
import com.torvato.utils.DensityUtils;
import com.torvato.utils.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DeductListActivity extends AppBaseActivity<DeductListPresenter> implements DeductListView, com.chad.library.adapter.base.listener.OnItemClickListener {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DeductListAdapter adapter;
    /**
     * Null when the intent lacks the extra, in which case no load is made and only the empty view
     * shows.
     */
    private String orderId;

    public static void start(Context context, String orderId){
        Intent intent = new Intent(context, DeductListActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    protected DeductListPresenter createPresenter() {
        return new DeductListPresenter();
    }

    @Override
    public void showDeductList(DepositDeductBeanData data) {
        if (data != null){
            // setNewInstance replaces the whole list. A null data object leaves the current items
            // in place.
            adapter.setNewInstance(data.getList());
        }
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (orderId != null) mPresenter.loadDeductList(orderId);
    }

    @Override
    protected void initUI(View root) {
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });
        adapter = new DeductListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a transparent gap of 10dp between rows.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(
                DensityUtils.dp2px(this, 10.0F),
                androidx.core.content.ContextCompat.getColor(this, R.color.transparent)
        ));
        mRecyclerView.setAdapter(adapter);
        // Shown while the adapter has no items, including before the request returns.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields declared above to views in this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_deposit_deduct_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
