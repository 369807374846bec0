/*
 * Binds UpdatePwdActivity's view fields from a root view and attaches a debounced click listener
 * to the confirm button, which calls onViewClicked. unbind clears the fields and the listener, and
 * it may be called only once.
 */
package com.zalterix.rental.operator.module.login.updatepwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 修改密码页
 * 
 */
public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UpdatePwdActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View confirmView;

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity activity, View source) {
    this.target = activity;

    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    activity.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    activity.mEtAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'mEtAgainPwd'", EditText.class);
    activity.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrorMsg'", TextView.class);

    // Looked up once and used for both the mTvConfirm field and the listener.
    View confirmClickView = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    activity.mTvConfirm = Utils.castView(confirmClickView, R.id.tv_confirm, "field 'mTvConfirm'", Button.class);
    this.confirmView = confirmClickView;
    confirmClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click view is not passed on because onViewClicked takes no argument.
        activity.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtPwd = null;
    target.mEtAgainPwd = null;
    target.mTvErrorMsg = null;
    target.mTvConfirm = null;

    // Removing the listener drops its reference to the activity.
    this.confirmView.setOnClickListener(null);
    this.confirmView = null;
  }
}
