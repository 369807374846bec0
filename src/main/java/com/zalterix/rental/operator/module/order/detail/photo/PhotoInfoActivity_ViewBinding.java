/*
 * Connects `PhotoInfoActivity`'s view fields to views found under a root view: the constructor
 * looks up each id and assigns the field, and `unbind` clears them again.
 */
package com.zalterix.rental.operator.module.order.detail.photo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalterix.rental.operator.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PhotoInfoActivity_ViewBinding implements Unbinder {
  private PhotoInfoActivity target;

  /**
   * Each lookup throws if the id is absent from `source` or the view is not of the requested
   * class, so the layout must contain all five views. The quoted field names only feed that error
   * message.
   */
  public PhotoInfoActivity_ViewBinding(PhotoInfoActivity target, View source) {
    this.target = target;

    target.mTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mViewLeft = butterknife.internal.Utils.findRequiredView(source, R.id.view_left, "field 'mViewLeft'");
    target.mViewRight = butterknife.internal.Utils.findRequiredView(source, R.id.view_right, "field 'mViewRight'");
  }

  @Override
  public void unbind() {
    PhotoInfoActivity target = this.target;
    // `unbind` may run once: `target` is cleared first, so a repeat call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mViewLeft = null;
    target.mViewRight = null;
  }
}
