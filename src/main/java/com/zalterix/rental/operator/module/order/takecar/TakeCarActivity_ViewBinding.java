/*
 * Connects TakeCarActivity's annotated fields to views found by id under a source view, and routes
 * clicks on the brand row, model row and submit button to its onViewClicked. Each required lookup
 * fails with a message naming the field if the id is missing or the view has the wrong type.
 * unbind reverses all of it and may be called only once.
 */
package com.zalterix.rental.operator.module.order.takecar;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TakeCarActivity_ViewBinding implements Unbinder {
  private TakeCarActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are nulled.
   */
  private View viewLlBrand;

  private View viewLlModel;

  private View viewTvSubmit;

  public TakeCarActivity_ViewBinding(final TakeCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'mLlBrand' and method 'onViewClicked'");
    target.mLlBrand = Utils.castView(view, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
    viewLlBrand = view;
    // Debounced listener; all three clickable views forward to the same onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_model, "field 'mLlModel' and method 'onViewClicked'");
    target.mLlModel = Utils.castView(view, R.id.ll_model, "field 'mLlModel'", LinearLayout.class);
    viewLlModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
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
    TakeCarActivity target = this.target;
    // A second unbind throws because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtAmount = null;
    target.mTvBrand = null;
    target.mLlBrand = null;
    target.mTvModel = null;
    target.mLlModel = null;
    target.mRecyclerView = null;
    target.mTvSubmit = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners, which capture target.
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewLlModel.setOnClickListener(null);
    viewLlModel = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
