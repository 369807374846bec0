/*
 * Builds the main screen: initUI queues four tabs through addTab, hands them to CommonTabLayout,
 * then reveals each entry view and binds its tap to a screen start. initData then asks
 * MainPresenter to load and store the system config. When the signed-in user has no mobile, it
 * also opens BindMobileActivity over this screen. setTabData reads the tab lists only once, so a
 * tab added after that call would not appear.
 */
package com.zalterix.rental.operator.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.TabEntity;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.zalterix.rental.operator.module.login.bind.BindMobileActivity;

import java.util.ArrayList;

/**
 * 主页：bottom tabs for the fragments that have no other host, and a strip of entries to the
 * screens nothing else starts. Opened by LoginActivity after a login.
 */
public class MainActivity extends AppBaseActivity<MainPresenter> {

    /**
     * These two lists are kept parallel: entry i gives the title and icons of the tab that shows
     * fragment i. Only addTab appends, and it appends to both at once, so their sizes always
     * match.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initUI(View rootView) {
        // One line per tab, in display order.
        addTab(R.string.acc_tab_order, R.drawable.acc_tab_order_selected, R.drawable.acc_tab_order_normal, new com.zalterix.rental.operator.module.order.list.OrderListFragment());
        addTab(R.string.acc_tab_message, R.drawable.acc_tab_message_selected, R.drawable.acc_tab_message_normal, new com.zalterix.rental.operator.module.message.system.SystemMsgFragment());
        addTab(R.string.acc_tab_extension, R.drawable.acc_tab_extension_selected, R.drawable.acc_tab_extension_normal, new com.zalterix.rental.operator.module.extension.ExtensionFragment());
        addTab(R.string.acc_tab_mine, R.drawable.acc_tab_mine_selected, R.drawable.acc_tab_mine_normal, new com.zalterix.rental.operator.module.main.mine.MineFragment());
        // setTabData reads the lists as they stand, so every addTab must come before it; the
        // fragments swap inside R.id.fl_content.
        CommonTabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabData(tabEntities, this, R.id.fl_content, fragments);

        // One line per entry to a screen nothing else starts.
        addEntry(R.id.tv_entry_car_list, () -> com.zalterix.rental.operator.module.car.CarListActivity.launch(this));
        addEntry(R.id.tv_entry_contract_list, () -> com.zalterix.rental.operator.module.contract.list.ContractListActivity.start(this));
        // These four entries open the same list, each with its own status string; the unservice
        // entry below opens it through start, with no status.
        addEntry(R.id.tv_entry_wait_pick, () -> com.zalterix.rental.operator.module.order.unservice.UnServiceOrderListActivity.startWithStatus(this, "1"));
        addEntry(R.id.tv_entry_wait_return, () -> com.zalterix.rental.operator.module.order.unservice.UnServiceOrderListActivity.startWithStatus(this, "2"));
        addEntry(R.id.tv_entry_wait_settle, () -> com.zalterix.rental.operator.module.order.unservice.UnServiceOrderListActivity.startWithStatus(this, "3"));
        addEntry(R.id.tv_entry_completed, () -> com.zalterix.rental.operator.module.order.unservice.UnServiceOrderListActivity.startWithStatus(this, "4"));
        addEntry(R.id.tv_entry_unservice, () -> com.zalterix.rental.operator.module.order.unservice.UnServiceOrderListActivity.start(this));
        addEntry(R.id.tv_entry_message, () -> startActivity(new Intent(this, com.zalterix.rental.operator.module.message.MessageActivity.class)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // MainPresenter stores the config and calls nothing back on this screen, so the rest of
        // initData does not wait for it.
        mPresenter.loadSystemConfig();
        // A user without a bound mobile binds one first.
        UserBean user = AccountManager.getInstance().getUser();
        // A null user skips binding; a null or empty mobile counts as unbound. This activity is
        // not finished, so it stays beneath the bind screen.
        if (user != null && TextUtils.isEmpty(user.getMobile())) {
            Intent intent = new Intent(this, BindMobileActivity.class);
            intent.putExtra("PARAMS", user);
            startActivity(intent);
        }
    }

    private void addTab(int title, int selectedIcon, int unselectedIcon, Fragment fragment) {
        tabEntities.add(new TabEntity(getString(title), selectedIcon, unselectedIcon));
        fragments.add(fragment);
    }

    private void addEntry(int viewId, Runnable start) {
        // findViewById gives null for an id missing from activity_main, and setVisibility then
        // throws NullPointerException, so every id passed here must exist in that layout.
        View entry = findViewById(viewId);
        entry.setVisibility(View.VISIBLE);
        entry.setOnClickListener(v -> start.run());
    }
}
