/*
 * Binds ReturnCarActivity's view fields to the views under a root view and wires the submit button
 * to onViewClicked. The constructor looks each id up with Utils, which throws if a view is missing
 * or of the wrong type, so it must run before the activity touches any bound field. unbind
 * reverses this once: it nulls every field, detaches the click listener and refuses a second call.
 */
package com.zalterix.rental.operator.module.order.returncar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReturnCarActivity_ViewBinding implements Unbinder {
  /**
   * Held only for unbind; setting it to null there is what marks the bindings as cleared.
   */
  private ReturnCarActivity target;

  /**
   * Kept separately because unbind nulls mTvSubmit before it detaches the listener, and still
   * needs the view to do so.
   */
  private View viewSubmit;

  public ReturnCarActivity_ViewBinding(final ReturnCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mTvReturnCarDate = Utils.findRequiredViewAsType(source, R.id.tv_return_car_date, "field 'mTvReturnCarDate'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvCarRentalFee = Utils.findRequiredViewAsType(source, R.id.tv_car_rental_fee, "field 'mTvCarRentalFee'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvPrepay = Utils.findRequiredViewAsType(source, R.id.tv_prepay, "field 'mTvPrepay'", TextView.class);
    target.mTvActualRentalFee = Utils.findRequiredViewAsType(source, R.id.tv_actual_rental_fee, "field 'mTvActualRentalFee'", TextView.class);
    target.mEtEarlyReturnCar = Utils.findRequiredViewAsType(source, R.id.et_early_return_car, "field 'mEtEarlyReturnCar'", EditText.class);
    target.mLlEarlyReturnCar = Utils.findRequiredViewAsType(source, R.id.ll_early_return_car, "field 'mLlEarlyReturnCar'", LinearLayout.class);
    target.mTvReturnFeeBig = Utils.findRequiredViewAsType(source, R.id.tv_return_fee_big, "field 'mTvReturnFeeBig'", TextView.class);
    target.mEtDelayFare = Utils.findRequiredViewAsType(source, R.id.et_pay_bak, "field 'mEtDelayFare'", EditText.class);
    target.mLlPayBack = Utils.findRequiredViewAsType(source, R.id.ll_pay_back, "field 'mLlPayBack'", LinearLayout.class);
    target.mEtPickUp = Utils.findRequiredViewAsType(source, R.id.et_pick_up, "field 'mEtPickUp'", EditText.class);
    target.mLlPickUpFee = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_fee, "field 'mLlPickUpFee'", LinearLayout.class);
    target.mTvPickUpFeeError = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_fee_error, "field 'mTvPickUpFeeError'", TextView.class);
    // The submit view is fetched untyped once because it serves both a field and a click handler;
    // castView then checks that it is a Button, and the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled on
    // the main thread, so a quick double tap does not open the photo screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'mRbAdd'", RadioButton.class);
    target.mRbReduce = Utils.findRequiredViewAsType(source, R.id.rb_reduce, "field 'mRbReduce'", RadioButton.class);
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mEtOther'", EditText.class);
    target.mLlOtherFare = Utils.findRequiredViewAsType(source, R.id.ll_other_fare, "field 'mLlOtherFare'", LinearLayout.class);
    target.mRgFare = Utils.findRequiredViewAsType(source, R.id.rg_fare, "field 'mRgFare'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ReturnCarActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvReturnCarDate = null;
    target.mTvOrderStatus = null;
    target.mTvCarRentalFee = null;
    target.mTvCoupon = null;
    target.mTvPrepay = null;
    target.mTvActualRentalFee = null;
    target.mEtEarlyReturnCar = null;
    target.mLlEarlyReturnCar = null;
    target.mTvReturnFeeBig = null;
    target.mEtDelayFare = null;
    target.mLlPayBack = null;
    target.mEtPickUp = null;
    target.mLlPickUpFee = null;
    target.mTvPickUpFeeError = null;
    target.mTvSubmit = null;
    target.mRbAdd = null;
    target.mRbReduce = null;
    target.mEtOther = null;
    target.mLlOtherFare = null;
    target.mRgFare = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
