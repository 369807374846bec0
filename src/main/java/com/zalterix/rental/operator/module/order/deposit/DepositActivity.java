/*
 * Screen for settling an order's deposit with a deduction amount and a reason. The order id comes
 * from the KEY_ORDER_ID extra, and both fields share one watcher that enables submit only while
 * neither is empty. A click not blocked by isBtnBuffering passes the raw texts to
 * DepositPresenter.submitDeposit.
 */
package com.zalterix.rental.operator.module.order.deposit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DepositActivity extends AppBaseActivity<DepositPresenter> implements DepositView, TextWatcher {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Read from the KEY_ORDER_ID extra in initData; null if the launching intent left it out.
     */
    private String orderId;

    @Override
    protected DepositPresenter createPresenter() {
        return new DepositPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window pans rather than resizes when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
    }

    @Override
    protected void initUI(View contentView) {
        // 初始化顶部 TitleBar
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                finish();
        });

        // Both fields report to this activity, and afterTextChanged re-evaluates both each time.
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
        // Only emptiness is checked, not the value; e.g. amount "0" with reason "x" still enables
        // submit.
        mTvSubmit.setEnabled(!TextUtils.isEmpty(mEtAmount.getText().toString()) && !TextUtils.isEmpty(mEtRemark.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Skips the request while isBtnBuffering() reports true, on top of the binding's click
        // debouncing.
        if (isBtnBuffering()) {
            return;
        }
        // The amount becomes the deductions value and the remark the deduction reason, both
        // untrimmed.
        mPresenter.submitDeposit(orderId, mEtAmount.getText().toString(), mEtRemark.getText().toString());
    }
}
