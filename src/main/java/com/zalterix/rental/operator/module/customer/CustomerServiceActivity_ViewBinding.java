/*
 * Looks up the activity's title bar and its two RecyclerViews by id in a given view and stores
 * them in the activity's fields. unbind nulls those fields and drops the reference to the
 * activity.
 */
package com.zalterix.rental.operator.module.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * Each lookup throws an exception naming the field when the id is missing or the view has
   * another type.
   */
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRvCommonProblem = Utils.findRequiredViewAsType(source, R.id.rv_common_problem, "field 'mRvCommonProblem'", RecyclerView.class);
    target.mRvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_customer_list, "field 'mRvCustomerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mRvCommonProblem = null;
    target.mRvCustomerList = null;
  }
}
