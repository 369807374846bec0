/*
 * Butter Knife binding for ChangeStaffActivity. It assigns six required views to the activity's
 * fields and routes submit clicks through a debouncing listener to onViewClicked. unbind nulls the
 * fields, detaches that listener and throws if called twice.
 */
package com.zalterix.rental.operator.module.order.staff;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ChangeStaffActivity_ViewBinding implements Unbinder {
  private ChangeStaffActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View submitView;

  public ChangeStaffActivity_ViewBinding(final ChangeStaffActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener. The error text names both, because
    // the id backs both bindings.
    target.mTvSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'"),
        R.id.tv_submit, "field 'mTvSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a quick double tap opens one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mEtRemark = null;
    target.mTvSubmit = null;
    target.mTvStoreName = null;
    target.mRvHistory = null;

    // Detaching the listener drops its reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
