/*
 * Shows an order's fare breakdown: a list of fare entries rendered by FareDetailAdapter, plus the
 * total, prepaid, refunded and unpaid amounts and the pay status. The constructor inflates the
 * layout into the given container and binds the view fields. bindFare fills them from the order's
 * OrderDetailFareBean, and orderStatus values 50 and 60 change which lines appear.
 */
package com.zalterix.rental.operator.module.order.detail.viewhodler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalterix.rental.client.util.PriceFormatter;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.common.helper.OrderStatusHelper;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.module.data.bean.OrderDetailFareBean;

/**
 *
 * 订单 - 费用详情视图
 */
public class OrderFareViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_paid_amount)
    TextView mTvPaidAmount;
    @BindView(R.id.tv_paid_title)
    TextView mTvPaidTitle;
    @BindView(R.id.tv_makeup_fare)
    TextView mTvMakeupFare;
    @BindView(R.id.tv_refund_amount)
    TextView mTvRefundAmount;
    @BindView(R.id.tv_car_fare_status)
    TextView mTvCarFareStatus;

    private Context context;

    public OrderFareViewHolder(Context context, ViewGroup content) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_fare, content, false);
        content.addView(view);
        ButterKnife.bind(this, view);
    }

    public void bindFare(OrderBean order) {
        // Returns without touching any view when either the order or its fare details are missing.
        if (order == null || order.getOrderDetailFare() == null) {
            return;
        }

        OrderDetailFareBean orderDetailFare = order.getOrderDetailFare();

        //---- 费用列表 -----------------------------------------------------------
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each call builds a new adapter and layout manager, so calling bindFare again replaces
        // the list instead of adding to it.
        FareDetailAdapter fareAdapter = new FareDetailAdapter();
        mRecyclerView.setAdapter(fareAdapter);
        fareAdapter.setNewInstance(order.getOrderDetailFare().getFareDetailList());

        // 订单费用详情、总费用、已支付、待支付、已退款==========================================================
        if (order.getOrderStatus() != 50) {
            // Any orderStatus other than 50 shows the total and sets the pay status text; at 50
            // the total is hidden and the status text is not set.
            mTvTotalAmount.setText(String.format("总价 %s", PriceFormatter.formatMoney(orderDetailFare.getTotalFee())));
            mTvTotalAmount.setVisibility(View.VISIBLE);
            //用车费用状态
            mTvCarFareStatus.setText(OrderStatusHelper.getPayStatusStr(order.getPayStatus()));
        } else {
            mTvTotalAmount.setVisibility(View.GONE);
        }

        // The prepaid line is checked only at orderStatus 50 or 60, and it is shown only when the
        // already-paid fee is above zero.
        if (order.getOrderStatus() == 50 ||
                order.getOrderStatus() == 60) {
            //已支付费用
            double fee = orderDetailFare.getAlreadyPayFee();
            if (fee > 0) {
                mTvPaidAmount.setVisibility(View.VISIBLE);
                mTvPaidAmount.setText(String.format("预付 %s", PriceFormatter.formatMoney(fee)));
            } else {
                mTvPaidAmount.setVisibility(View.GONE);
            }
        }

        double refundAmount = orderDetailFare.getAlreadyRefundFee();
        // A refund is shown only when it is above zero; 0 or a negative value hides the line.
        if (refundAmount > 0) {
            mTvRefundAmount.setVisibility(View.VISIBLE);
            mTvRefundAmount.setText(String.format("已退款 %s", PriceFormatter.formatMoney(refundAmount)));
        } else {
            mTvRefundAmount.setVisibility(View.GONE);
        }

        double waitPayFee = orderDetailFare.getWaitPayFee();
        // For example, a wait-pay fee of 25 shows 待付款 followed by 25 as formatted by
        // PriceFormatter, while 0 hides the line.
        if (waitPayFee > 0) {
            mTvMakeupFare.setVisibility(View.VISIBLE);
            mTvMakeupFare.setText(String.format("待付款 %s", PriceFormatter.formatMoney(waitPayFee)));
        } else {
            mTvMakeupFare.setVisibility(View.GONE);
        }
    }
}
