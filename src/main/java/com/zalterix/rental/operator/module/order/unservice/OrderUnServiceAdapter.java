/*
 * Renders each OrderBean as one row of an order list and builds the actions an operator may take
 * on it. convert fills the fixed texts and the time cells, then bindButtons picks buttons from
 * staff assignment, order status, source and deposit states. The serviceStatus string set from
 * outside decides which store and fare blocks show. Buttons and the store text report taps through
 * setOnItemChildClick with the tapped view and the row position captured at bind time.
 */
package com.zalterix.rental.operator.module.order.unservice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.common.helper.OrderStatusHelper;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.util.MoneyUtils;
import com.zalterix.rental.operator.util.TimeUtils;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;
import java.util.List;

/** 未服务的订单列表 */
public class OrderUnServiceAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

  /**
   * Read on every convert: null shows both stores and the order total, "2", "3" and "4" have their
   * own layouts, and any other value takes the pick-up layout. Rows already on screen change only
   * when they are bound again.
   */
  private String serviceStatus;

  public OrderUnServiceAdapter() {
    super(R.layout.layout_order_unservice);
  }

  /**
   * Resolves a string resource through the adapter's context; every button label goes through it.
   */
  private String getString(int id) {
    return getContext().getString(id);
  }

  /**
   * Any parse or lookup failure is logged before into(view) runs, and the view is emptied, so a
   * recycled row never keeps another order's text.
   */
  private void bindReturnInfo(OrderBean order, TextView view) {
    try {
      // The return time must arrive as yyyy-MM-dd HH:mm:ss and is shown in the MM月dd日 HH:mm
      // pattern; a null return store throws when its name is read below and ends in the catch.
      Date returnTime =
          TimeUtils.parseDate(order.getReturnTime(), "yyyy-MM-dd HH:mm:ss");
      SpanTextBuilder.SpannableBuilder builder =
          SpanTextBuilder.getBuilder(TimeUtils.formatDate(returnTime.getTime(), "MM月dd日 HH:mm"));
      builder.setTextSize(11, getContext());
      builder.append("\n");
      builder.append(StringUtils.nullToEmpty(order.getReturnStore().getName()));
      builder.setTextSize(14, getContext());
      builder.append(" ");
      builder.append(" ");
      builder.appendImage(R.drawable.ic_also, getContext());
      builder.into(view);
    } catch (Exception e) {
      e.printStackTrace();
      view.setText("");
    }
  }

  /**
   * Builds the pick-up cell like the return cell, except that the fetch icon sits before the store
   * name instead of after it; any exception, including one from a null pick store, clears the
   * view.
   */
  private void bindTakeInfo(OrderBean order, TextView view) {
    try {
      Date pickTime = TimeUtils.parseDate(order.getPickTime(), "yyyy-MM-dd HH:mm:ss");
      SpanTextBuilder.SpannableBuilder builder =
          SpanTextBuilder.getBuilder(TimeUtils.formatDate(pickTime.getTime(), "MM月dd日 HH:mm"));
      builder.setTextSize(11, getContext());
      builder.append("\n");
      builder.append(" ");
      builder.appendImage(R.drawable.ic_fetch, getContext());
      builder.append(" ");
      builder.append(order.getPickStore().getName());
      builder.setTextSize(14, getContext());
      builder.into(view);
    } catch (Exception e) {
      e.printStackTrace();
      view.setText("");
    }
  }

  private void bindButtons(OrderBean order, LinearLayout layBtn, int adapterPosition) {
    // Reset first: a recycled row still holds the previous order's buttons, and the container
    // stays GONE unless addButton or addPrimaryButton adds at least one.
    layBtn.setVisibility(View.GONE);
    layBtn.removeAllViews();
    // 订单服务员
    if (order.getStaff() == null) {
      addButton(getString(R.string.start_service), layBtn, adapterPosition);
      return;
    } else if (order.getIsServiceStaff() != 1) {
      // 无按钮
      return;
    }
    // Buttons are added in call order, so cancel comes first wherever it appears. Example: status
    // 20, car deposit unpaid, source "5", sourceType 2 and a support payment list holding
    // PAY_TYPE_FREE_DEPOSIT gives cancel, confirm car deposit, then the free-deposit button.
    switch (order.getOrderStatus()) {
      case 10:
        addPrimaryButton(getString(R.string.cancel_order), layBtn, adapterPosition);
        if ("5".equals(order.getSource())) {
          addButton(getString(R.string.confirm_pay), layBtn, adapterPosition);
        }
        break;
      case 20:
        addPrimaryButton(getString(R.string.cancel_order), layBtn, adapterPosition);
        if (OrderStatusHelper.isDepositUnpaid(order.getCarDeposit().getDepositStatus())) {
          if ("5".equals(order.getSource())) {
            addButton(getString(R.string.confirm_car_deposit), layBtn, adapterPosition);
          }
          // Orders with sourceType 1 never get the free-deposit button; others get it only when
          // getSupportPayment() lists PAY_TYPE_FREE_DEPOSIT.
          if (order.getSourceType() != 1) {
            List<Integer> payways = order.getSupportPayment();
            if (payways.contains(OrderStatusHelper.PAY_TYPE_FREE_DEPOSIT)) {
              addButton(getString(R.string.ali_free_deposit), layBtn, adapterPosition);
            }
          }
        } else if (OrderStatusHelper.isDepositPaid(order.getCarDeposit().getDepositStatus())) {
          // 确认取车
          addButton(getString(R.string.confirm_take_car), layBtn, adapterPosition);
        }
        break;
      case 30:
        // 取消订单、确认还车、记录还车时间
        addPrimaryButton(getString(R.string.cancel_order), layBtn, adapterPosition);
        // A recorded actual return time switches the second button from record-return-time to
        // confirm-return.
        if (order.getActualReturnTime() != null) {
          addButton(getString(R.string.confirm_return_car), layBtn, adapterPosition);
        } else {
          addButton(getString(R.string.record_return_time), layBtn, adapterPosition);
        }
        break;
      case 40:
        // A fare still due on a source "5" order hides every other status-40 button. Example:
        // source "5", paid, nothing to refund, violation deposit paid by a non-free pay type and
        // car deposit paid gives refund violation deposit then refund car deposit, both primary.
        if (order.getOrderDetailFare().getWaitPayFee() > 0 && "5".equals(order.getSource())) {
          // 确认补费
          addButton(getString(R.string.confirm_make_up_fare), layBtn, adapterPosition);
        } else {
          if ("5".equals(order.getSource())) {
            if (order.getPayStatus() == OrderStatusHelper.PAY_STATUS_PAID
                && order.getOrderDetailFare().getWaitRefundFee() > 0) {
              // 退款
              addPrimaryButton(getString(R.string.confirm_refund_fare), layBtn, adapterPosition);
            }
          }
          // The pay-violation-deposit button needs source "5"; an unpaid deposit on another source
          // falls to the paid check below and adds nothing.
          if (OrderStatusHelper.isDepositUnpaid(order.getViolationDeposit().getDepositStatus()) && "5".equals(order.getSource())) {
            addButton(getString(R.string.pay_violation_deposit), layBtn, adapterPosition);
          } else if (OrderStatusHelper.isDepositPaid(order.getViolationDeposit().getDepositStatus())) {
            // With a violation deposit covered by the free-deposit authorisation the method returns
            // here. The car-deposit refund check below is then never reached.
            if (OrderStatusHelper.isFreeDepositPayType(order.getViolationDeposit().getPayType())) {
              addButton(getString(R.string.complete_deposit), layBtn, adapterPosition);
              return;
            } else {
              addPrimaryButton(
                  getString(R.string.refund_violation_deposit), layBtn, adapterPosition);
            }
          }
          // This check is reached unless the violation deposit is paid through the free deposit. A
          // paid car deposit then adds its refund button after any violation-deposit button.
          if (OrderStatusHelper.isDepositPaid(order.getCarDeposit().getDepositStatus())) {
            addPrimaryButton(getString(R.string.refund_car_deposit), layBtn, adapterPosition);
          }
        }
        break;
      case 50:
        // Status 50 shows at most the fare-refund button, under the same paid and pending-refund
        // test as status 40.
        if ("5".equals(order.getSource())) {
          if (order.getPayStatus() == OrderStatusHelper.PAY_STATUS_PAID && order.getOrderDetailFare().getWaitRefundFee() > 0) {
            // 退款
            addPrimaryButton(getString(R.string.confirm_refund_fare), layBtn, adapterPosition);
          }
        }
        break;
      case 60:
        // Status 60 gets the settlement button with no further checks.
        addButton(getString(R.string.confirm_settlement), layBtn, adapterPosition);
        break;
      // Any other status leaves the container empty and hidden.
      default:
        break;
    }
  }

  /**
   * The text is built as: time in the aid colour, a line break, the navigation icon unless
   * getReturnAddressType() is 1, then the store name. Taps pass the row position to setOnItemChildClick.
   */
  private void bindStore(
      OrderBean order, TextView storeView, String time, StoreBean store, int position) {
    // A null time becomes an empty first line; store must be non-null because its name is read
    // directly below.
    SpanTextBuilder.SpannableBuilder storeBuilder = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(time));
    storeBuilder.setForegroundColor(
        ContextCompat.getColor(getContext(), R.color.text_aid_primary));
    storeBuilder.append("\n");
    // 显示地图导航图标
    if (order.getReturnAddressType() != 1) {
      storeBuilder.append(" ");
      storeBuilder.append(" ");
      storeBuilder.appendImage(R.drawable.ic_daohan, getContext());
      storeBuilder.append("");
      storeBuilder.append(" ");
    }
    storeBuilder.append(StringUtils.nullToEmpty(store.getName()));
    storeBuilder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
    storeBuilder.into(storeView);
    // The listener is replaced on each bind, so a recycled view reports the position of the row it
    // now shows.
    storeView.setOnClickListener(view -> setOnItemChildClick(view, position));
  }

  private void addButton(String text, LinearLayout layBtn, int position) {
    // Inflating with attachToRoot false keeps the container's layout params until addView attaches
    // it; the root of layout_btn must be a Button or the cast below throws.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_btn, layBtn, false);
    Button button = (Button) view;
    button.setText(text);
    button.setOnClickListener(v -> setOnItemChildClick(button, position));
    layBtn.addView(view);
    layBtn.setVisibility(View.VISIBLE);
  }

  /**
   * Same as addButton plus the primary text colour and blue border; bindButtons uses it for cancel
   * and refund actions.
   */
  private void addPrimaryButton(String text, LinearLayout layBtn, int position) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_btn, layBtn, false);
    Button button = (Button) view;
    button.setText(text);
    button.setOnClickListener(v -> setOnItemChildClick(button, position));
    button.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
    button.setBackgroundResource(R.drawable.shape_border_blue);
    layBtn.addView(view);
    layBtn.setVisibility(View.VISIBLE);
  }

  public void setServiceStatus(String serviceStatus) {
    this.serviceStatus = serviceStatus;
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderBean item) {
    // The car line is the model name alone when the plate is empty, otherwise name, " - " and
    // plate; the status label is made visible on every row.
    helper
        .setText(R.id.tv_order_no, "订单号：" + item.getSerialNum())
        .setText(R.id.tv_create_time, item.getCreateTime())
        .setText(
            R.id.tv_car_info,
            item.getBrandModelName()
                + (TextUtils.isEmpty(item.getVehicleNo()) ? "" : " - " + item.getVehicleNo()))
        .setText(R.id.tv_delivery, OrderStatusHelper.getStatusName(item.getOrderStatus()))
        .setVisible(R.id.tv_delivery, true);
    // These run before the mode switch, so the time cells and buttons are filled whatever
    // serviceStatus is.
    bindTakeInfo(item, helper.findView(R.id.tv_take_info));
    bindReturnInfo(item, helper.findView(R.id.tv_return_info));
    bindButtons(item, helper.getView(R.id.ll_btn), helper.getAdapterPosition());
    // Username, spaces, a phone icon and the mobile number form one line; getMemberInfo() must not
    // be null.
    SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(item.getMemberInfo().getUsername()));
    builder.append("  ");
    builder.append("   ");
    builder.appendImage(R.drawable.ic_phone, getContext());
    builder.append(" ");
    builder.append(item.getMemberInfo().getMobile());
    builder.into(helper.getView(R.id.tv_user_info));

    View llStores = helper.getView(R.id.ll_stores);
    View llPickStore = helper.getView(R.id.ll_pick_store_info);
    TextView tvPickType = helper.getView(R.id.tv_pick_type);
    TextView tvPickStore = helper.getView(R.id.tv_pick_store);
    View llFare = helper.getView(R.id.ll_fare);
    View lineFare = helper.getView(R.id.line_fare);
    View lineBtn = helper.getView(R.id.line_btn);
    // Each branch sets every toggled view explicitly, since a recycled row may carry visibility
    // left by another mode.
    if (serviceStatus != null) {
      switch (serviceStatus) {
        case "2":
          llStores.setVisibility(View.GONE);
          llPickStore.setVisibility(View.VISIBLE);
          tvPickType.setText("还车");
          // Mode "2" shows the return time and store in the single-store block and hides the fare
          // row.
          bindStore(item, tvPickStore, item.getReturnTime(), item.getReturnStore(), helper.getAdapterPosition());
          llFare.setVisibility(View.GONE);
          lineFare.setVisibility(View.GONE);
          lineBtn.setVisibility(View.VISIBLE);
          break;
        case "3":
          llStores.setVisibility(View.VISIBLE);
          llPickStore.setVisibility(View.GONE);
          llFare.setVisibility(View.VISIBLE);
          lineFare.setVisibility(View.VISIBLE);
          // Mode "3" shows both stores with the deposit total.
          helper.setText(R.id.tv_fare_type, "押金总额");
          MoneyUtils.setPriceText(
              helper.getView(R.id.tv_fare_amount), item.getTotalDeposit());
          lineBtn.setVisibility(View.VISIBLE);
          break;
        case "4":
          llStores.setVisibility(View.VISIBLE);
          llPickStore.setVisibility(View.GONE);
          llFare.setVisibility(View.GONE);
          // Mode "4" hides the fare row, its divider and the button divider.
          lineFare.setVisibility(View.GONE);
          lineBtn.setVisibility(View.GONE);
          break;
        default:
        {
          llStores.setVisibility(View.GONE);
          llPickStore.setVisibility(View.VISIBLE);
          tvPickType.setText("取车");
          bindStore(item, tvPickStore, item.getPickTime(), item.getPickStore(), helper.getAdapterPosition());
          // Other modes show pick-up time and store, and the deposit total only while the car
          // deposit is unpaid.
          if (OrderStatusHelper.isDepositUnpaid(item.getCarDeposit().getDepositStatus())) {
            llFare.setVisibility(View.VISIBLE);
            lineFare.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_fare_type, "押金总额");
            MoneyUtils.setPriceText(
                helper.getView(R.id.tv_fare_amount), item.getTotalDeposit());
          } else {
            llFare.setVisibility(View.GONE);
            lineFare.setVisibility(View.GONE);
          }
          lineBtn.setVisibility(View.VISIBLE);
        }
        break;
      }
    } else {
      // With no mode set, the fare row shows the order total; appending an empty string turns the
      // fee into the text MoneyUtils formats.
      llStores.setVisibility(View.VISIBLE);
      llPickStore.setVisibility(View.GONE);
      llFare.setVisibility(View.VISIBLE);
      lineFare.setVisibility(View.VISIBLE);
      lineBtn.setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_fare_type, "订单金额");
      MoneyUtils.setPriceText(
              helper.getView(R.id.tv_fare_amount),
              item.getOrderDetailFare().getTotalFee() + "");
    }
  }
}
