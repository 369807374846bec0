/*
 * Shows one deposit of an order: a type label, total amount, status text and a list of log
 * entries. newInstance stores order id, deposit type and source type as arguments, and
 * getArgumentsData reads them back. initData asks the presenter to load the detail, and the
 * presenter calls showDepositDetail with the result. The source type decides whether the
 * deduction-detail link is shown, and tapping it opens the deduction list for the same order.
 */
package com.zalterix.rental.operator.module.order.deposit.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.DepositDetailBean;
import com.zalterix.rental.operator.module.order.deposit.deduction.list.DeductListActivity;
import com.zalterix.rental.operator.util.MoneyUtils;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class DepositDetailFragment extends AppBaseFragment<DepositDetailPresenter>
        implements DepositDetailView, OnItemClickListener {

    @BindView(R.id.tv_deposit_tag)
    TextView mTvDepositTag;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_deposit_status)
    TextView mTvDepositStatus;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_deduct_detail)
    TextView mTvDeductDetail;


    private DepositLogAdapter adapter;
    /**
     * Stored under the PARAMS key; 0 when no arguments were set.
     */
    private int depositType;
    private String orderId;
    /**
     * 1 shows the deduction-detail link; any other value, including the default 0, hides it.
     */
    private int sourceType;

    public static DepositDetailFragment newInstance(String orderId,int depositType,int sourceType) {
        Bundle args = new Bundle();
        DepositDetailFragment fragment = new DepositDetailFragment();
        args.putInt("PARAMS", depositType);
        args.putString("KEY_ORDER_ID", orderId);
        args.putInt("KEY_SOURCE_TYPE", sourceType);
        fragment.setArguments(args);
        return fragment;
    }

    // ----------------------------------
    // 请求回调

    @Override
    public void showDepositDetail(DepositDetailBean bean) {
        // A null result is ignored, leaving earlier values in place.
        if (bean !=  null){
            // Type 1 gets the first label; every other value, such as 2 from the second page, gets
            // the second label.
            mTvDepositTag.setText(bean.getDepositType() == 1? "车辆押金":"违章押金");
            MoneyUtils.setPriceText(mTvAmount,bean.getAllAmount());
            mTvDepositStatus.setText(StringUtils.nullToEmpty(bean.getDepositStatus()));
            // Replaces the list rows; adapter is created in initUI, so initUI must have run before
            // this callback.
            adapter.setNewData(bean.getList());
        }
    }

    // ----------------------------------
    // 业务流程

    @Override
    protected void getArgumentsData(Bundle arguments) {
        super.getArgumentsData(arguments);
        if (getArguments() != null){
            depositType = getArguments().getInt("PARAMS",0);
            orderId = getArguments().getString("KEY_ORDER_ID");
            sourceType = getArguments().getInt("KEY_SOURCE_TYPE");
        }
        mPresenter.setDepositType(depositType);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without an order id no request is made, and the list keeps showing its empty view.
        if (orderId != null) {
            mPresenter.loadDepositDetail(orderId,depositType);
        }
    }

    @Override
    protected void initUI(View view) {
        adapter = new DepositLogAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // For example, sourceType 1, the activity's default, shows the link, and 2 hides it.
        mTvDeductDetail.setVisibility(sourceType == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_deposit_detail;
    }

    @Override
    protected DepositDetailPresenter createPresenter() {
        return new DepositDetailPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_deduct_detail)
    public void onViewClicked() {
        // Opens the deduction list for this order; the link is only visible when sourceType is 1.
        DeductListActivity.start(getContext(),orderId);
    }
}
