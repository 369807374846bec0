/*
 * Binds the fragment's deposit tag, amount, status and list views and the deduction-detail text
 * view, and wires that view's clicks to onViewClicked. The clicked view is kept in its own field
 * so unbind can detach the listener and drop every reference.
 */
package com.zalterix.rental.operator.module.order.deposit.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

public class DepositDetailFragment_ViewBinding implements Unbinder {
  private DepositDetailFragment target;

  /**
   * Held apart from the target's field so the click listener can still be removed after the
   * target's fields are nulled.
   */
  private View deductDetailView;

  public DepositDetailFragment_ViewBinding(final DepositDetailFragment target, View source) {
    this.target = target;

    target.mTvDepositTag = Utils.findRequiredViewAsType(source, R.id.tv_deposit_tag, "field 'mTvDepositTag'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvDepositStatus = Utils.findRequiredViewAsType(source, R.id.tv_deposit_status, "field 'mTvDepositStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once as a plain view, then cast, because the same view serves both the field and
    // the click handler.
    View view = Utils.findRequiredView(source, R.id.tv_deduct_detail, "field 'mTvDeductDetail' and method 'onViewClicked'");
    target.mTvDeductDetail = Utils.castView(view, R.id.tv_deduct_detail, "field 'mTvDeductDetail'", TextView.class);
    deductDetailView = view;
    // The debouncing listener drops further clicks until it resets, so a quick double tap opens
    // the deduction list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepositDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDepositTag = null;
    target.mTvAmount = null;
    target.mTvDepositStatus = null;
    target.mRecyclerView = null;
    target.mTvDeductDetail = null;

    // Without this the view would keep a listener that references the fragment.
    deductDetailView.setOnClickListener(null);
    deductDetailView = null;
  }
}
