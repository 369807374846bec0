/*
 * Screen where an operator deducts an amount from an order's vehicle deposit or violation deposit.
 * It reads the order id and deposit type from the intent and passes the type to the presenter. It
 * then loads the total and deductible amounts and titles the screen by type. Submitting checks the
 * amount, asks for confirmation and calls the presenter, which closes the screen on success.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.CanDeductDepositBean;
import com.zalterix.rental.operator.util.MoneyUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DeductDepositActivity extends AppBaseActivity<DeductDepositPresenter> implements DeductDepositView {


    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_deposit_tag)
    TextView mTvDepositTag;
    @BindView(R.id.tv_total_deposit)
    TextView mTvTotalDeposit;
    @BindView(R.id.tv_violation_deposit)
    TextView mTvViolationDeposit;
    @BindView(R.id.tv_remain_deposit)
    TextView mTvRemainDeposit;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private String orderId;

    private int depositType;//1=车辆押金，其余为违章押金

    /**
     * These extra keys must match the ones read in getIntentData.
     */
    public static void start(Context context, String orderId, int depositType) {
        Intent intent = new Intent(context, DeductDepositActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_DEPOSIT_TYPE", depositType);
        context.startActivity(intent);
    }

    @Override
    protected DeductDepositPresenter createPresenter() {
        return new DeductDepositPresenter();
    }

    @Override
    public void showCanDeductDeposit(CanDeductDepositBean bean) {
        // A null bean leaves the amount views as they are in the layout.
        if (bean == null) return;
        MoneyUtils.setPriceText(mTvTotalDeposit, bean.getAmount());
        MoneyUtils.setPriceText(mTvRemainDeposit, bean.getCanDeduct());
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        // A missing type extra defaults to 1. The type is pushed to the presenter here because
        // loadCanDeductDeposit and deductDeposit both read it from there, so this must happen
        // before the load in initData.
        depositType = getIntent().getIntExtra("KEY_DEPOSIT_TYPE", 1);
        mPresenter.setDepositType(depositType);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadCanDeductDeposit(orderId);
    }

    @Override
    protected void initUI(View root) {
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });
        // Any type other than 1 takes the violation wording, matching the confirmation text in
        // onViewClicked.
        if (depositType == 1) {
            mTitle.getCenterTextView().setText("扣除车辆押金");
            mTvDepositTag.setText("车辆押金");
        } else {
            mTitle.getCenterTextView().setText("扣除违章押金");
            mTvDepositTag.setText("违章押金");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_deduct_deposit;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Returns early for any view other than the submit button.
        if (view.getId() != R.id.tv_submit) return;

        // The empty check comes before the parse, so "" keeps its own toast. For example, "0",
        // "-2" and a lone "." (no number, counted as zero) are rejected below, while "0.01" passes.
        if (TextUtils.isEmpty(mEtAmount.getText().toString().trim())) {
            showShortToast("请填写扣款金额");
            return;
        }

        if (MoneyUtils.parseOrZero(mEtAmount.getText().toString().trim()) <= 0) {
            showShortToast("扣款金额须大于0");
            return;
        }

        // The confirmation text follows the same type rule as the title.
        ConfirmDialog dialog = new ConfirmDialog(this, null, depositType == 1 ? "确认扣除车辆押金？" : "确认扣除违章押金？");
        dialog.setCancelListener(BaseDialog::dismissDialog);

        dialog.setConfirmListener(d -> {
            d.dismissDialog();
            // The amount is read again when the user confirms, not captured before the dialog
            // opens, and it is sent as the trimmed string.
            mPresenter.deductDeposit(orderId, mEtAmount.getText().toString().trim());
        });
        dialog.show();
    }
}
