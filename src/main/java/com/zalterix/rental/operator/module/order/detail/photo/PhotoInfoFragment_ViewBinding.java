/*
 * Connects `PhotoInfoFragment`'s two photo grids and six text fields to views found under a root
 * view, and clears them again in `unbind`.
 */
package com.zalterix.rental.operator.module.order.detail.photo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalterix.rental.operator.R;

public class PhotoInfoFragment_ViewBinding implements Unbinder {
  private PhotoInfoFragment target;

  /**
   * Each lookup throws if the id is missing from `source` or the view is not of the requested
   * class, so the fragment layout must hold all eight views with these types. The quoted names
   * only appear in that error.
   */
  public PhotoInfoFragment_ViewBinding(PhotoInfoFragment target, View source) {
    this.target = target;

    target.mRvTake = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_take, "field 'mRvTake'", RecyclerView.class);
    target.mTvTakeRemark = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_take_remark, "field 'mTvTakeRemark'", TextView.class);
    target.mTvReturnRemark = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_return_remark, "field 'mTvReturnRemark'", TextView.class);
    target.mRvReturn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_return, "field 'mRvReturn'", RecyclerView.class);
    target.mTvPickMileTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_pick_mile_tip, "field 'mTvPickMileTip'", TextView.class);
    target.mTvPickOilTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_pick_oil_tip, "field 'mTvPickOilTip'", TextView.class);
    target.mTvReturnMileTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_return_mile_tip, "field 'mTvReturnMileTip'", TextView.class);
    target.mTvReturnOilTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_return_oil_tip, "field 'mTvReturnOilTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoInfoFragment target = this.target;
    // Guards against a second `unbind`: `target` is cleared first, so a repeat call throws instead
    // of running again. Nulling the fields releases the fragment's hold on these views while the
    // fragment object itself may live on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTake = null;
    target.mTvTakeRemark = null;
    target.mTvReturnRemark = null;
    target.mRvReturn = null;
    target.mTvPickMileTip = null;
    target.mTvPickOilTip = null;
    target.mTvReturnMileTip = null;
    target.mTvReturnOilTip = null;
  }
}
