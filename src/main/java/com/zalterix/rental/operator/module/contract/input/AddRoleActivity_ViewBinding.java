/*
 * Connects AddRoleActivity's fields and submit click to the views in source. The constructor looks
 * up each required view by id, casts it into the target's fields, and gives the submit button a
 * debouncing listener that calls onViewClicked(). unbind() clears those fields, detaches the
 * listener and can succeed only once.
 */
package com.zalterix.rental.operator.module.contract.input;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddRoleActivity_ViewBinding implements Unbinder {
  private AddRoleActivity target;

  /**
   * The submit view is kept here so that unbind can remove its listener after the target's field
   * has been nulled.
   */
  private View viewTvSubmit;

  public AddRoleActivity_ViewBinding(final AddRoleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // If the id is missing, findRequiredView throws an exception that uses this description, which
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", Button.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddRoleActivity target = this.target;
    if (target == null) {
      // A second unbind lands here because the first call set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mTvItem = null;
    target.mEtName = null;
    target.mEtIdcard = null;
    target.mEtMobile = null;
    target.mTvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
