/*
 * Binds the order-creation screen's views to fields of a CreateOrderActivity and sends clicks on
 * nine of them to the activity's single onViewClicked handler. The constructor looks up every view
 * by id under the given root, stores the clickable ones so their listeners can be removed later,
 * and attaches a debouncing listener to each. unbind reverses this once: it clears the activity's
 * view fields and detaches every listener. After unbind, the binding cannot be used again.
 */
package com.zalterix.rental.operator.module.car.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * The private view fields exist only so that unbind can reach the clicked views, including submit
 * and fare detail, which have no field on the activity.
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the "still bound" marker: unbind sets it to null, and a second unbind call then
   * fails.
   */
  private CreateOrderActivity target;

  private View viewPickCity;

  private View viewPickAddress;

  private View viewDoorToDoor;

  private View viewReturnCity;

  private View viewReturnAddress;

  private View viewStartTime;

  private View viewEndTime;

  private View viewSubmit;

  private View viewFareDetail;

  /**
   * The source is the root view that holds the layout, so it must already be inflated. Each
   * required lookup throws IllegalStateException when an id is missing, and the quoted description
   * text is used only in that error message.
   */
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    target.mTvCarDes = Utils.findRequiredViewAsType(source, R.id.tv_car_des, "field 'mTvCarDes'", TextView.class);
    target.mIvPick = Utils.findRequiredViewAsType(source, R.id.iv_pick, "field 'mIvPick'", ImageView.class);
    target.mTvCityText = Utils.findRequiredViewAsType(source, R.id.tv_city_text, "field 'mTvCityText'", TextView.class);
    // Views that are both a field and a click target are found once, then cast. That lets the same
    // instance be stored, assigned to the activity and given a listener, and an error names both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_pick_city, "field 'mTvPickCity' and method 'onViewClicked'");
    target.mTvPickCity = Utils.castView(view, R.id.tv_pick_city, "field 'mTvPickCity'", TextView.class);
    viewPickCity = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell clicks apart by
    // the clicked view's id. DebouncingOnClickListener drops rapid repeat clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_address, "field 'mTvPickAddress' and method 'onViewClicked'");
    target.mTvPickAddress = Utils.castView(view, R.id.tv_pick_address, "field 'mTvPickAddress'", TextView.class);
    viewPickAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_door_to_door, "field 'mTvDoorToDoor' and method 'onViewClicked'");
    target.mTvDoorToDoor = Utils.castView(view, R.id.tv_door_to_door, "field 'mTvDoorToDoor'", TextView.class);
    viewDoorToDoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTvReturnCityText = Utils.findRequiredViewAsType(source, R.id.tv_return_city_text, "field 'mTvReturnCityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_city, "field 'mTvReturnCity' and method 'onViewClicked'");
    target.mTvReturnCity = Utils.castView(view, R.id.tv_return_city, "field 'mTvReturnCity'", TextView.class);
    viewReturnCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_address, "field 'mTvReturnAddress' and method 'onViewClicked'");
    target.mTvReturnAddress = Utils.castView(view, R.id.tv_return_address, "field 'mTvReturnAddress'", TextView.class);
    viewReturnAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    // Submit and fare detail are bound only for clicks. The activity gets no field for them, so
    // only the local view fields keep them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fare_detail, "method 'onViewClicked'");
    viewFareDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // Reading the field into a local before nulling it lets the rest of the method still clear the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity keeps no view references after
    // unbinding.
    target.mTitle = null;
    target.mIvCar = null;
    target.mTvCarBrand = null;
    target.mTvCarDes = null;
    target.mIvPick = null;
    target.mTvCityText = null;
    target.mTvPickCity = null;
    target.mTvPickAddress = null;
    target.mTvDoorToDoor = null;
    target.mIvReturn = null;
    target.mTvReturnCityText = null;
    target.mTvReturnCity = null;
    target.mTvReturnAddress = null;
    target.mTvStartTime = null;
    target.mTvDays = null;
    target.mTvEndTime = null;
    target.mEtAmount = null;

    // Each anonymous listener captures the activity. Setting the listener to null breaks that
    // view-to-activity link before the stored view is dropped.
    viewPickCity.setOnClickListener(null);
    viewPickCity = null;
    viewPickAddress.setOnClickListener(null);
    viewPickAddress = null;
    viewDoorToDoor.setOnClickListener(null);
    viewDoorToDoor = null;
    viewReturnCity.setOnClickListener(null);
    viewReturnCity = null;
    viewReturnAddress.setOnClickListener(null);
    viewReturnAddress = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewFareDetail.setOnClickListener(null);
    viewFareDetail = null;
  }
}
