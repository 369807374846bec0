/*
 * Connects the title, remark field and submit button to the activity's fields. It also routes
 * submit-button clicks through a debouncing listener to onViewClicked. unbind clears the fields,
 * detaches that listener and forgets the target.
 */
package com.zalterix.rental.operator.module.insurance.submit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SubmitInsuranceActivity_ViewBinding implements Unbinder {
  private SubmitInsuranceActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View submitView;

  public SubmitInsuranceActivity_ViewBinding(final SubmitInsuranceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // One lookup serves both the field and the click handler. The description string names both,
    // so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first is handled. This
    // keeps a double tap from sending two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtRemark = null;
    target.mTvSubmit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
