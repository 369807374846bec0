/*
 * Drives the new-password screen. It reads the account and phone passed by launch, checks that the
 * new password matches the required pattern and equals its confirmation, and then asks the
 * presenter to submit it. On success it opens the login screen and closes itself.
 */
package com.zalterix.rental.operator.module.login.updatepwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.login.LoginActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.regex.Pattern;

/**
 * 修改密码页
 */
public class UpdatePwdActivity extends AppBaseActivity<UpdatePwdPresenter> implements UpdatePwdView, TextWatcher {

  @BindView(R.id.title)
  CommonTitleBar mTitle;
  @BindView(R.id.et_pwd)
  EditText mEtPwd;
  @BindView(R.id.et_again_pwd)
  EditText mEtAgainPwd;
  @BindView(R.id.tv_error_msg)
  TextView mTvErrorMsg;
  @BindView(R.id.tv_confirm)
  Button mTvConfirm;

  /**
   * Filled from the intent in initData and sent unchanged with the update request.
   */
  private String phone;
  private String account;

  @Override
  public int getContentViewId() {
    return R.layout.activity_update_pwd;
  }

  /**
   * The extra keys "ACCOUNT" and "PHONE" must match the ones read in initData.
   */
  public static void launch(Context context,String account,String mobileNumber) {
    Intent intent = new Intent(context, UpdatePwdActivity.class);
    intent.putExtra("ACCOUNT",account);
    intent.putExtra("PHONE",mobileNumber);
    context.startActivity(intent);
  }

  /**
   * 正则匹配密码
   */
  public boolean isValidPassword(String password) {
    // Accepts 6 to 16 characters made only of letters and digits, and rejects strings made only of
    // digits or only of letters. For example, "abc123" passes, while "123456", "abcdef" and
    // "abc_123" fail.
    String regPwd = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
    return Pattern.compile(regPwd).matcher(password).matches();
  }

  @Override
  protected UpdatePwdPresenter createPresenter() {
    return new UpdatePwdPresenter();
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
    account = getIntent().getStringExtra("ACCOUNT");
    phone = getIntent().getStringExtra("PHONE");
  }

  @Override
  protected void initUI(View rootView) {
    // Only the left title button is handled, and it closes the screen.
    mTitle.setListener((v, action, extra) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
    // Both password fields share this watcher, so the confirm button is re-evaluated after an edit
    // in either field.
    mEtPwd.addTextChangedListener(this);
    mEtAgainPwd.addTextChangedListener(this);
  }

  @Override
  public void onUpdateSuccess() {
    // Opens login first, then shows the toast, then finishes this screen.
    LoginActivity.start(this);
    showShortToast(R.string.update_pwd_success);
    finish();
  }

  @OnClick(R.id.tv_confirm)
  public void onViewClicked() {
    // The pattern is checked on the first field before the two fields are compared, so a weak
    // password is reported even when the fields differ.
    if (!isValidPassword(mEtPwd.getText().toString())){
      showShortToast(R.string.pwd_must_be_six);
      return ;
    }
    if (!mEtAgainPwd.getText().toString().equals(mEtPwd.getText().toString())){
      showShortToast(R.string.pwd_again_not_same);
      return ;
    }
    // Sends the confirmation text, which the equality check above guarantees equals the first
    // field.
    mPresenter.updatePassword(account,phone, mEtAgainPwd.getText().toString());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // This enables the button only when both fields are non-empty; the content rules are checked
    // on click.
    mTvConfirm.setEnabled(mEtPwd.getText().toString().length()>0 && mEtAgainPwd.getText().toString().length()>0);
  }
}
