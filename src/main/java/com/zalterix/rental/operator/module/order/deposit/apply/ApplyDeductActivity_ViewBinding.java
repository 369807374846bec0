/*
 * Connects ApplyDeductActivity's fields to the views of its layout by id and routes submit clicks,
 * with the clicked view, to onViewClicked(View); unbind reverses this. Each lookup fails with the
 * field's description if the view is absent or of another type, and unbind may be called only
 * once.
 */
package com.zalterix.rental.operator.module.order.deposit.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ApplyDeductActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private ApplyDeductActivity target;

  /**
   * Kept so unbind can clear the submit listener.
   */
  private View viewSubmit;

  public ApplyDeductActivity_ViewBinding(final ApplyDeductActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvTotalDeposit = Utils.findRequiredViewAsType(source, R.id.tv_total_deposit, "field 'mTvTotalDeposit'", TextView.class);
    target.mTvViolationDeposit = Utils.findRequiredViewAsType(source, R.id.tv_violation_deposit, "field 'mTvViolationDeposit'", TextView.class);
    target.mTvRemainDeposit = Utils.findRequiredViewAsType(source, R.id.tv_remain_deposit, "field 'mTvRemainDeposit'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // The clicked view is forwarded so the activity's switch on getId() matches tv_submit, and the
    // debouncing listener drops a repeat tap that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup comes after the click hookup, which has no effect because every lookup finishes
    // before the constructor returns.
    target.mTvDepositTag = Utils.findRequiredViewAsType(source, R.id.tv_deposit_tag, "field 'mTvDepositTag'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyDeductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no views after unbind.
    target.mTitle = null;
    target.mTvTotalDeposit = null;
    target.mTvViolationDeposit = null;
    target.mTvRemainDeposit = null;
    target.mEtAmount = null;
    target.mEtRemark = null;
    target.mRecyclerView = null;
    target.mTvSubmit = null;
    target.mTvDepositTag = null;

    // Removing the listener releases its captured activity reference.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
