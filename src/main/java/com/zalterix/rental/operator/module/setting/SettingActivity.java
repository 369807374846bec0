/*
 * Settings screen that shows a fixed version label, opens the protocol, about-us and
 * customer-service screens, and logs out through the presenter. The sign-out button is visible
 * only when RetrofitRequestTool holds a non-empty token at initUI time. It is hidden again once
 * the presenter reports a successful logout. The version row makes no request; it only shows a
 * toast.
 */
package com.zalterix.rental.operator.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.about.AboutUsActivity;
import com.zalterix.rental.operator.module.customer.CustomerServiceActivity;
import com.zalterix.rental.operator.module.setting.protocol.ProtocolActivity;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.NetworkErrorHandler;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 设置主页
 */
public class SettingActivity extends AppBaseActivity<SettingPresenter> implements SettingView {
    /**
     * Bound through SettingActivity_ViewBinding, which also wires the click handler below.
     */
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.ll_aggreement_rules)
    LinearLayout mLlAggreementRules;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_setting_version)
    LinearLayout mLlSettingVersion;
    @BindView(R.id.ll_about_us)
    LinearLayout mLlAboutUs;
    @BindView(R.id.btn_sing_out)
    Button mBtnSingOut;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    @BindView(R.id.ll_help)
    LinearLayout mLlHelp;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View view) {
        // Only the left title-bar button is handled, and it closes the screen.
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The version number is fixed in this line rather than read from the package info.
        mTvVersion.setText(String.format("%s%s", getString(R.string.version_name), "2.8.0"));
        // A null or empty token hides the button, so signed-out users cannot trigger a logout.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken())) {
            mBtnSingOut.setVisibility(View.VISIBLE);
        } else {
            mBtnSingOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLogoutSuccess(String content) {
        // Ignores the server's content and shows a fixed message.
        NetworkErrorHandler.showToast("退出登录成功");
        mBtnSingOut.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through the generated
        // binding class.
        ButterKnife.bind(this);
    }

    /**
     * Every listed id routes here; the default branch ignores any other id.
     */
    @OnClick({R.id.ll_aggreement_rules, R.id.ll_setting_version, R.id.ll_about_us, R.id.btn_sing_out, R.id.ll_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_aggreement_rules:
                ProtocolActivity.start(this);
                break;
            case R.id.ll_setting_version:
                showShortToast("已是最新版本！");
                break;
            case R.id.ll_about_us:
                AboutUsActivity.launch(this);
                break;
            case R.id.btn_sing_out:
                // Only starts the request; the button is hidden later, in showLogoutSuccess.
                mPresenter.logout();
                break;
            case R.id.ll_help:
                CustomerServiceActivity.start(this);
                break;
            default:
                break;
        }
    }
}
