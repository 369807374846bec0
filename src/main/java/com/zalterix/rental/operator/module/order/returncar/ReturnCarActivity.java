/*
 * Shows the fare summary for returning a rental order and collects the amounts the operator enters
 * before moving on to the photo step. start() puts the order id in the intent, getIntentData reads
 * it back, and initData asks ReturnCarPresenter to load the fare, which arrives in showReturnFare.
 * showReturnFare fills the summary lines, caches the order code and shows the form that code calls
 * for; afterTextChanged and onViewClicked both branch on that cached code. The activity stays
 * registered on RxBus from initUI until onDestroy so a CLOSE_ACTIVITY event can finish it.
 */
package com.zalterix.rental.operator.module.order.returncar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.event.CommonEvent;
import com.zalterix.rental.operator.module.data.bean.ReturnOrderFare;
import com.zalterix.rental.operator.module.order.takecar.photo.PhotoRemarkActivity;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.SpanTextBuilder.SpannableBuilder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReturnCarActivity extends AppBaseActivity<ReturnCarPresenter> implements ReturnCarView, TextWatcher {
    /**
     * The id goes under KEY_ORDER_ID, the same key getIntentData reads, so changing one key means
     * changing the other.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, ReturnCarActivity.class);
        starter.putExtra("KEY_ORDER_ID", orderId);
        context.startActivity(starter);
    }

    @BindView(R.id.title)
    CommonTitleBar mTitle;

    @BindView(R.id.tv_return_car_date)
    TextView mTvReturnCarDate;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_car_rental_fee)
    TextView mTvCarRentalFee;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_prepay)
    TextView mTvPrepay;
    @BindView(R.id.tv_actual_rental_fee)
    TextView mTvActualRentalFee;
    @BindView(R.id.et_early_return_car)
    EditText mEtEarlyReturnCar;
    @BindView(R.id.ll_early_return_car)
    LinearLayout mLlEarlyReturnCar;
    @BindView(R.id.tv_return_fee_big)
    TextView mTvReturnFeeBig;
    @BindView(R.id.et_pay_bak)
    EditText mEtDelayFare;
    @BindView(R.id.ll_pay_back)
    LinearLayout mLlPayBack;
    @BindView(R.id.et_pick_up)
    EditText mEtPickUp;
    @BindView(R.id.ll_pick_up_fee)
    LinearLayout mLlPickUpFee;
    @BindView(R.id.tv_pick_up_fee_error)
    TextView mTvPickUpFeeError;
    @BindView(R.id.tv_submit)
    Button mTvSubmit;
    @BindView(R.id.rb_add)
    RadioButton mRbAdd;
    @BindView(R.id.rb_reduce)
    RadioButton mRbReduce;
    @BindView(R.id.et_other)
    EditText mEtOther;
    @BindView(R.id.ll_other_fare)
    LinearLayout mLlOtherFare;
    @BindView(R.id.rg_fare)
    RadioGroup mRgFare;
    private double advanceFare;
    /**
     * Cached by showReturnFare; while it is still 0, before the fare arrives, no case in
     * afterTextChanged or onViewClicked matches, so a submit then sends "0" with an empty amount.
     */
    private int orderCode;

    private String orderId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_return_car;
    }

    @Override
    protected ReturnCarPresenter createPresenter() {
        return new ReturnCarPresenter();
    }

    @Override
    protected void getIntentData(Intent intent, boolean newIntent) {
        super.getIntentData(intent, newIntent);
        // Reads the id written by start(); it is null when the activity is launched without that
        // extra.
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With a null or empty id no request is made and the fare views keep their layout
        // defaults.
        if (!TextUtils.isEmpty(orderId)) {
            mPresenter.loadOrderFare(orderId);
        }
    }

    @Override
    protected void initUI(View rootView) {
        mTitle.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Paired with the unregister in onDestroy; while registered, a CLOSE_ACTIVITY CommonEvent
        // closes this screen.
        RxBus.get().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ADJUST_PAN shifts the window so the focused amount field stays above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void showReturnFare(ReturnOrderFare orderFare) {
        // Double.valueOf throws NumberFormatException if the advance fare string is not numeric,
        // so a bad value fails here before any view is filled.
        advanceFare = Double.valueOf(orderFare.getAdvanceFare());
        orderCode = orderFare.getOrderCode();
        // Each summary line is a resource label followed by the value with its colour changed,
        // e.g. the rental fee label then "120" + "元".
        SpannableBuilder returnCarDate = SpanTextBuilder.getBuilder(getString(R.string.return_car_date));
        returnCarDate.append(orderFare.getActualReturnTime());
        int colorPrimary = ContextCompat.getColor(this, R.color.text_primary);
        returnCarDate.setForegroundColor(colorPrimary);
        SpanTextBuilder.SpannableBuilder fee = SpanTextBuilder.getBuilder(getString(R.string.car_rental_fee));
        fee.append(orderFare.getAdvanceFare() + "元");
        fee.setForegroundColor(colorPrimary);
        returnCarDate.into(mTvReturnCarDate);
        SpanTextBuilder.getBuilder(orderFare.getOrderCodeStr()).into(mTvOrderStatus);
        fee.into(mTvCarRentalFee);
        SpannableBuilder prepayFee = SpanTextBuilder.getBuilder(getString(R.string.prepay_fee));
        prepayFee.append(orderFare.getPayAdvanceFare() + "元");
        prepayFee.setForegroundColor(colorPrimary);
        prepayFee.into(mTvPrepay);
        // The coupon line shows only for a positive amount: "0" or "0.00" hides it, "5" shows 5元
        // in the accent colour; a non-numeric string throws.
        if (Double.parseDouble(orderFare.getCouponFare()) > 0) {
            SpannableBuilder coupon = SpanTextBuilder.getBuilder(getString(R.string.coupon_deduction));
            coupon.append(orderFare.getCouponFare() + "元");
            coupon.setForegroundColor(ContextCompat.getColor(this, R.color.accent_color));
            coupon.into(mTvCoupon);
            mTvCoupon.setVisibility(View.VISIBLE);
        } else {
            mTvCoupon.setVisibility(View.GONE);
        }
        SpannableBuilder actualFee = SpanTextBuilder.getBuilder(getString(R.string.actual_rental_fee));
        actualFee.append(orderFare.getPreTotalFare() + "元");
        actualFee.setForegroundColor(colorPrimary);
        actualFee.into(mTvActualRentalFee);

        // 计算详情表单
        switch (orderFare.getOrderCode()) {
            // Code 1011 hides both amount forms; an order code outside 1011 to 1013 leaves every
            // form at its layout visibility.
            case 1011:
                mLlEarlyReturnCar.setVisibility(View.GONE);
                mLlPayBack.setVisibility(View.GONE);
                mTvReturnFeeBig.setVisibility(View.GONE);
                break;
            case 1012:
                // late return: extra delay fare to pay
                mLlPayBack.setVisibility(View.VISIBLE);
                // Prefilled with the server's preliminary delay fare, which the operator may
                // overwrite.
                mEtDelayFare.setText(orderFare.getPreDelayReturnFare());
                mLlEarlyReturnCar.setVisibility(View.GONE);
                mTvReturnFeeBig.setVisibility(View.GONE);
                break;
            case 1013:
                // early return: amount to refund
                mLlEarlyReturnCar.setVisibility(View.VISIBLE);
                mTvReturnFeeBig.setVisibility(View.VISIBLE);
                mTvReturnFeeBig.setText("请输入退还金额");
                mEtEarlyReturnCar.setText(orderFare.getPreReturnFare());
                mLlPayBack.setVisibility(View.GONE);
                break;
        }
        // Listeners are added after the setText calls above, so prefilling does not run
        // afterTextChanged; the submit state changes only once the operator edits a field.
        mEtDelayFare.addTextChangedListener(this);
        mEtEarlyReturnCar.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves both fields, so it checks the field chosen by orderCode rather than
        // the one that changed; e.g. for 1012, clearing the delay field disables submit whatever
        // the other field holds.
        switch (orderCode) {
            case 1011:
                mTvSubmit.setEnabled(true);
                break;
            case 1012:
                mTvSubmit.setEnabled(mEtDelayFare.getText().toString().length() > 0);
                break;
            case 1013:
                mTvSubmit.setEnabled(mEtEarlyReturnCar.getText().toString().length() > 0);
                break;
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        // Stays empty for 1011 and any unmatched code, so PhotoRemarkActivity then receives an
        // empty amount.
        String input = "";
        switch (orderCode) {
            case 1012:
                input = mEtDelayFare.getText().toString();
                break;
            case 1013:
                // throws if the entered amount is not a number
                Double.valueOf(mEtEarlyReturnCar.getText().toString());
                input = mEtEarlyReturnCar.getText().toString();
                break;
        }
        // The order code goes as a string, e.g. 1013 becomes "1013"; the flag is true only when
        // rb_add is checked, and with no button checked getCheckedRadioButtonId returns -1, giving
        // false.
        PhotoRemarkActivity.startReturnCar(this, orderId,
                orderCode + "", input, (mRgFare.getCheckedRadioButtonId() == R.id.rb_add), mEtOther.getText().toString());
    }

    @Subscribe
    public void onEvent(CommonEvent event) {
        // CLOSE_ACTIVITY ends this screen; other event types are ignored.
        if (event.type == CommonEvent.CLOSE_ACTIVITY) {
            finish();
        }
    }
}
