/*
 * Finds ContractDetailActivity's title bar, tip text and view-detail text in the layout and routes
 * debounced taps on the view-detail text to onViewClicked. unbind clears the fields and that
 * listener.
 */
package com.zalterix.rental.operator.module.contract.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ContractDetailActivity_ViewBinding implements Unbinder {
  private ContractDetailActivity target;

  private View viewTvViewDetail;

  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // One lookup serves both the field and the click handler, so tv_view_detail must exist and
    // must be a TextView, or this throws.
    view = Utils.findRequiredView(source, R.id.tv_view_detail, "field 'mTvViewDetail' and method 'onViewClicked'");
    target.mTvViewDetail = Utils.castView(view, R.id.tv_view_detail, "field 'mTvViewDetail'", TextView.class);
    // Held separately because unbind nulls the target's field before removing the listener.
    viewTvViewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContractDetailActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTip = null;
    target.mTvViewDetail = null;

    viewTvViewDetail.setOnClickListener(null);
    viewTvViewDetail = null;
  }
}
