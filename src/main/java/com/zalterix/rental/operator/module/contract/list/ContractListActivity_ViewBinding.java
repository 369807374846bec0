/*
 * Connects ContractListActivity's six view fields and its two click targets to the views in
 * source. Both the filter and submit clicks go to the single onViewClicked(View), passing the
 * clicked view so the switch on its id can choose the action. unbind() nulls every field, removes
 * both listeners and throws if called again.
 */
package com.zalterix.rental.operator.module.contract.list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  /**
   * The two clickable views are held here so unbind can detach their listeners, since the submit
   * view has no field on the target.
   */
  private View viewTvFilter;

  private View viewTvSubmit;

  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the activity's switch tell the filter click from the submit click.
        target.onViewClicked(v);
      }
    });
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    // This is bound for its click only, so unbind clears no target field for it, only the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    if (target == null) {
      // The first unbind sets target to null, so a repeat call fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEtSearch = null;
    target.mTvFilter = null;
    target.mLlFilter = null;

    // The listeners are removed after the fields, using the views kept in this binding.
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
