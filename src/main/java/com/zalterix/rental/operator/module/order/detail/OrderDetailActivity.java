/*
 * Shows an order's details in a tabbed pager for the order id passed to launch. initUI builds the
 * fragment list and attaches a pager adapter that takes pages from that list and titles from a
 * fixed two-entry array. It also swaps two indicator views when a tab is selected. The activity
 * registers with RxBus when created, unregisters when destroyed, and draws under a transparent
 * status bar.
 */
package com.zalterix.rental.operator.module.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.torvato.mvp.MvpPresenter;
import com.torvato.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class OrderDetailActivity extends AppBaseActivity {

    private String orderId;

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.view_left)
    View mViewLeft;
    @BindView(R.id.view_right)
    View mViewRight;
    @BindView(R.id.ll_tab_layout)
    FrameLayout mLlTabLayout;

    /**
     * Owned by the activity; the adapter's count and pages come straight from this list, so a page
     * exists only for each fragment added in initUI.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
    }

    @Override
    protected void initUI(View view) {

        // Only the title bar's left-button action closes the screen.
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON){
                finish();
            }
        });

        // Only one fragment is added, so getCount returns 1 and only tabTitles[0] is read.
        fragments.add(OrderDetailFragment.newInstance(orderId));
        mTabLayout.setupWithViewPager(mViewPager);
        String[] tabTitles = {
                getString(R.string.order_base_info),
                getString(R.string.check_car_info)
        };
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for a
        // position, so on first creation the list entries are the instances it attaches.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // Position 0 shows the left indicator and hides the right; any other position does the
        // reverse, using INVISIBLE so the layout keeps its size.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mViewLeft.setVisibility(View.VISIBLE);
                    mViewRight.setVisibility(View.INVISIBLE);
                } else {
                    mViewLeft.setVisibility(View.INVISIBLE);
                    mViewRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the bus holds no reference to the activity after
        // it is destroyed.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        // The fully qualified name is needed because the imported StatusBarUtils has the same
        // simple name.
        com.wuhenzhizao.titlebar.statusbar.StatusBarUtils.transparentStatusBar(getWindow());
        StatusBarUtils.setDarkMode(this, false);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }
}
