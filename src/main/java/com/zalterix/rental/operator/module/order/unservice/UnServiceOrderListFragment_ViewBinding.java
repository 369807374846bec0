/*
 * Looks up the fragment's title bar, mobile search field, order list and refresh layout in the
 * given root view and stores them in the fragment's fields; unbind nulls them again. The
 * constructor fails if any id is missing or its view has another type.
 */
package com.zalterix.rental.operator.module.order.unservice;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UnServiceOrderListFragment_ViewBinding implements Unbinder {
  private UnServiceOrderListFragment target;

  public UnServiceOrderListFragment_ViewBinding(UnServiceOrderListFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mEtMobileSearch = Utils.findRequiredViewAsType(source, R.id.et_mobile_search, "field 'mEtMobileSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnServiceOrderListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtMobileSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
