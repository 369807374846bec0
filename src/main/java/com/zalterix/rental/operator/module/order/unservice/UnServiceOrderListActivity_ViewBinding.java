/*
 * Binds UnServiceOrderListActivity's container FrameLayout by id and fails at once if the view is
 * missing or of the wrong type; unbind nulls both the field and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.zalterix.rental.operator.module.order.unservice;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

public class UnServiceOrderListActivity_ViewBinding implements Unbinder {
  private UnServiceOrderListActivity target;

  public UnServiceOrderListActivity_ViewBinding(UnServiceOrderListActivity target, View source) {
    this.target = target;

    target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mFragmentContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UnServiceOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContent = null;
  }
}
