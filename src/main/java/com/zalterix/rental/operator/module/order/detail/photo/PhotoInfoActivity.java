/*
 * Hosts the photo screen for one order. `open` packs an order id and an order bean into the
 * intent, and `getIntentData` reads them back. `initUI` passes both to a single
 * `PhotoInfoFragment`, shown in a `ViewPager` linked to a `TabLayout`. The activity loads no data
 * itself, since fetching is left to the fragment, and it stays registered with `RxBus` from
 * `onCreate` until `onDestroy`.
 */
package com.zalterix.rental.operator.module.order.detail.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.torvato.mvp.MvpPresenter;
import com.torvato.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class PhotoInfoActivity extends AppBaseActivity {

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

    /**
     * Pages served by the pager adapter: `getCount` and `getItem` read this list, so its size sets
     * the number of tabs and must not exceed the length of the titles array.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private String orderId;
    private OrderBean orderBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // These keys must match the ones written by `open`; either value is null if the caller
        // left it out.
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        orderBean = getIntent().getParcelableExtra("KEY_ORDER_BEAN");
    }

    @Override
    protected void initUI(View rootView) {

        mTitle.setListener((v, action, extra) -> {
            // Only the left button closes the screen; every other title-bar action is ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mTitle.getCenterTextView().setText(getString(R.string.check_car_info));

        // The fragment is added before the adapter is set, so `getCount` already sees one page
        // when the pager first asks.
        fragments.add(PhotoInfoFragment.newInstance(orderId, orderBean));
        // Linking the tabs before `setAdapter` works because the `TabLayout` rebuilds its tabs
        // when the pager's adapter changes.
        mTabLayout.setupWithViewPager(mViewPager);
        // `getPageTitle` indexes this array by page position, so every fragment added to the list
        // needs a title here or that call throws `ArrayIndexOutOfBoundsException`.
        String[] titles = {getString(R.string.check_car_info),};
        // With this behavior only the visible fragment reaches the resumed state, which matters
        // because `PhotoInfoFragment` loads its data in `onResume`.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(final int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(final int position) {
                return titles[position];
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Position 0 shows the left view and hides the right one, and any other position
                // swaps them. `INVISIBLE` keeps each view's space, so the layout does not shift.
                if (tab.getPosition() == 0) {
                    mViewLeft.setVisibility(View.VISIBLE);
                    mViewRight.setVisibility(View.INVISIBLE);
                } else {
                    mViewLeft.setVisibility(View.INVISIBLE);
                    mViewRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after `super.onCreate` and unregistered in `onDestroy`; without the matching
        // unregister the bus would keep a reference to the finished activity.
        com.hwangjr.rxbus.RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    /**
     * The extra keys written here are the ones `getIntentData` reads, so changing one means
     * changing both.
     */
    public static void open(Context context, String orderId, OrderBean orderBean) {
        Intent intent = new Intent(context, PhotoInfoActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_ORDER_BEAN", orderBean);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        // Makes the window's status bar transparent, then passes false to the status bar dark-mode
        // setting for this activity.
        com.wuhenzhizao.titlebar.statusbar.StatusBarUtils.transparentStatusBar(this.getWindow());
        StatusBarUtils.setDarkMode(this, false);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }
}
