/*
 * Connects BindMobileActivity's title, mobile and code fields and its two clickable views, the
 * code button and the bind button, to their ids. Clicks on those two buttons go to onViewClicked
 * through debouncing listeners. unbind clears the target's fields and the listeners, and throws if
 * it is called twice.
 */
package com.zalterix.rental.operator.module.login.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BindMobileActivity_ViewBinding implements
		Unbinder {
	private BindMobileActivity target;

	private View viewTvCode;

	private View viewTvLogin;

	/**
	 * Required lookups throw when an id is missing from the layout or has the wrong type, naming
	 * the field in the message. tv_code and tv_login are kept in fields so unbind can remove their
	 * listeners.
	 */
	public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
		this.target = target;

		View view;
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
		target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
		target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
		target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
		viewTvCode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
		target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
		viewTvLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		BindMobileActivity target = this.target;
		// Guards against a second unbind. target is nulled first, then each view field and each
		// listener.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mEtMobile = null;
		target.mEtCode = null;
		target.mTvCode = null;
		target.mTvLogin = null;

		viewTvCode.setOnClickListener(null);
		viewTvCode = null;
		viewTvLogin.setOnClickListener(null);
		viewTvLogin = null;
	}
}
