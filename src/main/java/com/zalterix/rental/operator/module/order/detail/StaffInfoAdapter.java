/*
 * Shows each staff entry as one line of text: the name, two spaces, then the mobile number, with a
 * click span that dials that number.
 */
package com.zalterix.rental.operator.module.order.detail;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.StaffInfoBean;
import com.torvato.utils.PhoneUtils;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StaffInfoAdapter extends BaseQuickAdapter<StaffInfoBean, BaseViewHolder> {

    /**
     * Each row inflates item_staff_text, which must contain a view with the id tv_text.
     */
    public StaffInfoAdapter() {
        super(R.layout.item_staff_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffInfoBean item) {
        SpanTextBuilder.SpannableBuilder spannableBuilder = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(item.getName()));
        spannableBuilder.append("  ");
        spannableBuilder.append(StringUtils.nullToEmpty(item.getMobile()));
        // The click uses item.getMobile() as stored, not the text built for display above.
        spannableBuilder.setClickSpan(v -> PhoneUtils.callPhone(item.getMobile()), false);
        spannableBuilder.into(helper.getView(R.id.tv_text));
    }
}
