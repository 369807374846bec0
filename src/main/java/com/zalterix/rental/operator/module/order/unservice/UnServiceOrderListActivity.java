/*
 * Hosts UnServiceOrderListFragment in a container layout and passes it the optional service status
 * from the launching intent. Back presses go to the fragment first, so a non-empty search is
 * cleared before the screen can close. The status bar is made transparent, and dark mode is turned
 * off through StatusBarUtils.
 */
package com.zalterix.rental.operator.module.order.unservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.torvato.mvp.MvpPresenter;
import com.torvato.utils.StatusBarUtils;

public class UnServiceOrderListActivity extends AppBaseActivity
{
    @BindView(R.id.fragment_content)
    FrameLayout mFragmentContent;

    /**
     * Opens the list without a status; the fragment then receives a null KEY_SERVICE_STATUS and
     * keeps its default title.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnServiceOrderListActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * 通过状态跳转
     *
     * @param context     只能使用Activity Context
     * @param serviceStatus 服务状态 1待取车 2待还车 3待结算 4已完成
     */
    public static void startWithStatus(Context context, String serviceStatus) {
        Intent intent = new Intent(context, UnServiceOrderListActivity.class);
        intent.putExtra("KEY_SERVICE_STATUS", serviceStatus);
        context.startActivity(intent);
    }
    

    @Override
    public int getContentViewId() {
        return R.layout.activity_container;
    }
    

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    /**
     * Assigned in onCreate from the restored fragment or a new one, so it is non-null once
     * onCreate has run.
     */
    private UnServiceOrderListFragment fragment;
    @Override
    public void onBackPressed() {
        // handleBackPress returns false after clearing the search text, which keeps this screen
        // open; only a true result lets the normal back handling run.
        if (fragment != null) {
            if (fragment.handleBackPress()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }

    @Override
    protected void initUI(View view)
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen keeps the fragment restored with it.
        fragment = (UnServiceOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (fragment == null) {
            // getStringExtra gives null when the screen was opened through start(), and the
            // fragment treats that as no status.
            fragment = UnServiceOrderListFragment.newInstance(getIntent().getStringExtra("KEY_SERVICE_STATUS"));
            addFragment(R.id.fragment_content, fragment);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        com.wuhenzhizao.titlebar.statusbar.StatusBarUtils.transparentStatusBar(getWindow());
        StatusBarUtils.setDarkMode(this, false);
    }

}
