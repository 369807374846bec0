/*
 * Binds each FareDetailListBean to one item_fare_detail row: the title, the description in
 * parentheses when present, the amount written through MoneyUtils, and an amount color picked by
 * isRed().
 */
package com.zalterix.rental.operator.module.car.order.faredetail.adapter;

import android.text.TextUtils;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.FareDetailListBean;
import com.zalterix.rental.operator.util.MoneyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FareDetailAdapter extends BaseQuickAdapter<FareDetailListBean, BaseViewHolder> {

    public FareDetailAdapter() {
        super(R.layout.item_fare_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, FareDetailListBean item) {
        helper.setText(R.id.tv_fare_type, item.getTitle());
        // Rows are recycled, so the empty case sets "" explicitly; otherwise an earlier item's
        // text would remain. A describe of "2 days" shows as "(2 days)".
        if (!TextUtils.isEmpty(item.getDescribe()))
            helper.setText(R.id.tv_fare_day,
                    "(" + item.getDescribe() + ")");
        else
            helper.setText(R.id.tv_fare_day, "");
        MoneyUtils.setPriceText(helper.getView(R.id.tv_fare), item.getAmount());


        // Both branches set a color for the same recycling reason.
        if (item.isRed())
            helper.setTextColor(R.id.tv_fare, getContext().getResources().getColor(R.color.light_primary_color));
        else
            helper.setTextColor(R.id.tv_fare, getContext().getResources().getColor(R.color.text_primary));

    }
}
