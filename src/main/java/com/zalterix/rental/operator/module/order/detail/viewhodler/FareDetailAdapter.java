/*
 * Renders each fare entry as one item_fare_detail row showing the title, an optional description
 * in brackets, the amount, and an amount colour chosen by the entry's isRed flag. BaseQuickAdapter
 * calls convert for every row it shows, so each view is set on each call.
 */
package com.zalterix.rental.operator.module.order.detail.viewhodler;

import android.text.TextUtils;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.FareDetailListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 费用详情adapter
 */
public class FareDetailAdapter extends BaseQuickAdapter<FareDetailListBean, BaseViewHolder> {

    public FareDetailAdapter() {
        super(R.layout.item_fare_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, FareDetailListBean bean) {
        holder.setText(R.id.tv_fare_type, bean.getTitle());
        // A description such as 2 days appears as (2 days); null or empty gets blank text, so a
        // reused row does not keep the previous entry's description.
        if (!TextUtils.isEmpty(bean.getDescribe())) {
            holder.setText(R.id.tv_fare_day, "(" + bean.getDescribe() + ")");
        } else {
            holder.setText(R.id.tv_fare_day, "");
        }
        holder.setText(R.id.tv_fare, bean.getAmount());
        // Both colours are set explicitly for the same reason: a reused row must not keep the
        // previous entry's colour.
        if (bean.isRed()) {
            holder.setTextColor(R.id.tv_fare, getContext().getResources().getColor(R.color.light_primary_color));
        } else {
            holder.setTextColor(R.id.tv_fare, getContext().getResources().getColor(R.color.text_primary));
        }
    }
}
