/*
 * Looks up DeductListActivity's title bar and RecyclerView by id, throwing if either is missing or
 * has the wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DeductListActivity_ViewBinding implements Unbinder {
  private DeductListActivity target;

  public DeductListActivity_ViewBinding(DeductListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
