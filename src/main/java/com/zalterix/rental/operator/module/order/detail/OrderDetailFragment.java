/*
 * Shows one rental order to an operator and offers only the actions that the order's current state
 * allows. Each onResume asks the presenter to load the order, using the id that getArgumentsData
 * read from the fragment arguments. displayOrder then fills every row, hides rows that have no
 * data, hands the deposit and fare sections to two view holders made in initUI, and rebuilds the
 * action bar through setupActionButtons. All dynamic buttons share onClick, which tells the
 * actions apart by their label and either opens another screen or confirms first and then calls
 * the presenter. The order shown last is kept in a field that both click handlers read.
 */
package com.zalterix.rental.operator.module.order.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.util.PriceFormatter;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.client.widget.dialog.BaseDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.common.helper.OrderStatusHelper;
import com.zalterix.rental.operator.module.contract.detail.ContractDetailActivity;
import com.zalterix.rental.operator.module.contract.detail.ShowContractActivity;
import com.zalterix.rental.operator.module.contract.template.TemplateListActivity;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.zalterix.rental.operator.module.data.bean.EcontractTaskListBean;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.insurance.InsuranceListActivity;
import com.zalterix.rental.operator.module.order.cancel.CancelOrderActivity;
import com.zalterix.rental.operator.module.order.detail.photo.PhotoInfoActivity;
import com.zalterix.rental.operator.module.order.detail.viewhodler.OrderDepositViewHolder;
import com.zalterix.rental.operator.module.order.detail.viewhodler.OrderFareViewHolder;
import com.zalterix.rental.operator.module.order.returncar.ReturnCarActivity;
import com.zalterix.rental.operator.module.order.staff.ChangeStaffActivity;
import com.zalterix.rental.operator.module.order.takecar.TakeCarActivity;
import com.zalterix.rental.operator.module.order.zhima.AliBarcodeActivity;
import com.zalterix.rental.operator.util.MapNavigator;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself so that every button made at runtime in
 * setupActionButtons can use this instance as its listener.
 */
public class OrderDetailFragment extends AppBaseFragment<OrderDetailPresenter> implements OrderDetailView, View.OnClickListener {

