/*
 * Host screen for order search. It opens with no transition animation, inflates a bare container
 * and places OrderListFragment into it on first creation. The activity has no presenter of its
 * own; the fragment does all the work. The status bar is made transparent with dark mode turned
 * off.
 */
package com.zalterix.rental.operator.module.order.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.torvato.mvp.MvpPresenter;
import com.torvato.utils.StatusBarUtils;

public class SearchOrderActivity extends AppBaseActivity {
    @BindView(R.id.fragment_content)
    FrameLayout mFragmentContent;

    /**
     * overridePendingTransition(0, 0) right after startActivity suppresses the opening animation.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchOrderActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // No presenter; the activity only hosts the fragment.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initUI(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void setStatusBar() {
        // This StatusBarUtils is the title bar library's, fully qualified to avoid clashing with
        // the imported utility of the same name used on the next line.
        com.wuhenzhizao.titlebar.statusbar.StatusBarUtils.transparentStatusBar(getWindow());
        StatusBarUtils.setDarkMode(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.id.fragment_content must exist in activity_container. The view binding also requires
        // it. A recreated screen keeps the fragment restored with it.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_content, OrderListFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
