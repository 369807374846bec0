/*
 * Connects StartSignActivity's annotated view fields to the inflated layout and routes its clicks.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * on the target. The template-file and submit views also get click listeners that call
 * onViewClicked. unbind reverses this once, clearing the fields and detaching both listeners.
 */
package com.zalterix.rental.operator.module.contract.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StartSignActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; it is null after unbind, which marks the binding as
   * released.
   */
  private StartSignActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View templateFileView;

  private View submitView;

  public StartSignActivity_ViewBinding(final StartSignActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout, or of another type, throws at bind time with the
    // quoted field name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mEtTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'mEtTheme'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_template_file, "field 'mTvTemplateFile' and method 'onViewClicked'");
    target.mTvTemplateFile = Utils.castView(view, R.id.tv_template_file, "field 'mTvTemplateFile'", TextView.class);
    templateFileView = view;
    // The debouncing listener filters out rapid repeated taps, which helps keep a double tap from
    // starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'mTvTemplateName'", TextView.class);
    target.mRvRole = Utils.findRequiredViewAsType(source, R.id.rv_role, "field 'mRvRole'", RecyclerView.class);
    target.mRvText = Utils.findRequiredViewAsType(source, R.id.rv_text, "field 'mRvText'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlField = Utils.findRequiredViewAsType(source, R.id.ll_field, "field 'mLlField'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartSignActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mEtTheme = null;
    target.mTvTemplateFile = null;
    target.mTvTemplateName = null;
    target.mRvRole = null;
    target.mRvText = null;
    target.mTvSubmit = null;
    target.mLlField = null;

    templateFileView.setOnClickListener(null);
    templateFileView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
