/*
 * Fills each order row with the order number, creation time, member name and phone, car model,
 * delivery type, and pickup and return blocks. Pickup and return times are parsed from a full
 * yyyy-MM-dd HH:mm:ss timestamp and shown as month, day and time. The store name and an icon
 * follow on a new line. Tapping the member line dials the member's mobile number.
 */
package com.zalterix.rental.operator.module.order.list;

import android.widget.TextView;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.util.TimeUtils;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 预定人信息适配器
 */
public class OrderReserveInfoAdapter extends BaseQuickAdapter<OrderBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public OrderReserveInfoAdapter() {
        super(R.layout.layout_order_reserve_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean order) {
        // The plain user-info text set here is replaced by the span built at the end of convert,
        // which adds the phone icon.
        helper.setText(R.id.tv_order_no, "订单号：" + order.getSerialNum())
                .setText(R.id.tv_create_time, order.getCreateTime())
                .setText(R.id.tv_user_info, StringUtils.nullToEmpty(order.getMemberInfo().getUsername()) + "   " + order.getMemberInfo().getMobile())
                .setText(R.id.tv_car_info, order.getBrandModelName());

        setTakeInfo(order, helper.findView(R.id.tv_take_info));
        setReturnInfo(order, helper.findView(R.id.tv_return_info));

        TextView deliveryInfo = helper.getView(R.id.tv_delivery);
        // Delivery types 1 to 4 get fixed labels. Any other value blanks the view, because
        // recycled rows would otherwise keep the previous order's label.
        switch (order.getDeliverType()) {
            case 1:
                deliveryInfo.setText("上门送取");
                break;
            case 2:
                deliveryInfo.setText("上门送车");
                break;
            case 3:
                deliveryInfo.setText("上门取车");
                break;
            case 4:
                deliveryInfo.setText("到店取还");
                break;
            default:
                deliveryInfo.setText("");
                break;
        }

        //点击用户信息，按手机号拨号
        helper.findView(R.id.tv_user_info).setOnClickListener(v -> PhoneUtils.callPhone(order.getMemberInfo().getMobile()));

        SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(order.getMemberInfo().getUsername()));
        builder.append("  ");
        builder.append("   ");
        builder.appendImage(R.drawable.ic_phone, getContext());
        builder.append(" ");
        builder.append(order.getMemberInfo().getMobile());
        builder.into(helper.getView(R.id.tv_user_info));
    }

    /**
     * 设置取车信息
     *
     * @param order 订单信息
     * @param view  显示取车信息的控件
     */
    private void setTakeInfo(OrderBean order, TextView view) {
        try {
            // Any exception while reading or formatting the pickup time or store name is caught
            // below. The text is then blanked, so a recycled row shows nothing stale.
            SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder(TimeUtils.formatDate(TimeUtils.parseDate(order.getPickTime(), "yyyy-MM-dd HH:mm:ss").getTime(), "MM月dd日 HH:mm"));
            builder.setTextSize(11, getContext());
            //换行
            builder.append("\n");
            builder.append(" ");
            //取车门店图标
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

    /**
     * 设置还车信息
     *
     * @param order 订单信息
     * @param view  显示还车信息的控件
     */
    private void setReturnInfo(OrderBean order, TextView view) {
        try {
            // Uses the same time format as the pickup block. Here the store name is null-safe and
            // the icon comes after the name instead of before it.
            SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder(TimeUtils.formatDate(TimeUtils.parseDate(order.getReturnTime(), "yyyy-MM-dd HH:mm:ss").getTime(), "MM月dd日 HH:mm"));
            builder.setTextSize(11, getContext());
            //换行
            builder.append("\n");
            builder.append(StringUtils.nullToEmpty(order.getReturnStore().getName()));
            builder.setTextSize(14, getContext());
            builder.append(" ");
            builder.append(" ");
            //还车门店图标
            builder.appendImage(R.drawable.ic_also, getContext());
            builder.into(view);
        } catch (Exception e) {
            e.printStackTrace();
            view.setText("");
        }
    }
}
