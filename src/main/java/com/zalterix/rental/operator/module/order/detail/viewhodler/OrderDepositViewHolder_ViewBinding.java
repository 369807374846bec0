/*
 * Connects an OrderDepositViewHolder to its inflated layout. The constructor looks up all seven
 * TextViews by id and stores them in the holder's fields. It also gives the three clickable views
 * a debounced listener that forwards to onViewClicked. ButterKnife.bind in the holder builds this
 * object. unbind reverses the work once, clearing the fields and listeners so the holder no longer
 * references the views.
 */
package com.zalterix.rental.operator.module.order.detail.viewhodler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

public class OrderDepositViewHolder_ViewBinding implements Unbinder {
  private OrderDepositViewHolder target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * holder's fields have been nulled.
   */
  private View viewDepositDetail;

  private View viewDeductCarDeposit;

  private View viewDeductViolationDeposit;

  public OrderDepositViewHolder_ViewBinding(final OrderDepositViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the given text,
    // when the id is missing from the layout or the view is not a TextView.
    target.mTvCarDeposit = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit, "field 'mTvCarDeposit'", TextView.class);
    target.mTvCarDepositStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit_status, "field 'mTvCarDepositStatus'", TextView.class);
    target.mTvViolationDeposit = Utils.findRequiredViewAsType(source, R.id.tv_violation_deposit, "field 'mTvViolationDeposit'", TextView.class);
    target.mTvViolationDepositStatus = Utils.findRequiredViewAsType(source, R.id.tv_violation_deposit_status, "field 'mTvViolationDepositStatus'", TextView.class);
    // Lookup and cast are done in separate steps so the same View can be stored in the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_deposit_detail, "field 'mTvDepositDetail' and method 'onViewClicked'");
    target.mTvDepositDetail = Utils.castView(view, R.id.tv_deposit_detail, "field 'mTvDepositDetail'", TextView.class);
    viewDepositDetail = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deduct_car_deposit, "field 'mTvDeductCarDeposit' and method 'onViewClicked'");
    target.mTvDeductCarDeposit = Utils.castView(view, R.id.tv_deduct_car_deposit, "field 'mTvDeductCarDeposit'", TextView.class);
    viewDeductCarDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deduct_violation_deposit, "field 'mTvDeductViolationDeposit' and method 'onViewClicked'");
    target.mTvDeductViolationDeposit = Utils.castView(view, R.id.tv_deduct_violation_deposit, "field 'mTvDeductViolationDeposit'", TextView.class);
    viewDeductViolationDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDepositViewHolder target = this.target;
    // A second unbind fails here instead of acting on an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarDeposit = null;
    target.mTvCarDepositStatus = null;
    target.mTvViolationDeposit = null;
    target.mTvViolationDepositStatus = null;
    target.mTvDepositDetail = null;
    target.mTvDeductCarDeposit = null;
    target.mTvDeductViolationDeposit = null;

    viewDepositDetail.setOnClickListener(null);
    viewDepositDetail = null;
    viewDeductCarDeposit.setOnClickListener(null);
    viewDeductCarDeposit = null;
    viewDeductViolationDeposit.setOnClickListener(null);
    viewDeductViolationDeposit = null;
  }
}
