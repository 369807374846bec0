/*
 * Lets the user enter information for one insurance entry of an order and submit it. The two ids
 * come from the launching intent. Typing in the remark field toggles the submit button. A tap
 * sends the order id, insurance id and remark text to the presenter, which finishes this screen
 * once the submission succeeds.
 */
package com.zalterix.rental.operator.module.insurance.submit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SubmitInsuranceActivity extends AppBaseActivity<SubmitInsurancePresenter> implements ISubmitInsuranceView, TextWatcher {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private String insuranceId;
    private String orderId;

    /**
     * The extra keys "KEY_ORDER_ID" and "PARAMS" must match those read in initData, or the ids
     * arrive as null.
     */
    public static void launch(Context context, String orderId, String insuranceId) {
        Intent intent = new Intent(context, SubmitInsuranceActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("PARAMS", insuranceId);
        context.startActivity(intent);
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_submit_insurance;
    }

    @Override
    protected SubmitInsurancePresenter createPresenter() {
        return new SubmitInsurancePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        insuranceId = getIntent().getStringExtra("PARAMS");
    }

    @Override
    protected void initUI(View contentView) {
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
        // This activity is its own TextWatcher, so afterTextChanged runs after every edit.
        mEtRemark.addTextChangedListener(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Enabled only while the field is non-empty. Whitespace still counts, so a single space
        // enables the button. Clearing the field disables it again.
        mTvSubmit.setEnabled(!TextUtils.isEmpty(mEtRemark.getText().toString()));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
       // Sends the raw text, without trimming.
       mPresenter.submit(orderId, insuranceId, mEtRemark.getText().toString());
    }
}
