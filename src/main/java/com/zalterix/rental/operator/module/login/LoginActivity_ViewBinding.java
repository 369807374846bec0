/*
 * Connects LoginActivity's widgets to their ids in the source view. Clicks on the login button,
 * agreement text, password switch and forgot-password link all go to onViewClicked through
 * debouncing listeners. The four clickable views are kept in fields so unbind can detach their
 * listeners. unbind also nulls the target's view fields and may run only once.
 */
package com.zalterix.rental.operator.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LoginActivity_ViewBinding implements
		Unbinder {
	private LoginActivity target;

	private View viewTvLogin;

	private View viewTvAgreeProtocol;

	private View viewIvSwitch;

	private View viewTvForgetPwd;

	/**
	 * Each required lookup throws if the id is missing or the view has the wrong type, and the
	 * quoted text names the field or method that needed it. tv_forget_pwd has no field on the
	 * target, only the click handler.
	 */
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
		view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
		target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", Button.class);
		viewTvLogin = view;
		// DebouncingOnClickListener ignores a second click that lands before its re-enable has run
		// on the main thread, so a double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_agree_protocol, "field 'mTvAgreeProtocol' and method 'onViewClicked'");
		target.mTvAgreeProtocol = Utils.castView(view, R.id.tv_agree_protocol, "field 'mTvAgreeProtocol'", TextView.class);
		viewTvAgreeProtocol = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
		target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onViewClicked'");
		target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
		viewIvSwitch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
		viewTvForgetPwd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		LoginActivity target = this.target;
		// A second unbind call throws here instead of running with a null target. target is
		// cleared before the fields so that this check holds.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mTvLogin = null;
		target.mTvAgreeProtocol = null;
		target.mEtAccount = null;
		target.mEtPwd = null;
		target.mIvSwitch = null;

		viewTvLogin.setOnClickListener(null);
		viewTvLogin = null;
		viewTvAgreeProtocol.setOnClickListener(null);
		viewTvAgreeProtocol = null;
		viewIvSwitch.setOnClickListener(null);
		viewIvSwitch = null;
		viewTvForgetPwd.setOnClickListener(null);
		viewTvForgetPwd = null;
	}
}
