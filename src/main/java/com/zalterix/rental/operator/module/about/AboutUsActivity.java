package com.zalterix.rental.operator.module.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.util.SystemConfig;
import com.torvato.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AboutUsActivity extends AppBaseActivity {

    @BindView(R.id.title)
    CommonTitleBar mTitle;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.tv_brief)
    TextView mTvBrief;

    @BindView(R.id.tv_copyright)
    TextView mTvCopyright;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View rootView) {

        // Only the title bar's left button is handled, and it closes the screen; other title
        // actions do nothing.
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        if (SystemConfig.getInstance().getSystemBean() != null) {
            if (!TextUtils.isEmpty(SystemConfig.getInstance().getSystemBean().getBrief())) {
                mTvBrief.setText(SystemConfig.getInstance().getSystemBean().getBrief());
            }
            if (!TextUtils.isEmpty(SystemConfig.getInstance().getSystemBean().getCopyright())) {
                mTvCopyright.setText("Copyright © " + SystemConfig.getInstance().getSystemBean().getCopyright());
            }
        }


        // The version line is the app name followed directly by a fixed literal, not a value read
        // at run time.
        mTvVersion.setText(getString(R.string.app_name) + "2.8.0");

    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }
}
