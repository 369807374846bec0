/*
 * Shows an order's car and violation deposits, their statuses and the buttons for deducting each
 * one. The constructor inflates the layout into the given container and lets ButterKnife fill the
 * view fields and route taps to onViewClicked. bindOrder then fills the views and stores the
 * order, which onViewClicked reads to open the deduction, deduction-request or deposit detail
 * screen for that order. Taps do nothing until bindOrder has stored an order, since each click
 * branch checks for null first.
 */
package com.zalterix.rental.operator.module.order.detail.viewhodler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.util.PriceFormatter;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.common.helper.OrderStatusHelper;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.order.deposit.apply.ApplyDeductActivity;
import com.zalterix.rental.operator.module.order.deposit.deduction.DeductDepositActivity;
import com.zalterix.rental.operator.module.order.deposit.detail.DepositDetailActivity;
import com.torvato.utils.StringUtils;

/**
 *
 * 订单 - 押金详情视图
 */
public class OrderDepositViewHolder {
    @BindView(R.id.tv_car_deposit)
    TextView mTvCarDeposit;
    @BindView(R.id.tv_car_deposit_status)
    TextView mTvCarDepositStatus;
    @BindView(R.id.tv_violation_deposit)
    TextView mTvViolationDeposit;
    @BindView(R.id.tv_violation_deposit_status)
    TextView mTvViolationDepositStatus;
    @BindView(R.id.tv_deposit_detail)
    TextView mTvDepositDetail;
    @BindView(R.id.tv_deduct_car_deposit)
    TextView mTvDeductCarDeposit;
    @BindView(R.id.tv_deduct_violation_deposit)
    TextView mTvDeductViolationDeposit;

    /**
     * Used by onViewClicked to start the deposit activities.
     */
    private final Context context;
    private OrderBean order;

    public OrderDepositViewHolder(Context context, ViewGroup container) {
        // Inflating with attachToRoot false and then calling addView places the layout at the end
        // of the container; the returned view is what ButterKnife binds against.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_deposite, container, false);
        container.addView(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public void bindOrder(OrderBean order) {
        // A null order leaves the views and any order stored by an earlier bind unchanged.
        if (order == null) {
            return;
        }
        this.order = order;
        // 车辆押金金额
        mTvCarDeposit.setText(String.format("车辆押金：%s", PriceFormatter.formatMoney(order.getCarDeposit().getAmount())));
        // 车辆押金状态
        mTvCarDepositStatus.setText(StringUtils.nullToEmpty(order.getCarDeposit().getStatusStr()));
        // 违章押金金额
        mTvViolationDeposit.setText(String.format("违章押金：%s", PriceFormatter.formatMoney(order.getViolationDeposit().getAmount())));
        // 违章押金状态
        mTvViolationDepositStatus.setText(StringUtils.nullToEmpty(order.getViolationDeposit().getStatusStr()));
        // 扣除押金按钮
        if (order.getIsServiceStaff() == 1 && order.getFareStatus() == 2 && order.getOrderStatus() == 40) {
            // Both buttons are offered only when isServiceStaff is 1, fareStatus is 2 and
            // orderStatus is 40; each deposit's own depositStatus then decides through
            // OrderStatusHelper.canDeduct. For example, with those three values, a car deposit
            // that canDeduct accepts and a violation deposit it rejects, only the car button
            // shows.
            if (OrderStatusHelper.canDeduct(this.order.getCarDeposit().getDepositStatus())) {
                mTvDeductCarDeposit.setVisibility(View.VISIBLE);
            } else {
                mTvDeductCarDeposit.setVisibility(View.GONE);
            }
            if (OrderStatusHelper.canDeduct(this.order.getViolationDeposit().getDepositStatus())) {
                mTvDeductViolationDeposit.setVisibility(View.VISIBLE);
            } else {
                mTvDeductViolationDeposit.setVisibility(View.GONE);
            }
        } else {
            // Any other combination hides both buttons, which also clears visibility left over
            // from an earlier bind.
            mTvDeductCarDeposit.setVisibility(View.GONE);
            mTvDeductViolationDeposit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_deposit_detail, R.id.tv_deduct_car_deposit, R.id.tv_deduct_violation_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The third argument selects the deposit: 1 for the car deposit, 2 for the violation
            // deposit. A sourceType of 2 opens DeductDepositActivity, and any other value opens
            // ApplyDeductActivity.
            case R.id.tv_deduct_car_deposit:
                if (order != null) {
                    if (order.getSourceType() == 2) {
                        DeductDepositActivity.start(context, order.getId(), 1);
                    } else {
                        ApplyDeductActivity.start(context, order.getId(), 1);
                    }
                }
                break;
            case R.id.tv_deduct_violation_deposit:
                if (order != null) {
                    if (order.getSourceType() == 2) {
                        DeductDepositActivity.start(context, order.getId(), 2);
                    } else {
                        ApplyDeductActivity.start(context, order.getId(), 2);
                    }
                }
                break;
            case R.id.tv_deposit_detail:
                if (order != null) {
                    // sourceType is passed to the detail screen unchanged.
                    DepositDetailActivity.launch(context, order.getId(), order.getSourceType());
                }
                break;
            default:
        }
    }
}