    /**
     * Views named tv_* hold the text. The fl_* FrameLayouts wrap them, and displayOrder toggles
     * the fl_* rows for optional fields, so a missing value hides the whole row, label included.
     */
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.fl_create_time)
    FrameLayout mFlCreateTime;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.fl_order_id)
    FrameLayout mFlOrderId;
    @BindView(R.id.tv_create_user)
    TextView mTvCreateUser;
    @BindView(R.id.fl_create_user)
    FrameLayout mFlCreateUser;
    @BindView(R.id.tv_rent_user)
    TextView mTvRentUser;
    @BindView(R.id.fl_rent_user)
    FrameLayout mFlRentUser;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.fl_id_card)
    FrameLayout mFlIdCard;
    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.fl_rent_time)
    FrameLayout mFlRentTime;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.fl_car_model)
    FrameLayout mFlCarModel;
    @BindView(R.id.tv_plat_number)
    TextView mTvPlatNumber;
    @BindView(R.id.fl_plat_number)
    FrameLayout mFlPlatNumber;
    @BindView(R.id.tv_take_info)
    TextView mTvTakeInfo;
    @BindView(R.id.fl_take_info)
    FrameLayout mFlTakeInfo;
    @BindView(R.id.tv_return_info)
    TextView mTvReturnInfo;
    @BindView(R.id.fl_return_info)
    FrameLayout mFlReturnInfo;
    @BindView(R.id.tv_actual_take_time)
    TextView mTvActualTakeTime;
    @BindView(R.id.fl_actual_take_time)
    FrameLayout mFlActualTakeTime;
    @BindView(R.id.tv_actual_return_time)
    TextView mTvActualReturnTime;
    @BindView(R.id.fl_actual_return_time)
    FrameLayout mFlActualReturnTime;
    @BindView(R.id.fl_check_info)
    FrameLayout mFlCheckInfo;
    @BindView(R.id.tv_cancel_reason)
    TextView mTvCancelReason;
    @BindView(R.id.fl_cancel_reason)
    FrameLayout mFlCancelReason;

    @BindView(R.id.tv_check_info)
    TextView mTvCheckInfo;
    @BindView(R.id.tv_delivery)
    TextView mTvDelivery;
    @BindView(R.id.tv_server)
    TextView mTvServer;
    @BindView(R.id.fl_server)
    FrameLayout mFlServer;
    @BindView(R.id.tv_share_name)
    TextView mTvShareName;
    @BindView(R.id.fl_share_user)
    FrameLayout mFlShareUser;
    @BindView(R.id.tv_actual_rent_time)
    TextView mTvActualRentTime;
    @BindView(R.id.fl_actual_rent_time)
    FrameLayout mFlActualRentTime;

    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.nsv_view)
    NestedScrollView mNsvView;

    @BindView(R.id.fl_insurance_info)
    FrameLayout mFlInsuranceInfo;
    @BindView(R.id.tv_check_insurance)
    TextView mTvCheckInsurance;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;

    @BindView(R.id.fl_contract_info)
    FrameLayout mFlContractInfo;
    @BindView(R.id.tv_contract_info)
    TextView mTvContractInfo;

    /**
     * Both holders are built in initUI and used without a null check in displayOrder, so initUI
     * must run before the first displayOrder call.
     */
    private OrderFareViewHolder fareViewHolder;
    private OrderDepositViewHolder depositViewHolder;

    /**
     * Last order given to displayOrder, and null until then. onViewClicked returns early while it
     * is null, and onClick reads amounts and status from it when it builds dialog text or launches
     * screens.
     */
    private OrderBean order;
    /**
     * Comes from the fragment arguments. onResume skips loading while it is null or empty, and
     * every presenter action and launched screen gets this id, not one taken from the order.
     */
    private String orderId;

    /**
     * The id is stored under "KEY_ORDER_ID", which getArgumentsData reads back, so the two keys
     * must stay identical.
     */
    public static OrderDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("KEY_ORDER_ID", orderId);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void getArgumentsData(Bundle arguments) {
        super.getArgumentsData(arguments);
        // Reads getArguments() rather than the bundle passed in. If no arguments were set, orderId
        // stays null and onResume never starts a load.
        if (getArguments() != null) {
            orderId = getArguments().getString("KEY_ORDER_ID");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initUI(View view) {
        // Both holders get the mLlOrder container, and displayOrder later binds the order's
        // deposit and fare data through them.
        fareViewHolder = new OrderFareViewHolder(getContext(),mLlOrder);
        depositViewHolder = new OrderDepositViewHolder(getContext(),mLlOrder);
    }

    /**
     * No load happens here; the first and every later load is started from onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Rebuilds every section from the given order on each call, and a call comes after each
     * onResume load, so content and buttons always follow the latest data. Member info, user info,
     * pick store and return store are dereferenced directly, so the order must carry all four.
     */
    @Override
    public void displayOrder(OrderBean order) {
        this.order = order;
        //订单状态
        mTvStatus.setText(OrderStatusHelper.getStatusName(order.getOrderStatus()));
        //创建时间
        mTvCreateTime.setText(order.getCreateTime());
        //订单号
        SpanTextBuilder.SpannableBuilder spanOderId = SpanTextBuilder.getBuilder(order.getSerialNum());
        spanOderId.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanOderId.into(mTvOrderId);
        //下单人
        SpanTextBuilder.SpannableBuilder spanFlCreateUser = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getMemberInfo().getUserName()));
        spanFlCreateUser.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanFlCreateUser.append("  ");
        spanFlCreateUser.append(StringUtils.nullToEmpty(order.getMemberInfo().getMobile()));
        spanFlCreateUser.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        // The lambda captures the order parameter, so the number dialed is the raw mobile from
        // this bind, not the null-to-empty text that is shown.
        spanFlCreateUser.setClickSpan(v -> PhoneUtils.callPhone(order.getMemberInfo().getMobile()),false);
        spanFlCreateUser.into(mTvCreateUser);
        //租车人
        SpanTextBuilder.SpannableBuilder spanFlRentUser = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getUserInfo().getUserName()));
        spanFlRentUser.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanFlRentUser.append("  ");
        spanFlRentUser.append(StringUtils.nullToEmpty(order.getUserInfo().getMobile()));
        spanFlRentUser.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanFlRentUser.setClickSpan(v -> PhoneUtils.callPhone(order.getUserInfo().getMobile()),false);
        spanFlRentUser.into(mTvRentUser);
        //身份证
        if (StringUtils.isEmpty(order.getUserInfo().getIdCard())){
            mFlIdCard.setVisibility(View.GONE);
        }else {
            SpanTextBuilder.SpannableBuilder spanIdCard = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getUserInfo().getIdCard()));
            spanIdCard.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
            spanIdCard.into(mTvIdCard);
        }
        if (StringUtils.isEmpty(order.getSharer())) {
            mFlShareUser.setVisibility(View.GONE);
        } else {
            SpanTextBuilder.SpannableBuilder spanShareName = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getSharer()));
            spanShareName.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
            spanShareName.into(mTvShareName);
        }
        // Days and hours are joined into one line. For example, appointmentDays "3" and
        // appointmentHours 4 produce "3天 (4小时)".
        SpanTextBuilder.SpannableBuilder spanRentTime = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getAppointmentDays()));
        spanRentTime.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanRentTime.append("天 ("+order.getAppointmentHours()+"小时)");
        spanRentTime.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));

        spanRentTime.into(mTvRentTime);

        // The actual rent time row shows only once actualDays is non-empty. Hours go through
        // nullToEmpty, so actualDays "2" with null hours gives "2天 (小时)".
        if (!TextUtils.isEmpty(order.getActualDays())) {
            SpanTextBuilder.SpannableBuilder spanActualRent = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getActualDays()));
            spanActualRent.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
            spanActualRent.append("天 ("+ StringUtils.nullToEmpty(order.getActualHours())+"小时)");
            spanActualRent.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
            spanActualRent.into(mTvActualRentTime);
            mFlActualRentTime.setVisibility(View.VISIBLE);
        }else {
            mFlActualRentTime.setVisibility(View.GONE);
        }
        //车型
        SpanTextBuilder.SpannableBuilder spanCarType = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getBrandModelName()));
        spanCarType.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanCarType.into(mTvCarModel);
        //车牌号
        if (!TextUtils.isEmpty(order.getVehicleNo())) {
            SpanTextBuilder.SpannableBuilder spanplatNumber = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getVehicleNo()));
            spanplatNumber.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
            spanplatNumber.into(mTvPlatNumber);
            mFlPlatNumber.setVisibility(View.VISIBLE);
        }else {
            mFlPlatNumber.setVisibility(View.GONE);
        }
        //租赁信息
        SpanTextBuilder.SpannableBuilder spanTakeInfo = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getPickTime()));
        spanTakeInfo.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanTakeInfo.append("\n\t\t\t\t\t\t\t\t\t");
        if (order.getReturnAddressType() != 1) {
            spanTakeInfo.append(" ");
            spanTakeInfo.append(" ");
            spanTakeInfo.appendImage(R.drawable.ic_daohan, getContext());
            spanTakeInfo.append("");
            spanTakeInfo.append(" ");
        }

        spanTakeInfo.append(StringUtils.nullToEmpty(order.getPickStore().getName()));
        spanTakeInfo.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanTakeInfo.into(mTvTakeInfo);

        // Built the same way as the take line, with the return time and return store, and it
        // checks the same getReturnAddressType() flag to decide whether to insert the icon.
        SpanTextBuilder.SpannableBuilder spanReturnInfo = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getReturnTime()));
        spanReturnInfo.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanReturnInfo.append("\n\t\t\t\t\t\t\t\t\t");
        if (order.getReturnAddressType() != 1) {
            spanReturnInfo.append(" ");
            spanReturnInfo.append(" ");
            spanReturnInfo.appendImage(R.drawable.ic_daohan, getContext());
            spanReturnInfo.append("");
            spanReturnInfo.append(" ");
        }

        spanReturnInfo.append(StringUtils.nullToEmpty(order.getReturnStore().getName()));
        spanReturnInfo.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
        spanReturnInfo.into(mTvReturnInfo);

        //实际取车时间
        if (!TextUtils.isEmpty(order.getActualPickTime())) {
            SpanTextBuilder.SpannableBuilder spanActualTakeTime = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getActualPickTime()));
            spanActualTakeTime.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
            spanActualTakeTime.into(mTvActualTakeTime);
            mFlActualTakeTime.setVisibility(View.VISIBLE);
        } else {
            mFlActualTakeTime.setVisibility(View.GONE);
        }

        //实际还车时间
        if (!TextUtils.isEmpty(order.getActualReturnTime())) {
            SpanTextBuilder.SpannableBuilder spanActualReturnTime = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getActualReturnTime()));
            spanActualReturnTime.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
            spanActualReturnTime.into(mTvActualReturnTime);
            mFlActualReturnTime.setVisibility(View.VISIBLE);
        } else {
            mFlActualReturnTime.setVisibility(View.GONE);
        }

        //取消原因
        if (!TextUtils.isEmpty(order.getCancelReason())) {
            SpanTextBuilder.SpannableBuilder spanCancelReason = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getCancelReason()));
            spanCancelReason.setForegroundColor(ContextCompat.getColor(getContext(),R.color.text_primary));
            spanCancelReason.into(mTvCancelReason);
            mFlCancelReason.setVisibility(View.VISIBLE);
        } else {
            mFlCancelReason.setVisibility(View.GONE);
        }

        //bind押金信息
        depositViewHolder.bindOrder(order);
        //bind费用信息
        fareViewHolder.bindFare(order);

        // Runs after both holders are bound. It clears and refills mLlBtn and may rewrite
        // mTvServer.
        setupActionButtons(order);

        // deliverType values 1 to 4 map to fixed labels. Any other value leaves mTvDelivery
        // unchanged, so it keeps the text from an earlier bind or from the layout.
        switch (order.getDeliverType()){
            case 1:
                mTvDelivery.setText("上门送取");
                break;
            case 2:
                mTvDelivery.setText("上门送车");
                break;
            case 3:
                mTvDelivery.setText("上门取车");
                break;
            case 4:
                mTvDelivery.setText("到店取还");
                break;
        }

        mFlInsuranceInfo.setVisibility(this.order.isHasInsurance()?View.VISIBLE:View.GONE);
        // The contract row shows when the status is 30 or an e-contract exists. If one exists, the
        // label offers viewing it; if not, it offers starting one only when getIsServiceStaff() is
        // 1. For example, status 30 with initEcontract 0 and isServiceStaff 0 hides the row.
        if(order.getOrderStatus()==30 || order
                .getInitEcontract()==1){
            if(order.getInitEcontract()==1){
                mTvContractInfo.setText("查看");
                mFlContractInfo.setVisibility(View.VISIBLE);

            }else if(order.getIsServiceStaff()==1){
                mTvContractInfo.setText("发起");
                mFlContractInfo.setVisibility(View.VISIBLE);
            }else{
                mFlContractInfo.setVisibility(View.GONE);
            }
        }else{
            mFlContractInfo.setVisibility(View.GONE);
        }


    }

    /**
     * Latitude and longitude are turned into strings by concatenation. The origin address and the
     * destination store name go to MapNavigator as labels.
     */
    @Override
    public void openNavigation(AddressEntity origin, StoreBean dst) {
        MapNavigator.navigate(getContext(),
                origin.getLat() + "",
                origin.getLng() + "",
                dst.getLat() + "",
                dst.getLng() + "",
                origin.getAddress(),
                dst.getName());
    }

    @Override
    public void openContract(EcontractTaskListBean bean) {
        // Status 1 or 3 opens ShowContractActivity, and any other status opens
        // ContractDetailActivity. Concatenating with "" makes the compare work for a string or a
        // boxed number, and a null status becomes "null", which leads to the detail screen.
        if("1".equals(bean.getStatus() + "") || "3".equals(bean.getStatus() + "")) {
            ShowContractActivity.startContract(getContext(), bean);//查看
        } else {
            ContractDetailActivity.startContractDetail(getContext(), bean);//详情
        }
    }

    /**
     * Hides and empties the bar first. Only addButton and addOutlineButton make it visible again,
     * so a state that adds no buttons leaves the bar hidden.
     */
    private void setupActionButtons(OrderBean order) {
        mLlBtn.setVisibility(View.GONE);
        mLlBtn.removeAllViews();
        // With no staff assigned, the only action offered is start service. The method returns
        // before mTvServer is written, so the server row keeps whatever text it had.
        if(order.getStaff()==null){
            addButton(getString(R.string.start_service));
            return;
        }
        // Name and mobile are shown, and a click span on the text dials the staff mobile taken
        // from the order given to this call.
        SpanTextBuilder.SpannableBuilder spanServer = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getStaff().getName()));
        spanServer.append("  ");
        spanServer.append(StringUtils.nullToEmpty(order.getStaff().getMobile()));
        spanServer.setClickSpan(v -> PhoneUtils.callPhone(order.getStaff().getMobile()),false);
        spanServer.append("  ");
        spanServer.into(mTvServer);

        // All further actions need getIsServiceStaff() to be 1. For any other value the server row
        // shows name and mobile only, and the bar stays empty and hidden.
        if (order.getIsServiceStaff()!=1){
            return;
        }

        // A change link is added unless the status is 50, or the status is 40 with fareStatus 1.
        // For example, status 40 with fareStatus 0 still gets the link. The builder is applied to
        // mTvServer again so that the extra text appears.
        if(order.getOrderStatus()!=50 && !(order.getOrderStatus()==40 && order.getFareStatus()==1)){
            spanServer.append("  变更");
            spanServer.setForegroundColor(ContextCompat.getColor(getContext(), R.color.primary_blue));
            spanServer.setClickSpan(v -> ChangeStaffActivity.start(getContext(), orderId, (ArrayList) order.getHistoryStaff()), false);
            spanServer.into(mTvServer);
        }

        // Outline buttons are added before filled ones in each case, and mLlBtn shows them in the
        // order they were added.
        switch (order.getOrderStatus()) {
            case 10:
                addOutlineButton(getString(R.string.cancel_order));
                // In status 10 the confirm-pay button appears only when the source is "5"; cancel
                // is always offered.
                if ("5".equals(order.getSource())){
                    addButton(getString(R.string.confirm_pay));
                }
                break;
            case 20:
                addOutlineButton(getString(R.string.cancel_order));

                // The car deposit status picks the actions: unpaid offers confirm deposit (source
                // "5") and the barcode option, paid offers confirm take car, and any other status
                // adds only cancel.
                if (OrderStatusHelper.isDepositUnpaid(order.getCarDeposit().getDepositStatus())) {//车押未支付
                    if ("5".equals(order.getSource())){
                        addButton(getString(R.string.confirm_car_deposit));
                    }
                    // The barcode free-deposit option needs a sourceType other than 1 and payment
                    // type PAY_TYPE_FREE_DEPOSIT in the supported list.
                    if (order.getSourceType() != 1 && order.getSupportPayment().contains(OrderStatusHelper.PAY_TYPE_FREE_DEPOSIT)) {
                        addButton(getString(R.string.ali_free_deposit));
                    }
                } else if (OrderStatusHelper.isDepositPaid(order.getCarDeposit().getDepositStatus())) {//车押已支付
                    addButton(getString(R.string.confirm_take_car));
                }
                break;
            case 30:
                addOutlineButton(getString(R.string.cancel_order));
                // After an actual return time is recorded, the second button changes from
                // recording the time to confirming the return, and that opens ReturnCarActivity.
                if (order.getActualReturnTime() != null) {
                    addButton(getString(R.string.confirm_return_car));
                } else {
                    addButton(getString(R.string.record_return_time));
                }
                break;
            case 40:

                // A positive waitPayFee with source "5" offers only the make-up fare. The else
                // branch runs when nothing is owed or the source is not "5", and there refunds and
                // deposit actions are considered.
                if (order.getOrderDetailFare().getWaitPayFee() > 0 && "5".equals(order.getSource())) {
                    addButton(getString(R.string.confirm_make_up_fare));
                } else {
                    if ("5".equals(order.getSource()) && order.getPayStatus() == OrderStatusHelper.PAY_STATUS_PAID && order
                            .getOrderDetailFare().getWaitRefundFee() > 0) {
                        addButton(getString(R.string.confirm_refund_fare));
                    }
                    if (OrderStatusHelper.isDepositUnpaid(order.getViolationDeposit().getDepositStatus()) && "5".equals(order.getSource())) {
                        addButton(getString(R.string.pay_violation_deposit));
                    } else if (OrderStatusHelper.isDepositPaid(order.getViolationDeposit().getDepositStatus())) {
                        // A violation deposit paid by the free-deposit pay type offers only
                        // complete deposit as its last button. The return skips the car deposit
                        // refund check below.
                        if (OrderStatusHelper.isFreeDepositPayType(order.getViolationDeposit().getPayType())) {
                            addButton(getString(R.string.complete_deposit));
                            return;
                        } else {
                            addButton(getString(R.string.refund_violation_deposit));
                        }
                    }

                    // Reached after any violation deposit outcome except the free-deposit early
                    // return, so the car deposit refund can sit next to the violation deposit
                    // buttons.
                    if (OrderStatusHelper.isDepositPaid(order.getCarDeposit().getDepositStatus())) {
                        addButton(getString(R.string.refund_car_deposit));
                    }
                }
                break;
            case 50:
                // In status 50 the only possible action is refunding a pending fare, under the
                // same source, pay status and positive waitRefundFee check as in status 40.
                if ("5".equals(order.getSource()) && order.getPayStatus() == OrderStatusHelper.PAY_STATUS_PAID && order.getOrderDetailFare().getWaitRefundFee() > 0) {
                    addButton(getString(R.string.confirm_refund_fare));
                }
                break;
            case 60:
                addButton(getString(R.string.confirm_settlement));
                break;
        }
    }

    /**
     * Inflated with attachToRoot false so that the layout params come from mLlBtn and addView
     * attaches it once. It overrides text colour and background to get the outlined look, while
     * addButton keeps the layout's defaults.
     */
    private void addOutlineButton(String text) {
        Button button = (Button) LayoutInflater.from(getContext()).inflate(R.layout.layout_btn, mLlBtn, false);
        button.setText(text);
        // onClick reacts only to views whose id is tv_btn, so the root of layout_btn must carry
        // that id or these buttons do nothing.
        button.setOnClickListener(this);
        button.setTextColor(ContextCompat.getColor(getContext(),R.color.primary));
        button.setBackgroundResource(R.drawable.shape_border_blue);
        mLlBtn.addView(button);
        mLlBtn.setVisibility(View.VISIBLE);
    }

    private void addButton(String text) {
        Button button = (Button) LayoutInflater.from(getContext()).inflate(R.layout.layout_btn, mLlBtn, false);
        button.setText(text);
        button.setOnClickListener(this);
        mLlBtn.addView(button);
        mLlBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the fixed rows bound in the layout, unlike onClick, which serves the buttons built
     * at runtime.
     */
    @OnClick({R.id.tv_take_info, R.id.tv_return_info, R.id.fl_insurance_info,R.id.fl_check_info,R.id.tv_contract_info})
    public void onViewClicked(View view) {
        // Clicks that come before the first displayOrder are ignored, since every branch needs the
        // loaded order.
        if (this.order==null){
            return;
        }
        switch (view.getId()){
            case R.id.tv_take_info:
                // Both location permissions are requested before the presenter loads the address
                // for the pick store. If they are denied, nothing happens.
                AndPermission.with(getContext())
                        .runtime()
                        .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                        .onGranted(permissions -> mPresenter.loadAddressForStore(order.getPickStore()))
                        .onDenied(permissions -> {

                        })
                        .start();
                break;
            case R.id.tv_return_info:
                // The same permission flow as the take row, but for the return store.
                AndPermission.with(getContext())
                        .runtime()
                        .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                        .onGranted(permissions -> mPresenter.loadAddressForStore(order.getReturnStore()))
                        .onDenied(permissions -> {

                        })
                        .start();
                break;
            case R.id.fl_insurance_info:
                InsuranceListActivity.launch(getContext(), orderId);
                break;
            case R.id.fl_check_info:
                PhotoInfoActivity.open(getContext(), orderId,order);
                break;
            // If an e-contract already exists, the presenter loads it by order id; otherwise the
            // template list opens so that one can be started for this order.
            case R.id.tv_contract_info:
            {
                if(order != null){
                    if(order.getInitEcontract() == 1) {
                        mPresenter.loadEcontractUrl(orderId);
                    } else {
                        TemplateListActivity.startWithOrderId(getContext(),orderId);
                    }
                }
            }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the cancel, take car, return car or staff
        // screens refreshes the status, rows and buttons.
        if (!TextUtils.isEmpty(orderId)) {
            mPresenter.loadOrderDetail(orderId);
        }
    }

    @Override
    public void onClick(View v) {
        // Actions are told apart by comparing the button label with the string resources, so each
        // label passed to addButton or addOutlineButton must match exactly one branch here, and
        // two actions must never share a label.
        if (v.getId() == R.id.tv_btn) {
            TextView targetView = (TextView) v;
            if (getString(R.string.cancel_order).equals(targetView.getText().toString())) {
                // Passes the current status together with the id, so the cancel screen gets the
                // state the order had when it was last shown.
                CancelOrderActivity.start(getContext(), orderId,order.getOrderStatus());
            } else if (getString(R.string.complete_deposit).equals(targetView.getText().toString())) {
                // Every confirm dialog below follows one pattern: cancel only dismisses, and
                // confirm dismisses first and then calls the presenter with orderId.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null,"确认完结芝麻免押授权？");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.finishDeposit(orderId);
                });
                dialog.show();
            } else if (getString(R.string.confirm_pay).equals(targetView.getText().toString())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null, "确认已收取预付租车费用吗？确认后订单将置为待取车状态");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.confirmCarPay(orderId);
                });
                dialog.show();
            } else if (getString(R.string.confirm_car_deposit).equals(targetView.getText().toString())) {
                // The prompt includes the car deposit amount formatted by PriceFormatter, read
                // from the order that was displayed last.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null,"确认已收取车辆押金"+PriceFormatter.formatMoney(order.getCarDeposit().getAmount())+"？");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.confirmCarDeposit(orderId);
                });
                dialog.show();
            } else if (getString(R.string.confirm_take_car).equals(targetView.getText().toString())) {
                // Take car skips the dialog and passes the whole order to TakeCarActivity together
                // with the id.
                TakeCarActivity.start(getActivityContext(), orderId, order);
            } else if (getString(R.string.record_return_time).equals(targetView.getText().toString())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null, "确认车辆已归还？系统将把此时间作为实际还车时间计算费用。");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.recordReturnTime(orderId);
                });
                dialog.show();
            } else if (getString(R.string.confirm_return_car).equals(targetView.getText().toString())) {
                // Confirming the return opens ReturnCarActivity with the id only; this button
                // exists only once an actual return time was recorded.
                ReturnCarActivity.start(getActivityContext(), orderId);
            } else if (getString(R.string.refund_car_deposit).equals(targetView.getText().toString())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null, "确认退还车辆押金"+PriceFormatter.formatMoney(order.getCarDeposit().getAmount())+"？");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.refundCarDeposit(orderId);
                });
                dialog.show();
            } else if (getString(R.string.refund_violation_deposit).equals(targetView.getText().toString())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null,"确认退还违章押金"+PriceFormatter.formatMoney(order.getViolationDeposit().getAmount())+"？");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.refundViolationDeposit(orderId);
                });
                dialog.show();
            } else if (getString(R.string.pay_violation_deposit).equals(targetView.getText().toString())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null,"确认已收取违章押金"+PriceFormatter.formatMoney(order.getViolationDeposit().getAmount())+"？");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.payViolationDeposit(orderId);
                });
                dialog.show();
            } else if (getString(R.string.confirm_settlement).equals(targetView.getText().toString())) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null, "确认费用结算"+PriceFormatter.formatMoney(order.getViolationDeposit().getAmount())+"？");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.confirmSettlement(orderId);
                });
                dialog.show();
            } else if (getString(R.string.confirm_make_up_fare).equals(targetView.getText().toString())) {
                // The make-up amount in the prompt is the same waitPayFee that made
                // setupActionButtons show this button.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null, "确认补缴车费"+PriceFormatter.formatMoney(order.getOrderDetailFare().getWaitPayFee())+"？");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.confirmMakeupFare(orderId);
                });
                dialog.show();
            } else if (getString(R.string.confirm_refund_fare).equals(targetView.getText().toString())) {
                // Shows waitRefundFee, the value that both status 40 and status 50 check to be
                // positive before they add this button.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null, "确认退还"+PriceFormatter.formatMoney(order.getOrderDetailFare().getWaitRefundFee())+"？");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.confirmRefundFare(orderId);
                });
                dialog.show();
            } else if (getString(R.string.start_service).equals(targetView.getText().toString())) {
                // The prompt warns that confirming makes this account the order's handler and that
                // others can then no longer operate on it; the presenter call uses only orderId.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), null, "确认后将本账号置为订单处理人，他人将不可对本订单进行操作");
                dialog.setCancelListener(BaseDialog::dismissDialog);
                dialog.setConfirmListener(d -> {
                    d.dismissDialog();
                    mPresenter.startService(orderId);
                });
                dialog.show();
            } else if (getString(R.string.ali_free_deposit).equals(targetView.getText().toString())) {
                // The barcode flow opens without a dialog; setupActionButtons shows it only for
                // status 20 with an unpaid car deposit.
                AliBarcodeActivity.start(getContext(), orderId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
