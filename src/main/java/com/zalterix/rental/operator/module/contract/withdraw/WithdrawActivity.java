/*
 * Lets the user type a reason and withdraw the task whose id came in the Intent. The submit button
 * is enabled only while the reason field has text. A tap hands the id and text to
 * WithdrawPresenter, which makes the request.
 */
package com.zalterix.rental.operator.module.contract.withdraw;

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

/**
 * 填写撤回原因并提交
 */
public class WithdrawActivity extends AppBaseActivity<WithdrawPresenter> implements WithdrawView,TextWatcher {

    public static void start(Context context,String taskId) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        // The task id travels under "PARAMS", which initData reads back.
        intent.putExtra("PARAMS",taskId);
        context.startActivity(intent);
    }

    private String taskId;
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter() ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null if the activity was started without going through start().
        taskId=getIntent().getStringExtra("PARAMS");
    }

    @Override
    protected void initUI(View viewRoot) {
        mTitle.setListener((v, action, extra) -> {
            if(action==CommonTitleBar.ACTION_LEFT_BUTTON){
                finish();
            }
        });
        // The activity listens to its own reason field, and only afterTextChanged acts on it.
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
    public int getContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is not trimmed, so a reason made only of spaces still enables submit.
        mTvSubmit.setEnabled(!TextUtils.isEmpty(mEtRemark.getText().toString()));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Text is sent exactly as typed; closing the screen and showing errors are left to the
        // presenter.
        mPresenter.submit(taskId,mEtRemark.getText().toString());
    }
}
