/*
 * Drives the forgot-password screen: the user enters an account, a mobile number and an SMS code,
 * and the presenter first requests the code and then verifies it. All three input fields share one
 * text watcher, which recomputes whether the "get code" and "next step" buttons are enabled after
 * every edit. The presenter reports the countdown back through showCountdown, which stores it in
 * the countdown field so the watcher keeps the code button disabled while a countdown is running.
 * A successful verification calls navigateToUpdatePwd, which hands the account and phone to the
 * password update screen.
 */
package com.zalterix.rental.operator.module.login.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.login.updatepwd.UpdatePwdActivity;
import com.torvato.utils.ValidateUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 忘记密码页
 */
public class ForgetPwdActivity extends AppBaseActivity<ForgetPwdPresenter> implements ForgetPwdView, TextWatcher {

  @BindView(R.id.title)
  CommonTitleBar mTitle;
  @BindView(R.id.et_account)
  EditText mEtAccount;
  @BindView(R.id.et_phone)
  EditText mEtPhone;
  @BindView(R.id.et_code)
  EditText mEtCode;
  @BindView(R.id.tv_code)
  Button mTvCode;
  @BindView(R.id.tv_error_msg)
  TextView mTvErrorMsg;
  @BindView(R.id.tv_next_step)
  Button mTvNextStep;

  /**
   * Last value pushed by showCountdown; it starts at 0, so the code button can be enabled before
   * any code is requested.
   */
  private int countdown;

  @Override
  public int getContentViewId() {
    return R.layout.activity_forget_pwd;
  }

  /**
   * Static entry point, so callers need not know how the intent is built.
   */
  public static void launch(Context context) {
    Intent intent = new Intent(context, ForgetPwdActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected ForgetPwdPresenter createPresenter() {
    return new ForgetPwdPresenter();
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
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  protected void initUI(View rootView) {
    // Only the title bar's left button is handled, and it closes the screen.
    mTitle.setListener((v, action, extra) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
    // The same watcher is registered on all three fields, so an edit in any of them reruns
    // afterTextChanged.
    mEtAccount.addTextChangedListener(this);
    mEtPhone.addTextChangedListener(this);
    mEtCode.addTextChangedListener(this);
  }

  @Override
  public void navigateToUpdatePwd() {
    // Arguments go in the order the target's launch expects: account first, then phone.
    UpdatePwdActivity.launch(this, mEtAccount.getText().toString(), mEtPhone.getText().toString());
  }


  @Override
  public void showCountdown(int countdown) {
    // Saved before the button is updated so that afterTextChanged, which can run at any keystroke,
    // sees the current countdown.
    this.countdown = countdown;
    if (countdown > 0) {
      // For example, a countdown of 42 shows the R.string.second text formatted with 42 and
      // disables the button; the final 0 restores the "get again" label and re-enables it.
      mTvCode.setText(String.format(getString(R.string.second),countdown));
      mTvCode.setEnabled(false);
    } else {
      mTvCode.setText(getString(R.string.get_sms_code_again));
      mTvCode.setEnabled(true);
    }
  }

  @OnClick({R.id.tv_code, R.id.tv_next_step})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_code:
        // Checks run in a fixed order: empty phone, then empty account, then mobile format. The
        // first failure stops the click.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
          showShortToast(R.string.please_input_mobile);
          return;
        }
        if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
          showShortToast(R.string.please_input_account);
          return;
        }
        if (!ValidateUtils.isMobile(mEtPhone.getText().toString())) {
          // A bad format on this button is shown in the inline error label rather than a toast;
          // nothing here hides the label again.
          mTvErrorMsg.setVisibility(View.VISIBLE);
          mTvErrorMsg.setText(R.string.please_input_correct_mobile);
          return;
        }
        // The presenter takes the mobile number first and the account second, which is the reverse
        // of the field order used for verification below.
        mPresenter.requestAuthCode(mEtPhone.getText().toString(), mEtAccount.getText().toString());
        break;
      case R.id.tv_next_step:
        // Repeats the code-button checks and also requires a non-empty code; a bad mobile format
        // is reported by toast here.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
          showShortToast(R.string.please_input_mobile);
          return;
        }
        if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
          showShortToast(R.string.please_input_account);
          return;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
          showShortToast(R.string.please_input_msg_code);
          return;
        }
        if (!ValidateUtils.isMobile(mEtPhone.getText().toString())) {
          showShortToast(R.string.please_input_correct_mobile);
          return;
        }
        mPresenter.verifyAuthCode(mEtAccount.getText().toString(),mEtPhone.getText().toString(), mEtCode.getText().toString());
        break;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Next step is enabled only when the account is non-empty, the mobile passes
    // ValidateUtils.isMobile, and the code has at least 6 characters, so a 5-character code keeps
    // it disabled.
    mTvNextStep.setEnabled( mEtAccount.getText().toString().length()>0 && ValidateUtils.isMobile(mEtPhone.getText().toString()) && mEtCode.getText().toString().length() >= 6);
    // The code button needs both no running countdown and exactly 11 characters in the phone
    // field. For example, with countdown 30 and a valid 11-digit phone it stays disabled.
    mTvCode.setEnabled(countdown <= 0 && mEtPhone.getText().toString().length() == 11);
  }
}
