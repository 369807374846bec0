/*
 * Hosts a ViewPager of promoted orders with three tabs, one per order status, labelled by a
 * TabLayout. The page has no presenter and loads nothing itself. initUI wires the title bar's back
 * button and attaches StatusPagerAdapter, which creates an OrderPromotionFragment for each tab,
 * and each fragment loads its own list.
 */
package com.zalterix.rental.operator.module.extension.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.torvato.mvp.MvpPresenter;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @描述: 我的推广页面
 */

public class OrderPromotionActivity extends AppBaseActivity {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabPromotion;
    @BindView(R.id.view_pager)
    ViewPager mVpPromotion;

    /**
     * 启动类
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderPromotionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returning null matches the empty initData, which makes no presenter calls.
        return null;
    }

    @Override
    protected void initUI(View rootView) {
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // Once linked, the TabLayout builds its tabs from the adapter's getPageTitle values when
        // the adapter is set on the next line.
        mTabPromotion.setupWithViewPager(mVpPromotion);
        mVpPromotion.setAdapter(new StatusPagerAdapter(getSupportFragmentManager()));
        mVpPromotion.setCurrentItem(0);

    }

    /**
     * 订单分页适配器
     */
    private static class StatusPagerAdapter extends FragmentPagerAdapter {
        /**
         * 分页标题
         */
        private String[] titles = {"进行中", "已结算", "已取消"};

        StatusPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page's fragment is resumed, so only that
            // fragment's onResume refresh runs when the user switches tabs.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // The tab count comes from titles. A new title also needs a case in getItem, or it falls
            // back to status 1.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays within 0 to 2 because getCount limits the pager to titles.length
            // pages.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Position maps to order status by adding one: position 0 gives status 1 (进行中), and
            // position 2 gives 3 (已取消).
            switch (position) {
                //进行中
                case 0:
                    return OrderPromotionFragment.newInstance( 1);
                //已结算
                case 1:
                    return OrderPromotionFragment.newInstance( 2);
                //已取消
                case 2:
                    return OrderPromotionFragment.newInstance( 3);
                default:
                    return OrderPromotionFragment.newInstance( 1);
            }
        }
    }
}
