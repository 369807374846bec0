/*
 * Fills the profile rows from AccountManager's current user in initData and answers row taps in
 * onViewClicked by view id. Sign-out goes through SettingPresenter.logout; its success comes back
 * through showLogoutSuccess, since this fragment implements SettingView. That callback toasts and
 * opens LoginActivity.
 */
package com.zalterix.rental.operator.module.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.customer.CustomerServiceActivity;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.zalterix.rental.operator.module.extension.ExtensionActivity;
import com.zalterix.rental.operator.module.login.LoginActivity;
import com.zalterix.rental.operator.module.setting.SettingPresenter;
import com.zalterix.rental.operator.module.setting.SettingView;
import com.zalterix.rental.operator.module.setting.protocol.ProtocolActivity;

/**
 * 我的：the signed-in user's store, name and phone, the version, and the help, rules, promotion,
 * version and sign-out rows. Signing out uses the settings' logout.
 */
public class MineFragment extends AppBaseFragment<SettingPresenter> implements SettingView {

    CommonTitleBar mTitle;
    TextView mTvStoreName;
    TextView mTvAdminName;
    TextView mTvPhone;
    TextView mTvHelp;
    TextView mTvVersion;
    TextView mTvSignOut;
    TextView mTvRule;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initUI(View rootView) {
        // A tab has nothing to go back to.
        mTitle.getLeftImageButton().setVisibility(View.GONE);
        // The same fixed version as the settings and about screens.
        mTvVersion.setText("V" + "2.8.0");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UserBean user = AccountManager.getInstance().getUser();
        // With no signed-in user the three rows keep whatever the layout sets; otherwise each
        // field goes through nullToEmpty before setText.
        if (user != null) {
            mTvStoreName.setText(StringUtils.nullToEmpty(user.getStoreName()));
            mTvAdminName.setText(StringUtils.nullToEmpty(user.getUserName()));
            mTvPhone.setText(StringUtils.nullToEmpty(user.getMobile()));
        }
    }

    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; any id not listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_help:
                CustomerServiceActivity.start(getActivity());
                break;
            case R.id.tv_rule:
                ProtocolActivity.start(getActivity());
                break;
            case R.id.ll_version:
                // As the settings' version row: a fixed message, no check.
                showShortToast("已是最新版本！");
                break;
            case R.id.tv_extend:
                Intent intent = new Intent(getActivity(), ExtensionActivity.class);
                // The current user is passed along under "USER_BEAN"; it is null when
                // AccountManager holds none.
                intent.putExtra("USER_BEAN", AccountManager.getInstance().getUser());
                startActivity(intent);
                break;
            case R.id.tv_sign_out:
                // Nothing else happens here; the screen changes only when the presenter calls
                // showLogoutSuccess back.
                mPresenter.logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLogoutSuccess(String content) {
        // The toast text is fixed. LoginActivity is started over the current activity, which is
        // not finished here.
        showShortToast("退出登录成功");
        LoginActivity.start(getActivity());
    }
}
