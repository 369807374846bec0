/*
 * Binds ForgetPwdActivity's view fields from a root view and attaches click listeners to the code
 * and next-step buttons, both of which call the activity's onViewClicked. unbind reverses this by
 * nulling every field and detaching the listeners, and it may be called only once.
 */
package com.zalterix.rental.operator.module.login.forgetpwd;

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
 * 忘记密码页
 * 
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ForgetPwdActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * have been cleared.
   */
  private View tvCodeView;
  private View nextStepView;

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity activity, View source) {
    this.target = activity;

    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    activity.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    activity.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    activity.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
  
    activity.mTvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'mTvErrorMsg'", TextView.class);

    // The view is looked up once as a plain View, then cast for the field, so the field and the
    // listener share one lookup.
    View tvCodeClickView = Utils.findRequiredView(source,R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    activity.mTvCode = Utils.castView(tvCodeClickView,  R.id.tv_code, "field 'mTvCode'", Button.class);
    this.tvCodeView = tvCodeClickView;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, which limits
    // double submissions of the code request.
    tvCodeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });

    View nextStepClickView = Utils.findRequiredView(source,R.id.tv_next_step, "field 'mTvNextStep' and method 'onViewClicked'");
    activity.mTvNextStep = Utils.castView(nextStepClickView, R.id.tv_next_step, "field 'mTvNextStep'", Button.class);
    this.nextStepView = nextStepClickView;
    nextStepClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Calling unbind a second time fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtAccount = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mTvErrorMsg = null;
    target.mTvNextStep = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    this.tvCodeView.setOnClickListener(null);
    this.tvCodeView = null;
    this.nextStepView.setOnClickListener(null);
    this.nextStepView = null;
  }
}
