/*
 * Shows a support screen with a vertical list of common problems and a horizontal strip of contact
 * entries. initUI builds both adapters and sets the title bar's left button to finish the screen.
 * initData asks the presenter to load both lists, and the presenter hands the results back through
 * showCommonProblems and showCustomerServices, which fill the adapters. Those callbacks write into
 * the adapters, so they rely on initUI having run first. Both adapters send clicks here: a problem
 * opens its page in WebActivity, a contact keyed serverPhone is dialed after a confirmation
 * dialog, and any other contact's value is copied to the clipboard.
 */
package com.zalterix.rental.operator.module.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.customer.adapter.CommonProblemAdapter;
import com.zalterix.rental.operator.module.customer.adapter.CustomerServiceAdapter;
import com.zalterix.rental.operator.module.data.bean.CommonProblemBean;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;
import com.torvato.utils.NetworkErrorHandler;
import com.torvato.utils.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * @describe 客服
 */

public class CustomerServiceActivity extends AppBaseActivity<CustomerServicePresenter> implements CustomerServiceView, OnItemClickListener {


    /**
     * Filled by CustomerServiceActivity_ViewBinding from the layout, so these ids must exist there
     * with these view types.
     */
    @BindView(R.id.title)
    CommonTitleBar         mTitle;       //标题栏
    @BindView(R.id.rv_common_problem)
    RecyclerView           mRvCommonProblem;
    @BindView(R.id.rv_customer_list)
    RecyclerView           mRvCustomerList;

    /**
     * Created in initUI and null until then; the show methods and onItemClick use them afterwards.
     */
    private CustomerServiceAdapter customerServiceAdapter;
    private CommonProblemAdapter   commonProblemAdapter;

    /**
     * Opens the screen with no extras, because everything it shows is loaded by the presenter.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    /**
     * 复制到粘贴板
     */
    public void copyToClipboard(Context context, String text) {
        // The clip is labelled with the app name. If no clipboard service is returned, nothing is
        // copied and no toast appears.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.app_name), text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            NetworkErrorHandler.showToast("已成功复制到粘贴板!");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The two requests run independently, so either list may be filled first.
        mPresenter.loadCommonProblems();
        mPresenter.loadCustomerServices();
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        customerServiceAdapter = new CustomerServiceAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Contacts scroll sideways, while the problem list below keeps the default vertical
        // layout.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCustomerList.setLayoutManager(manager);
        mRvCustomerList.setNestedScrollingEnabled(false);
        // One listener serves both lists, and onItemClick tells them apart by adapter class.
        customerServiceAdapter.setOnItemClickListener(CustomerServiceActivity.this);
        mRvCustomerList.setAdapter(customerServiceAdapter);

        commonProblemAdapter = new CommonProblemAdapter();
        mRvCommonProblem.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonProblem.setNestedScrollingEnabled(false);
        commonProblemAdapter.setOnItemClickListener(CustomerServiceActivity.this);
        mRvCommonProblem.setAdapter(commonProblemAdapter);

    }

    @Override
    protected CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    public void showCommonProblems(List<CommonProblemBean> commonProblemBeans) {
        // A null or empty result leaves the current items in place instead of clearing them. For
        // example, a reload that returns zero problems keeps the earlier list on screen.
        if (commonProblemBeans != null && commonProblemBeans.size() > 0) {
            commonProblemAdapter.setNewInstance(commonProblemBeans);
        }
    }

    @Override
    public void showCustomerServices(List<CustomerServiceBean> customerServiceBeans) {
        if (customerServiceBeans != null && customerServiceBeans.size() > 0) {
            customerServiceAdapter.setNewInstance(customerServiceBeans);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Any adapter that is not a CommonProblemAdapter is treated as the contact list, so its
        // items are cast to CustomerServiceBean.
        if (adapter instanceof CommonProblemAdapter) {
            //常见问题点击事件
            final CommonProblemBean commonProblemBean = (CommonProblemBean) adapter.getData().get(position);
            WebActivity.start(CustomerServiceActivity.this, commonProblemBean.getTitle(), commonProblemBean.getUrl());
        } else {
            //客服点击事件
            final CustomerServiceBean customerServiceBean = (CustomerServiceBean) adapter.getData().get(position);
            if (customerServiceBean != null) {
                // The constant is compared first, so a null key falls through to copying instead
                // of throwing.
                if ("serverPhone".equals(customerServiceBean.getKey())) {
                    //客服电话
                    ConfirmDialog dialog = new ConfirmDialog(this, null, "是否拨打电话：" + customerServiceBean.getValue(), "取消", "呼叫");
                    dialog.setCancelListener(BaseDialog::dismissDialog);
                    // The dialog is dismissed before the call is placed, and the number dialed is
                    // the same value shown in the message.
                    dialog.setConfirmListener(baseDialog -> {
                        baseDialog.dismissDialog();
                        PhoneUtils.callPhone(customerServiceBean.getValue());
                    });
                    dialog.show();
                } else {
                    // Keys such as wechat or qq end here and copy the value shown in the row.
                    copyToClipboard(this, customerServiceBean.getValue());
                }
            }
        }
    }
}
