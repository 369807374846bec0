/*
 * Shows the barcode image for one order and, while the screen is visible, lets the presenter keep
 * checking whether the order's deposit exemption has gone through. The order id arrives as an
 * intent extra set by start(). initData reads it, and it is passed to every presenter call.
 * onResume loads the code and starts polling, and onPause stops polling, so checks run only
 * between those two callbacks. Tapping the image or the refresh view reloads the code, while
 * submit runs a single check that reports failure to the user.
 */
package com.zalterix.rental.operator.module.order.zhima;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.AliBarcodeBean;
import com.torvato.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AliBarcodeActivity extends AppBaseActivity<AliBarcodePresenter> implements
        AliBarcodeView {

    @BindView(R.id.title)
    CommonTitleBar mTitle;

    @BindView(R.id.iv_code)
    ImageView mIvCode;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Null if the activity was started without the extra, since getStringExtra then returns null.
     */
    private String orderId;


    /**
     * The extra key must match the one initData reads, or orderId stays null.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, AliBarcodeActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ali_barcode;
    }

    @Override
    protected AliBarcodePresenter createPresenter() {
        return new AliBarcodePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Passed unchecked to the presenter, so a missing extra sends a null order id to the
        // server calls.
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((v, action, extra) -> {
            // Only the left title-bar button is handled; other title-bar actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });


    }


    @Override
    public void showCode(AliBarcodeBean aliBarcodeBean) {
        // A null bean leaves whatever image is already shown.
        if (aliBarcodeBean != null) {
            Glide.with(this)
                    .load(aliBarcodeBean.getCodeUrl())
                    .into(mIvCode);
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

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the 5-second timer so no checks run while the screen is hidden.
        mPresenter.stopPolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both calls run on every resume, so returning to the screen reloads the image and
        // restarts polling; startPolling disposes any earlier timer first.
        mPresenter.loadBarcode(orderId);
        mPresenter.startPolling(orderId);
    }

    @OnClick({R.id.tv_submit, R.id.iv_code,  R.id.tv_refresh})
    public void onViewClicked(View view) {
        // Returns early while isBtnBuffering() is true, so none of the three views acts on that
        // tap.
        if (isBtnBuffering()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_code:
            case R.id.tv_refresh:
                mPresenter.loadBarcode(orderId);//纯粹的展示二维码并刷新
                break;
            case R.id.tv_submit:
                // Passing true makes a failed check show a toast; polling passes false and fails
                // silently.
                mPresenter.checkFreeDeposit(orderId, true);//确定提交时展示状态
                break;
        }

    }
}
