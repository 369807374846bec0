/*
 * Renders each deposit log entry as one row of item_deposit_log: the operation code and creation
 * time on two lines in one text view, and the amount formatted by MoneyUtils.
 */
package com.zalterix.rental.operator.module.order.deposit.detail;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.DepositLogBean;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalterix.rental.operator.util.MoneyUtils;

public class DepositLogAdapter extends BaseQuickAdapter<DepositLogBean,BaseViewHolder> {

    public DepositLogAdapter() {
        super(R.layout.item_deposit_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositLogBean item) {
        // A null operation code becomes an empty string, so the row then starts with a blank first
        // line before the time.
        SpanTextBuilder.SpannableBuilder spannableBuilder = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(item.getOpCode()));
        spannableBuilder.append("\n");
        spannableBuilder.append(item.getCreateTime());
        spannableBuilder.setTextSize(12,getContext());
        spannableBuilder.into(helper.getView(R.id.tv_type_time));
        MoneyUtils.setPriceText(helper.getView(R.id.tv_amount),item.getAmount());
    }
}
