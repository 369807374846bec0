/*
 * Shows the store promotion screen as a fragment, using the same layout and ExtensionPresenter as
 * ExtensionActivity. It asks the presenter to load promotion info, which arrives through
 * showPromoteInfo; that call fills the store and user names and keeps the info for the click
 * handlers. The poster and link actions wait for that info, while the barcode, user and order
 * entries open at once. The right button on the title bar opens settings. No user is read at
 * start, so the names are filled only when loading completes.
 */
package com.zalterix.rental.operator.module.extension;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.PromoteInfoBean;
import com.zalterix.rental.operator.module.extension.codepromotion.CodePromotionActivity;
import com.zalterix.rental.operator.module.extension.order.OrderPromotionActivity;
import com.zalterix.rental.operator.module.extension.post.PostPromotionActivity;
import com.zalterix.rental.operator.module.extension.user.UserPromotionActivity;
import com.zalterix.rental.operator.module.setting.SettingActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 门店推广
 */
public class ExtensionFragment extends AppBaseFragment<ExtensionPresenter> implements ExtensionView {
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
   * 推广信息
   */
  private PromoteInfoBean promoteInfo;

  @Override
  protected ExtensionPresenter createPresenter() {
    return new ExtensionPresenter();
  }

  @Override
  public int getContentViewId() {
    // Reuses the activity's layout, so the bound ids are the same ones ExtensionActivity uses.
    return R.layout.activity_extension;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Starts the load without waiting for it, so promoteInfo stays null until showPromoteInfo
    // runs.
    mPresenter.loadPromoteInfo();
  }

  @Override
  protected void initUI(View contentView) {
    // Only the right button is handled here, so unlike the activity this screen does not close
    // itself from the title bar.
    mTitle.setListener((view, action, extra) -> {
      if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
        SettingActivity.start(getContext());
      }
    });
  }

  @OnClick({R.id.ll_post, R.id.ll_barcode, R.id.ll_link, R.id.tv_extends_user, R.id.tv_extends_order})
  public void onViewClicked(View view) {
    // Any id that is not listed falls through the switch and has no effect.
    switch (view.getId()) {
      case R.id.ll_post:
        // A tap does nothing until promotion info has loaded, because the poster comes from it.
        if (promoteInfo != null) {
          PostPromotionActivity.start(getContext(), promoteInfo.getPoster());
        }
        break;
      case R.id.ll_barcode:
        CodePromotionActivity.start(getContext());
        break;
      case R.id.ll_link:
        if (promoteInfo != null) {
          // Copies the promotion URL as plain text labelled "link" and then confirms with a toast.
          // This relies on getContext(), which is only available while the fragment is attached.
          ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
          // 将文本内容放到系统剪贴板里。
          cm.setPrimaryClip(ClipData.newPlainText("link", promoteInfo.getPromotionUrl()));
          showShortToast("已复制链接");
        }
        break;
      case R.id.tv_extends_user:
        UserPromotionActivity.start(getContext());
        break;
      case R.id.tv_extends_order:
        OrderPromotionActivity.start(getContext());
        break;
    }
  }

  @Override
  public void showPromoteInfo(PromoteInfoBean infoBean) {
    // Stores even a null bean, which turns the poster and link taps back into no-ops.
    this.promoteInfo = infoBean;
    if (infoBean != null) {
      mTvStoreName.setText(infoBean.getStoreName());
      // Reads the name through promoteInfo, which was just set to infoBean, so both calls use the
      // same bean.
      mTvUsername.setText(promoteInfo.getName());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
