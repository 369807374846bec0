/*
 * Shows an order's deposit details as a two-page tabbed pager. launch packs the order id and
 * source type into the intent, and getIntentData reads them back. initUI hands both values to a
 * pager adapter that builds one DepositDetailFragment per page, with deposit type 1 for the first
 * page and 2 for the second. The source type reaches the fragments unchanged, and they use it.
 */
package com.zalterix.rental.operator.module.order.deposit.detail;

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

public class DepositDetailActivity extends AppBaseActivity {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Read from KEY_SOURCE_TYPE and set to 1 when the extra is absent; forwarded untouched to each
     * page.
     */
    private int sourceType;

    public String orderId;

    /**
     * Starts the screen; a null orderId is passed along, and the pages then skip their load
     * request.
     */
    public static void launch(Context context, String orderId, int sourceType) {
        Intent intent = new Intent(context, DepositDetailActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_SOURCE_TYPE", sourceType);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        sourceType = getIntent().getIntExtra("KEY_SOURCE_TYPE", 1);
    }

    @Override
    protected void initUI(View view) {
        // Only the title bar's left-button action closes the screen; all other actions are ignored.
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON){
                finish();
            }
        });
        mTitle.getCenterTextView().setText("押金明细");

        // Linked before the adapter is set; setupWithViewPager listens for adapter changes, so the
        // tabs are built from getPageTitle once the adapter below arrives.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new DepositPagerAdapter(getSupportFragmentManager(),orderId,sourceType));
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        // The layout must contain title, tab_layout and view_pager, which the binding looks up as
        // required views.
        return R.layout.activity_promotion;
    }

    private static class DepositPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = {"车辆押金","违章押金"};
        private final String orderId;
        private final int sourceType;

        DepositPagerAdapter(FragmentManager fm, String orderId, int sourceType) {
            // With this behavior only the visible page is resumed; the other page stays at most
            // started.
            super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.orderId = orderId;
            this.sourceType = sourceType;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Position 1 maps to deposit type 2 and every other position to type 1, so the page order
         * must match the order of titles.
         */
        @Override
        public Fragment getItem(int position) {
            //根据不同的position 显示不同的fragment
            if (position == 1){
                return DepositDetailFragment.newInstance(orderId,2,sourceType);
            }
            return DepositDetailFragment.newInstance(orderId,1,sourceType);
        }
    }

}
