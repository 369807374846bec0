/*
 * Shows the fee breakdown of one order. start() puts an OrderDetailFareBean into the launching
 * Intent under "KEY_ORDER_FARE_BEAN", and initUI reads it back, writes the formatted total and
 * hands the fee list to a FareDetailAdapter in a vertical RecyclerView. The screen closes from
 * either the title bar's left button or the close icon. No presenter is created and initData does
 * nothing, so the Intent extra is the only data source.
 */
package com.zalterix.rental.operator.module.car.order.faredetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.car.order.faredetail.adapter.FareDetailAdapter;
import com.zalterix.rental.operator.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.operator.util.MoneyUtils;
import com.torvato.rxextention.mvp.RxPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 类描述：费用明细
 */
public class FareDetailActivity extends AppBaseActivity {

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rv_fare_detail)
    RecyclerView mRvFareDetail;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.title)
    CommonTitleBar mTitle;

    private FareDetailAdapter adapter;

    public static void start(Context context, OrderDetailFareBean bean) {
        Intent intent = new Intent(context, FareDetailActivity.class);
        // The key must match the one read in initUI, and the bean travels as a Parcelable.
        intent.putExtra("KEY_ORDER_FARE_BEAN", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the iv_close click through
        // FareDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    protected void initUI(View view) {

        mTitle.setListener((v, action, entityData) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // With no extra the method returns here, so the title listener is still set but the total
        // and the list stay empty.
        OrderDetailFareBean fareBean = getIntent().getParcelableExtra("KEY_ORDER_FARE_BEAN");

        if ( fareBean == null) {
            return;
        }

        tvTotalMoney.setText(MoneyUtils.formatMoney(fareBean.getTotalFee()));

        adapter = new FareDetailAdapter();
        mRvFareDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvFareDetail.setAdapter(adapter);
        // The adapter takes the bean's list as its data, so each element becomes one row.
        adapter.setNewInstance(fareBean.getFareDetailList());

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected RxPresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_fare_detail;
    }

    /**
     * Does the same as the title bar's left button.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
