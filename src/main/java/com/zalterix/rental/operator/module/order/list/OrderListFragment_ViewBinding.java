/*
 * Looks up each bound view of OrderListFragment inside the source view, assigns it to the matching
 * field, and wires the four clickable ids to onViewClicked. The clickable views are also kept in
 * this object's own fields, so unbind can remove their listeners even after the fragment's fields
 * are cleared.
 */
package com.zalterix.rental.operator.module.order.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the fragment's views and sends four clicks to onViewClicked. After unbind() runs, the
 * fragment's view fields are null.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means unbind has already run.
   */
  private OrderListFragment target;

  private View viewEtMobileSearch;

  private View viewTvFilter;

  private View viewTvCreateTime;

  private View viewTvTakeTime;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    // findRequiredView and castView throw if an id is missing or has the wrong type. The quoted
    // text names the field or method in that error message.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.et_mobile_search, "field 'mEtMobileSearch' and method 'onViewClicked'");
    target.mEtMobileSearch = Utils.castView(view, R.id.et_mobile_search, "field 'mEtMobileSearch'", TextView.class);
    viewEtMobileSearch = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not, for
    // example, open two filter dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime' and method 'onViewClicked'");
    target.mTvCreateTime = Utils.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    viewTvCreateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_time, "field 'mTvTakeTime' and method 'onViewClicked'");
    target.mTvTakeTime = Utils.castView(view, R.id.tv_take_time, "field 'mTvTakeTime'", TextView.class);
    viewTvTakeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", RelativeLayout.class);
    // tv_filter has no field in the fragment, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second call fails here instead of reaching the view fields below, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtMobileSearch = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvCreateTime = null;
    target.mTvTakeTime = null;
    target.mLlFilter = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // fragment.
    viewEtMobileSearch.setOnClickListener(null);
    viewEtMobileSearch = null;
    viewTvCreateTime.setOnClickListener(null);
    viewTvCreateTime = null;
    viewTvTakeTime.setOnClickListener(null);
    viewTvTakeTime = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
  }
}
