/*
 * Fills the order detail fragment's view fields from an inflated layout, wires six click targets
 * to it, and later undoes both. The constructor looks up each view by id in source, casts it to
 * the declared widget class and stores it in the matching fragment field. Six of those views also
 * get a debouncing listener that forwards to the fragment's onViewClicked. The binding keeps its
 * own references to those six views so that unbind can detach their listeners. unbind may run once
 * per binding; a second call throws.
 */
package com.zalterix.rental.operator.module.order.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

/**
 * Implements Unbinder, whose single method unbind undoes everything this constructor sets up.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses that null as its check for a second call.
   */
  private OrderDetailFragment target;

  /**
   * This field and the five View fields below hold the click targets. unbind nulls the fragment's
   * fields before it removes the listeners, so at that point only these references still reach the
   * views.
   */
  private View takeInfoView;

  private View returnInfoView;

  private View serverView;

  private View insuranceInfoView;

  private View checkInfoView;

  private View contractInfoView;

  /**
   * Every lookup is required. If source has no view with an id, or the view there is not the
   * requested class, the ButterKnife helper throws, and the quoted description names the field in
   * that error.
   */
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment fragment, View source) {
    target = fragment;

    fragment.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    fragment.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    fragment.mTvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'mTvCreateUser'", TextView.class);
    fragment.mTvRentUser = Utils.findRequiredViewAsType(source, R.id.tv_rent_user, "field 'mTvRentUser'", TextView.class);
    fragment.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    fragment.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    fragment.mTvActualRentTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_rent_time, "field 'mTvActualRentTime'", TextView.class);
    fragment.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    fragment.mTvPlatNumber = Utils.findRequiredViewAsType(source, R.id.tv_plat_number, "field 'mTvPlatNumber'", TextView.class);
    // ll_order is cast to LinearLayout. If the layout changes that element to another container
    // class, binding fails at once instead of later.
    fragment.mLlOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    // A view that is both a field and a click target is fetched untyped once and then cast for the
    // field. The same instance is stored in takeInfoView and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_take_info, "field 'mTvTakeInfo' and method 'onViewClicked'");
    fragment.mTvTakeInfo = Utils.castView(view, R.id.tv_take_info, "field 'mTvTakeInfo'", TextView.class);
    this.takeInfoView = view;
    // All six click targets share onViewClicked, so the fragment must tell them apart by the id of
    // v. DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_info, "field 'mTvReturnInfo' and method 'onViewClicked'");
    fragment.mTvReturnInfo = Utils.castView(view, R.id.tv_return_info, "field 'mTvReturnInfo'", TextView.class);
    this.returnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.mTvActualTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_take_time, "field 'mTvActualTakeTime'", TextView.class);
    fragment.mTvActualReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_return_time, "field 'mTvActualReturnTime'", TextView.class);
    fragment.mTvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'mTvCancelReason'", TextView.class);
    fragment.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    fragment.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    fragment.mFlCreateTime = Utils.findRequiredViewAsType(source, R.id.fl_create_time, "field 'mFlCreateTime'", FrameLayout.class);
    fragment.mFlOrderId = Utils.findRequiredViewAsType(source, R.id.fl_order_id, "field 'mFlOrderId'", FrameLayout.class);
    fragment.mFlCreateUser = Utils.findRequiredViewAsType(source, R.id.fl_create_user, "field 'mFlCreateUser'", FrameLayout.class);
    fragment.mFlRentUser = Utils.findRequiredViewAsType(source, R.id.fl_rent_user, "field 'mFlRentUser'", FrameLayout.class);
    fragment.mFlIdCard = Utils.findRequiredViewAsType(source, R.id.fl_id_card, "field 'mFlIdCard'", FrameLayout.class);
    fragment.mFlRentTime = Utils.findRequiredViewAsType(source, R.id.fl_rent_time, "field 'mFlRentTime'", FrameLayout.class);
    fragment.mFlActualRentTime = Utils.findRequiredViewAsType(source, R.id.fl_actual_rent_time, "field 'mFlActualRentTime'", FrameLayout.class);
    fragment.mFlCarModel = Utils.findRequiredViewAsType(source, R.id.fl_car_model, "field 'mFlCarModel'", FrameLayout.class);
    fragment.mFlPlatNumber = Utils.findRequiredViewAsType(source, R.id.fl_plat_number, "field 'mFlPlatNumber'", FrameLayout.class);
    fragment.mTvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'mTvServer'", TextView.class);
    fragment.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", TextView.class);
    // Here the click target is the FrameLayout fl_server, not the text view tv_server.
    // onViewClicked therefore receives a view whose id is fl_server.
    view = Utils.findRequiredView(source, R.id.fl_server, "field 'mFlServer' and method 'onViewClicked'");
    fragment.mFlServer = Utils.castView(view, R.id.fl_server, "field 'mFlServer'", FrameLayout.class);
    this.serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.mFlActualTakeTime = Utils.findRequiredViewAsType(source, R.id.fl_actual_take_time, "field 'mFlActualTakeTime'", FrameLayout.class);
    fragment.mFlActualReturnTime = Utils.findRequiredViewAsType(source, R.id.fl_actual_return_time, "field 'mFlActualReturnTime'", FrameLayout.class);
    fragment.mFlCancelReason = Utils.findRequiredViewAsType(source, R.id.fl_cancel_reason, "field 'mFlCancelReason'", FrameLayout.class);
    // The layout element must be an androidx NestedScrollView or a subclass of it, or the cast
    // fails.
    fragment.mNsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'mNsvView'", NestedScrollView.class);
    fragment.mFlTakeInfo = Utils.findRequiredViewAsType(source, R.id.fl_take_info, "field 'mFlTakeInfo'", FrameLayout.class);
    fragment.mFlReturnInfo = Utils.findRequiredViewAsType(source, R.id.fl_return_info, "field 'mFlReturnInfo'", FrameLayout.class);
    // fl_insurance_info and fl_check_info follow the server case: the container takes the click
    // and is kept in a binding field.
    view = Utils.findRequiredView(source, R.id.fl_insurance_info, "field 'mFlInsuranceInfo' and method 'onViewClicked'");
    fragment.mFlInsuranceInfo = Utils.castView(view, R.id.fl_insurance_info, "field 'mFlInsuranceInfo'", FrameLayout.class);
    this.insuranceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.mTvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'mTvShareName'", TextView.class);
    fragment.mFlShareUser = Utils.findRequiredViewAsType(source, R.id.fl_share_user, "field 'mFlShareUser'", FrameLayout.class);
    fragment.mTvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'mTvCheckInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_check_info, "field 'mFlCheckInfo' and method 'onViewClicked'");
    fragment.mFlCheckInfo = Utils.castView(view, R.id.fl_check_info, "field 'mFlCheckInfo'", FrameLayout.class);
    this.checkInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.mTvCheckInsurance = Utils.findRequiredViewAsType(source, R.id.tv_check_insurance, "field 'mTvCheckInsurance'", TextView.class);
    // Contract is the opposite case: the text view tv_contract_info takes the click, and
    // fl_contract_info is bound only as a field, with no listener.
    view = Utils.findRequiredView(source, R.id.tv_contract_info, "field 'mTvContractInfo' and method 'onViewClicked'");
    fragment.mTvContractInfo = Utils.castView(view, R.id.tv_contract_info, "field 'mTvContractInfo'", TextView.class);
    this.contractInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.mFlContractInfo = Utils.findRequiredViewAsType(source, R.id.fl_contract_info, "field 'mFlContractInfo'", FrameLayout.class);
  }

  /**
   * Call only after the constructor, and only once. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    OrderDetailFragment fragment = target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so even if a later step throws, another unbind call
    // is still rejected.
    target = null;

    // Every field the constructor set is reset here. Fragment code that reads these fields after
    // unbind gets null, not a stale view.
    fragment.mTvCreateTime = null;
    fragment.mTvOrderId = null;
    fragment.mTvCreateUser = null;
    fragment.mTvRentUser = null;
    fragment.mTvIdCard = null;
    fragment.mTvRentTime = null;
    fragment.mTvActualRentTime = null;
    fragment.mTvCarModel = null;
    fragment.mTvPlatNumber = null;
    fragment.mLlOrder = null;
    fragment.mTvTakeInfo = null;
    fragment.mTvReturnInfo = null;
    fragment.mTvActualTakeTime = null;
    fragment.mTvActualReturnTime = null;
    fragment.mTvCancelReason = null;
    fragment.mTvStatus = null;
    fragment.mLlBtn = null;
    fragment.mFlCreateTime = null;
    fragment.mFlOrderId = null;
    fragment.mFlCreateUser = null;
    fragment.mFlRentUser = null;
    fragment.mFlIdCard = null;
    fragment.mFlRentTime = null;
    fragment.mFlActualRentTime = null;
    fragment.mFlCarModel = null;
    fragment.mFlPlatNumber = null;
    fragment.mTvServer = null;
    fragment.mTvDelivery = null;
    fragment.mFlServer = null;
    fragment.mFlActualTakeTime = null;
    fragment.mFlActualReturnTime = null;
    fragment.mFlCancelReason = null;
    fragment.mNsvView = null;
    fragment.mFlTakeInfo = null;
    fragment.mFlReturnInfo = null;
    fragment.mFlInsuranceInfo = null;
    fragment.mTvShareName = null;
    fragment.mFlShareUser = null;
    fragment.mTvCheckInfo = null;
    fragment.mFlCheckInfo = null;
    fragment.mTvCheckInsurance = null;
    fragment.mTvContractInfo = null;
    fragment.mFlContractInfo = null;

    // Each listener captures the fragment. Removing it stops a view that outlives this binding
    // from calling onViewClicked or keeping the fragment reachable. Only after that are the
    // binding's own references dropped.
    takeInfoView.setOnClickListener(null);
    takeInfoView = null;
    returnInfoView.setOnClickListener(null);
    returnInfoView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    insuranceInfoView.setOnClickListener(null);
    insuranceInfoView = null;
    checkInfoView.setOnClickListener(null);
    checkInfoView = null;
    contractInfoView.setOnClickListener(null);
    contractInfoView = null;
  }
}
