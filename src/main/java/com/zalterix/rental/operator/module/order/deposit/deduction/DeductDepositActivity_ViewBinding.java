package com.zalterix.rental.operator.module.order.deposit.deduction;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the activity's views by id and forwards submit clicks to onViewClicked. Unbinding nulls
 * every bound field.
 */
public class DeductDepositActivity_ViewBinding implements Unbinder {
  private DeductDepositActivity target;

  private View submitView;

  public DeductDepositActivity_ViewBinding(DeductDepositActivity target, View source) {
    this.target = target;

    target.mTitle = c.c(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvDepositTag = c.c(source, R.id.tv_deposit_tag, "field 'mTvDepositTag'", TextView.class);
    target.mTvTotalDeposit = c.c(source, R.id.tv_total_deposit, "field 'mTvTotalDeposit'", TextView.class);
    target.mTvViolationDeposit = c.c(source, R.id.tv_violation_deposit, "field 'mTvViolationDeposit'", TextView.class);
    target.mTvRemainDeposit = c.c(source, R.id.tv_remain_deposit, "field 'mTvRemainDeposit'", TextView.class);
    target.mEtAmount = c.c(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    View view;
    view = c.b(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = c.a(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // Kept so the click listener can be detached when unbinding.
    submitView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void a() {
    DeductDepositActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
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
