/*
 * Shows the store promotion screen as an activity. It reads a UserBean from the launching intent
 * to fill the store and user names right away, then asks ExtensionPresenter to load promotion
 * info. That info arrives through showPromoteInfo, overwrites both names and is kept for the click
 * handlers. The poster and link rows do nothing until it has arrived, while the barcode, user and
 * order entries open their screens at once. The left button on the title bar closes the activity.
 */
package com.zalterix.rental.operator.module.extension;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.PromoteInfoBean;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.zalterix.rental.operator.module.extension.codepromotion.CodePromotionActivity;
import com.zalterix.rental.operator.module.extension.order.OrderPromotionActivity;
import com.zalterix.rental.operator.module.extension.post.PostPromotionActivity;
import com.zalterix.rental.operator.module.extension.user.UserPromotionActivity;
import com.torvato.utils.StatusBarUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 推广
 */
public class ExtensionActivity extends AppBaseActivity<ExtensionPresenter> implements ExtensionView {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.ll_post)
    LinearLayout mLlPost;
    @BindView(R.id.tv_barcode)
    TextView mTvBarcode;
    @BindView(R.id.ll_barcode)
    LinearLayout mLlBarcode;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.ll_link)
    LinearLayout mLlLink;
    @BindView(R.id.ll_extends)
    LinearLayout mLlExtends;
    @BindView(R.id.tv_extends_user)
    TextView mTvExtendsUser;
    @BindView(R.id.tv_extends_order)
    TextView mTvExtendsOrder;

    /**
     * Comes from the launching intent and is only used to fill the names before the promotion info
     * loads.
     */
    private UserBean userBean;

    /**
     * 推广信息
     */
    private PromoteInfoBean promoteInfo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_extension;
    }

    @Override
    protected ExtensionPresenter createPresenter() {
        return new ExtensionPresenter();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // Reads the "USER_BEAN" extra, which is null when the extra is absent; initUI checks for
        // that.
        userBean = getIntent().getParcelableExtra("USER_BEAN");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the load without waiting for it. The result reaches showPromoteInfo later, so
        // promoteInfo stays null until then.
        mPresenter.loadPromoteInfo();
    }

    @Override
    protected void initUI(View contentView) {
        // Only the left button is handled; every other title bar action is ignored.
        mTitle.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // The names are filled from the intent's user only when one was passed. Once promotion
        // info arrives, showPromoteInfo replaces both names.
        if (userBean != null) {
            mTvStoreName.setText(userBean.getStoreName());
            mTvUsername.setText(userBean.getUserName());
        }

        mTitle.getLeftImageButton().setImageResource(R.drawable.icon_back_arrow);
        mTitle.getLeftImageButton().setBackgroundResource(R.drawable.shape_back_bg);
    }

    @OnClick({R.id.ll_post, R.id.ll_barcode, R.id.ll_link, R.id.tv_extends_user, R.id.tv_extends_order})
    public void onViewClicked(View view) {
        // Any id that is not listed falls through the switch and has no effect.
        switch (view.getId()) {
            case R.id.ll_post:
                // A tap is ignored until promotion info has loaded, because the poster comes from
                // it.
                if (promoteInfo != null) {
                    PostPromotionActivity.start(this, promoteInfo.getPoster());
                }
                break;
            case R.id.ll_barcode:
                CodePromotionActivity.start(this);
                break;
            case R.id.ll_link:
                if (promoteInfo != null) {
                    // Copies the promotion URL as plain text labelled "link" and confirms with a
                    // toast. A tap before loading copies nothing and shows no toast.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("link", promoteInfo.getPromotionUrl()));
                    showShortToast("已复制链接");
                }
                break;
            case R.id.tv_extends_user:
                UserPromotionActivity.start(this);
                break;
            case R.id.tv_extends_order:
                OrderPromotionActivity.start(this);
                break;
        }
    }

    @Override
    public void showPromoteInfo(PromoteInfoBean infoBean) {
        // Stores the bean even when it is null, which turns the poster and link taps back into
        // no-ops.
        this.promoteInfo = infoBean;
        if (infoBean != null) {
            mTvStoreName.setText(infoBean.getStoreName());
            // Reads the name through promoteInfo, which was just set to infoBean, so both calls
            // use the same bean.
            mTvUsername.setText(promoteInfo.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDarkMode(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
