/*
 * Binds the order detail activity's title bar, tab layout, pager, two indicator views and tab
 * container to views in the given root, and clears them on unbind.
 */
package com.zalterix.rental.operator.module.order.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Plain View lookups, because these two fields are typed View and need no cast; a missing id
    // still throws.
    target.mViewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'mViewLeft'");
    target.mViewRight = Utils.findRequiredView(source, R.id.view_right, "field 'mViewRight'");
    target.mLlTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLlTabLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so calling unbind twice throws IllegalStateException rather than
    // clearing again.
    this.target = null;

    // Drops every view reference the activity holds, including the tab container field.
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mViewLeft = null;
    target.mViewRight = null;
    target.mLlTabLayout = null;
  }
}
