/*
 * Binds DeductDepositActivity's views by id and wires clicks on the submit button to onViewClicked
 * through a debouncing listener. Each lookup throws if the id is missing from the layout or the
 * view has the wrong type. unbind clears every bound field and the click listener, and may be
 * called only once.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DeductDepositActivity_ViewBinding implements Unbinder {
  private DeductDepositActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View submitView;

  public DeductDepositActivity_ViewBinding(DeductDepositActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvDepositTag = Utils.findRequiredViewAsType(source, R.id.tv_deposit_tag, "field 'mTvDepositTag'", TextView.class);
    target.mTvTotalDeposit = Utils.findRequiredViewAsType(source, R.id.tv_total_deposit, "field 'mTvTotalDeposit'", TextView.class);
    target.mTvViolationDeposit = Utils.findRequiredViewAsType(source, R.id.tv_violation_deposit, "field 'mTvViolationDeposit'", TextView.class);
    target.mTvRemainDeposit = Utils.findRequiredViewAsType(source, R.id.tv_remain_deposit, "field 'mTvRemainDeposit'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeductDepositActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvDepositTag = null;
    target.mTvTotalDeposit = null;
    target.mTvViolationDeposit = null;
    target.mTvRemainDeposit = null;
    target.mEtAmount = null;
    target.mTvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
