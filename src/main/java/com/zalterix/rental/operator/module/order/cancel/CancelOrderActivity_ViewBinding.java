/*
 * Wires CancelOrderActivity's annotated fields to views of the inflated layout and its submit
 * click to onViewClicked, and unbind undoes all of it. The constructor looks up each view by id
 * and fails with the given description if a view is absent or of the wrong type; unbind may run
 * only once.
 */
package com.zalterix.rental.operator.module.order.cancel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so null marks the bindings as already released.
   */
  private CancelOrderActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View viewSubmit;

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // Looked up as a plain View first because it serves both the mTvSubmit field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, which limits
    // double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'mLlAmount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    // A second call fails fast instead of touching an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtAmount = null;
    target.mEtRemark = null;
    target.mTvSubmit = null;
    target.mLlAmount = null;

    // Removing the listener drops its captured reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
