/*
 * Shows one store's details from a StoreBean passed in by start() and offers calling or navigating
 * to it. initData fills in the name, address and opening hours and copies the coordinates and
 * address into fields. Navigation first asks for location permission, then the presenter finds the
 * current position and address and calls back navigateTo, which pairs that origin with the saved
 * store destination. Calling goes through a confirm dialog before dialing.
 */
package com.zalterix.rental.operator.module.car.store.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.util.MapNavigator;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

/**
 * 类描述：门店详情
 */
public class StoreDetailActivity extends AppBaseActivity<StoreDetailPresenter> implements StoreDetailView {

  @BindView(R.id.title)
  CommonTitleBar mTitle;
  @BindView(R.id.tv_store_name)
  TextView mTvStoreName;
  @BindView(R.id.tv_address_detail)
  TextView mTvAddressDetail;
  @BindView(R.id.tv_business_time)
  TextView mTvBusinessTime;
  @BindView(R.id.tv_navigate_here)
  TextView mTvNavigateHere;
  @BindView(R.id.tv_contact_store)
  TextView mTvContactStore;

  /**
   * Destination of the navigation, set only in initData when the bean is present; otherwise
   * latitude and longitude stay 0.0 and address stays null.
   */
  private double latitude;
  private double longitude;
  private String address;
  /**
   * 当前门店
   */
  private StoreBean store;

  public static void start(Context context, StoreBean storeBean) {
    Intent i = new Intent(context, StoreDetailActivity.class);
    i.putExtra("KEY_STORE_BEAN", storeBean);
    context.startActivity(i);
  }

  @Override
  protected StoreDetailPresenter createPresenter() {
    return new StoreDetailPresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    store = getIntent().getParcelableExtra("KEY_STORE_BEAN");

    if (store != null) {
      // 门店名称
      mTvStoreName.setText(String.format("%s", StringUtils.nullToEmpty(store.getFranchiseeName())));

      // 门店地址
      if (!TextUtils.isEmpty(store.getAddress())) {
        mTvAddressDetail.setText(store.getAddress());
      }
      this.latitude = store.getLat();
      this.longitude = store.getLng();
      this.address = store.getAddress();

      // With openTime "09:00" and closeTime "21:00" this yields a leading space, the business_time
      // label, then "09:00—21:00"; the times are not checked, and String.format writes a null as
      // "null".
      mTvBusinessTime.setText(String.format(
              " %s%s—%s",
              getString(R.string.business_time),
              store.getOpenTime(),
              store.getCloseTime()));
    }
  }

  @Override
  protected void initUI(View rootView) {

    mTitle.setListener((view, action, entityData) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });

  }

  @OnClick({R.id.tv_contact_store, R.id.tv_navigate_here})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_contact_store:
        // With no store phone the click does nothing.
        if (TextUtils.isEmpty(store.getStorePhone())) {
          return;
        }

        ConfirmDialog dialog = new ConfirmDialog(this,
                "联系门店", "手机号：" + store.getStorePhone(), "取消", "呼叫");

        // Cancel only closes the dialog.
        dialog.setCancelListener(BaseDialog::dismissDialog);
        // The dialog is closed before dialing starts.
        dialog.setConfirmListener(baseDialog -> {
          baseDialog.dismissDialog();
          PhoneUtils.callPhone(store.getStorePhone());
        });
        dialog.show();

        break;
      case R.id.tv_navigate_here:
        // Both coarse and fine location are requested.
        PermissionRequest request = AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);


        // 授权后定位当前位置再导航
        request.onGranted(permissions -> mPresenter.locateCurrentAddress());

        // 权限被拒绝时不做处理
        request.onDenied(permissions -> {
        });

        // There is no break here; control falls into default, whose break ends the switch.
        request.start();
      default:
        break;
    }
  }

  @Override
  public void navigateTo(String originAddress,double originLat, double originLng){
      // Numbers become strings by concatenation, e.g. 31.2 becomes "31.2"; the order is origin
      // latitude and longitude, store latitude and longitude, then origin and store address.
      MapNavigator.navigate(this,originLat+"",originLng+"",latitude+"",longitude+"",originAddress,address);
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_store_detail;
  }
}
