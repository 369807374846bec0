/*
 * Connects FareDetailActivity's annotated fields to views under the given root and sends iv_close
 * clicks to onViewClicked; unbind() undoes both. Each lookup is a required one, so a missing id or
 * a view of the wrong type fails at bind time instead of leaving a null field. The close view is
 * kept in its own field so unbind can still detach its listener after the activity's fields are
 * cleared.
 */
package com.zalterix.rental.operator.module.car.order.faredetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FareDetailActivity_ViewBinding implements Unbinder {
  private FareDetailActivity target;

  private View ivCloseView;

  public FareDetailActivity_ViewBinding(final FareDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.mRvFareDetail = Utils.findRequiredViewAsType(source, R.id.rv_fare_detail, "field 'mRvFareDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // finish() is not called twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    FareDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.tvTotalMoney = null;
    target.mRvFareDetail = null;
    target.ivClose = null;
    target.mTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
