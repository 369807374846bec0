/*
 * Binds each order to one row of layout_order_reserve_info. The row shows the order number,
 * creation time, customer, car model, status label, pick-up line and return line. convert first
 * sets the plain texts, then builds the pick-up and return lines as styled spans through two
 * private helpers. It then rebuilds the customer line as a span with a phone icon and makes it
 * dial the customer's mobile on tap. The helpers catch their own failures, so a bad time or store
 * on one line blanks only that line.
 */
package com.zalterix.rental.operator.module.order.search;

import android.widget.TextView;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.common.helper.OrderStatusHelper;
import com.zalterix.rental.operator.module.data.bean.OrderBean;
import com.zalterix.rental.operator.util.TimeUtils;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * The single item layout must contain every view id that convert and the helpers look up.
     */
    public OrderListAdapter() {
        super(R.layout.layout_order_reserve_info);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // item.getMemberInfo() is dereferenced here and below without a null check, so each order
        // bound here needs member info or convert throws.
        helper.setText(R.id.tv_order_no, "订单号：" + item.getSerialNum())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_user_info, StringUtils.nullToEmpty(item.getMemberInfo().getUsername()) + "   " + item.getMemberInfo().getMobile())
                .setText(R.id.tv_car_info, item.getBrandModelName())
                .setText(R.id.tv_delivery, OrderStatusHelper.getStatusName(item.getOrderStatus()))
                .setVisible(R.id.tv_delivery, true);
        // The pick-up and return lines are independent. A failure inside one helper is caught
        // there and leaves the other line intact.
        bindPickInfo(item, helper.findView(R.id.tv_take_info));

        bindReturnInfo(item, helper.findView(R.id.tv_return_info));

        // Replaces the plain name-and-mobile text set above with a span: the name, five spaces,
        // the phone icon, a space, then the mobile.
        SpanTextBuilder.SpannableBuilder spanTextBuilder = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(item.getMemberInfo().getUsername()));
        spanTextBuilder.append("  ");
        spanTextBuilder.append("   ");
        spanTextBuilder.appendImage(R.drawable.ic_phone, getContext());
        spanTextBuilder.append(" ");
        spanTextBuilder.append(item.getMemberInfo().getMobile());
        spanTextBuilder.into(helper.getView(R.id.tv_user_info));
        // The listener is set on every bind and captures this item, so a recycled row dials the
        // mobile of the order it currently shows.
        helper.findView(R.id.tv_user_info)
                .setOnClickListener(view -> PhoneUtils.callPhone(item.getMemberInfo().getMobile()));
    }


    /**
     * The time must match "yyyy-MM-dd HH:mm:ss" and is shown as "MM月dd日 HH:mm". An unparseable
     * time or a null return store is caught and printed. In that case the text view is emptied,
     * so a recycled row does not keep whatever it showed before.
     */
    private void bindReturnInfo(OrderBean order, TextView textView) {
        try {
            // The return time is parsed with the full pattern and reformatted to month, day, hour
            // and minute. A null or differently shaped string fails here and falls to the catch.
            SpanTextBuilder.SpannableBuilder spanTextBuilder = SpanTextBuilder.getBuilder(TimeUtils.formatDate(TimeUtils.parseDate(order.getReturnTime(),
                    "yyyy-MM-dd HH:mm:ss").getTime(), "MM月dd日 HH:mm"));
            spanTextBuilder.setTextSize(11, getContext());
            spanTextBuilder.append("\n");
            spanTextBuilder.append(StringUtils.nullToEmpty(order.getReturnStore().getName()));
            spanTextBuilder.setTextSize(14, getContext());
            spanTextBuilder.append(" ");
            spanTextBuilder.append(" ");
            spanTextBuilder.appendImage(R.drawable.ic_also, getContext());
            spanTextBuilder.into(textView);
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText("");
        }
    }

    /**
     * Same time format as bindReturnInfo. The pick store name is appended as returned, without the
     * null-to-empty guard used for the return store. Any failure empties the text view.
     */
    private void bindPickInfo(OrderBean order, TextView textView) {
        try {
            SpanTextBuilder.SpannableBuilder spanTextBuilder = SpanTextBuilder.getBuilder(TimeUtils.formatDate(TimeUtils.parseDate(order.getPickTime(),
                    "yyyy-MM-dd HH:mm:ss").getTime(), "MM月dd日 HH:mm"));
            spanTextBuilder.setTextSize(11, getContext());
            spanTextBuilder.append("\n");
            spanTextBuilder.append(" ");
            spanTextBuilder.appendImage(R.drawable.ic_fetch, getContext());
            spanTextBuilder.append(" ");
            spanTextBuilder.append(order.getPickStore().getName());
            spanTextBuilder.setTextSize(14, getContext());
            spanTextBuilder.into(textView);
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText("");
        }
    }
}
