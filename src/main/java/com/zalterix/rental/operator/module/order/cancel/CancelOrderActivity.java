/*
 * Screen for cancelling an order with a cancellation fee and a reason. start() packs the order id
 * and status into the intent, and initData reads them back; for status 10 it fixes the fee at 0
 * and hides the fee row. Both text fields share one watcher that enables submit only while neither
 * field is empty. A submit click hands the order id, raw fee text, reason and status to
 * CancelOrderPresenter.submitCancel.
 */
package com.zalterix.rental.operator.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.torvato.utils.StatusBarUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancelOrderActivity extends AppBaseActivity<CancelOrderPresenter> implements CancelOrderView, TextWatcher {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_amount)
    LinearLayout mLlAmount;

    /**
     * Order id from the KEY_ORDER_ID extra, sent unchanged with the cancel request.
     */
    private String orderId;
    /**
     * Status from the PARAMS extra; 10 means no fee is asked for and "0" is sent as the fee.
     */
    private int orderStatus;

    /**
     * Use this to open the screen so both extras are present; the keys must match those read in
     * initData.
     */
    public static void start(Context context, String orderId, int orderStatus) {
        Intent intent = new Intent(context, CancelOrderActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("PARAMS",orderStatus);
        context.startActivity(intent);
    }

    @Override
    protected CancelOrderPresenter createPresenter() {
        return new CancelOrderPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setDarkMode(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window pans to keep the focused field above the soft
        // keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        // A missing PARAMS extra defaults to 10, so a launch without it takes the no-fee path
        // below.
        orderStatus = getIntent().getIntExtra("PARAMS", 10);
        // With status 10 the fee field holds "0" and its row is hidden, so the fee check in
        // afterTextChanged is always met and only the reason decides whether submit is enabled.
        if (orderStatus == 10){
            mEtAmount.setText("0");
            mLlAmount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initUI(View contentView) {
        // 初始化顶部 TitleBar
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                finish();
        });

        // The activity watches both fields itself, and afterTextChanged rechecks both whichever
        // one changed.
        mEtAmount.addTextChangedListener(this);
        mEtRemark.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enabled only when both texts are non-empty; e.g. fee "5" with an empty reason stays
        // disabled, while whitespace-only text counts as filled.
        mTvSubmit.setEnabled(!TextUtils.isEmpty(mEtAmount.getText().toString()) && !TextUtils.isEmpty(mEtRemark.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Texts are sent untrimmed, and the presenter closes this screen on success.
        mPresenter.submitCancel(orderId, mEtAmount.getText().toString(), mEtRemark.getText().toString(),orderStatus);
    }
}
