/*
 * Binds the settings screen's views by id into the activity's fields. Clicks on the four rows and
 * the sign-out button go through DebouncingOnClickListener to onViewClicked. The title bar,
 * version text and help text are only looked up and get no click handler. unbind nulls the
 * activity's eight fields and detaches the five listeners, and it throws IllegalStateException if
 * it is called again.
 */
package com.zalterix.rental.operator.module.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null here means the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * This reference and the four below are kept only so unbind can detach their listeners.
   */
  private View llAggreementRulesView;

  private View llSettingVersionView;

  private View llAboutUsView;

  private View btnSingOutView;

  private View llHelpView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is absent or of another type, and the description string
    // names the field in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    // One lookup serves both the field and the click handler, so the cast field and the listener
    // share the same view.
    view = Utils.findRequiredView(source, R.id.ll_aggreement_rules, "field 'mLlAggreementRules' and method 'onViewClicked'");
    target.mLlAggreementRules = Utils.castView(view, R.id.ll_aggreement_rules, "field 'mLlAggreementRules'", LinearLayout.class);
    llAggreementRulesView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No click handler here; the version row's listener is on the enclosing layout below.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_version, "field 'mLlSettingVersion' and method 'onViewClicked'");
    target.mLlSettingVersion = Utils.castView(view, R.id.ll_setting_version, "field 'mLlSettingVersion'", LinearLayout.class);
    llSettingVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'mLlAboutUs' and method 'onViewClicked'");
    target.mLlAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'mLlAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sing_out, "field 'mBtnSingOut' and method 'onViewClicked'");
    target.mBtnSingOut = Utils.castView(view, R.id.btn_sing_out, "field 'mBtnSingOut'", Button.class);
    btnSingOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only looked up; help clicks are taken by the ll_help layout.
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'mLlHelp' and method 'onViewClicked'");
    target.mLlHelp = Utils.castView(view, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field so the nulling below still reaches the
    // activity.
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later unbind call hits the guard above.
    this.target = null;

    target.mTitle = null;
    target.mLlAggreementRules = null;
    target.mTvVersion = null;
    target.mLlSettingVersion = null;
    target.mLlAboutUs = null;
    target.mBtnSingOut = null;
    target.mTvHelp = null;
    target.mLlHelp = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity.
    llAggreementRulesView.setOnClickListener(null);
    llAggreementRulesView = null;
    llSettingVersionView.setOnClickListener(null);
    llSettingVersionView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    btnSingOutView.setOnClickListener(null);
    btnSingOutView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
  }
}
