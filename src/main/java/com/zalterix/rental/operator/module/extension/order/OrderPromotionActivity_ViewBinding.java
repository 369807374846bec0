/*
 * Assigns OrderPromotionActivity's title bar, tab layout and view pager from the inflated layout
 * and clears them in unbind. No click listeners are set here, so unbinding only nulls the three
 * fields.
 */
package com.zalterix.rental.operator.module.extension.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderPromotionActivity_ViewBinding implements Unbinder {
  private OrderPromotionActivity target;

  public OrderPromotionActivity_ViewBinding(OrderPromotionActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTabPromotion = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabPromotion'", TabLayout.class);
    target.mVpPromotion = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVpPromotion'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderPromotionActivity target = this.target;
    // The first unbind nulled target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabPromotion = null;
    target.mVpPromotion = null;
  }
}
