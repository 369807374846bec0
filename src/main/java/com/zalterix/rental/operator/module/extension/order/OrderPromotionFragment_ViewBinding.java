/*
 * Both bound fields stay null until the constructor runs, and the fragment's initUI and onResume
 * dereference them, so binding has to happen before those run.
 */
package com.zalterix.rental.operator.module.extension.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns the list and refresh layout of OrderPromotionFragment. unbind() clears both and throws
 * IllegalStateException if called again.
 */
public class OrderPromotionFragment_ViewBinding implements Unbinder {
  private OrderPromotionFragment target;

  public OrderPromotionFragment_ViewBinding(OrderPromotionFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_promotion_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_promotion_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderPromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
