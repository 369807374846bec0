/*
 * Connects an OrderFareViewHolder to its inflated layout by looking up the RecyclerView and six
 * TextViews by id and storing them in the holder's fields; ButterKnife.bind in the holder builds
 * this object. None of these views take clicks, so unbind only has to null the fields, and it can
 * run once.
 */
package com.zalterix.rental.operator.module.order.detail.viewhodler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

public class OrderFareViewHolder_ViewBinding implements Unbinder {
  private OrderFareViewHolder target;

  public OrderFareViewHolder_ViewBinding(OrderFareViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'mTvPaidAmount'", TextView.class);
    target.mTvPaidTitle = Utils.findRequiredViewAsType(source, R.id.tv_paid_title, "field 'mTvPaidTitle'", TextView.class);
    target.mTvMakeupFare = Utils.findRequiredViewAsType(source, R.id.tv_makeup_fare, "field 'mTvMakeupFare'", TextView.class);
    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
    target.mTvCarFareStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_fare_status, "field 'mTvCarFareStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFareViewHolder target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the views reachable.
    target.mRecyclerView = null;
    target.mTvTotalAmount = null;
    target.mTvPaidAmount = null;
    target.mTvPaidTitle = null;
    target.mTvMakeupFare = null;
    target.mTvRefundAmount = null;
    target.mTvCarFareStatus = null;
  }
}
