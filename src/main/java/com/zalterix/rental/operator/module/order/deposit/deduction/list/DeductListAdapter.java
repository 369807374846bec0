/*
 * Renders each deposit deduction row with three parts: a two-line label of deposit type and
 * creation time, the formatted amount, and a status word.
 */
package com.zalterix.rental.operator.module.order.deposit.deduction.list;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.DepositDeductBean;
import com.zalterix.rental.operator.util.MoneyUtils;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DeductListAdapter extends BaseQuickAdapter<DepositDeductBean, BaseViewHolder> {

    public DeductListAdapter() {
        super(R.layout.item_deposit_deduct);

    }

    @Override
    protected void convert(BaseViewHolder helper, DepositDeductBean item) {
        // Type 1 is labeled as the vehicle deposit and every other value as the violation deposit,
        // the same rule the deduction screen uses.
        SpanTextBuilder.SpannableBuilder builder = SpanTextBuilder.getBuilder(StringUtils.nullToEmpty(item.getDepositType() == 1 ? "车辆押金" : "违章押金"));
        builder.append("\n");
        builder.append(item.getCreateTime());
        builder.setTextSize(12, getContext());
        builder.into(helper.getView(R.id.tv_type_time));

        MoneyUtils.setPriceText(helper.getView(R.id.tv_amount), item.getAmount());
        // Status 2, 3 and 4 map to approved, rejected and revoked. Any other value, such as 1,
        // shows pending review.
        switch (item.getStatus()) {
            case 2:
                helper.setText(R.id.tv_status, "通过");
                break;
            case 3:
                helper.setText(R.id.tv_status, "拒绝");
                break;
            case 4:
                helper.setText(R.id.tv_status, "已撤销");
                break;
            default:
                helper.setText(R.id.tv_status, "待审核");
                break;
        }
    }
}
