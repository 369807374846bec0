/*
 * Binds each insurance row from an InsuranceBean, choosing what to show by its numeric status.
 * Status 1 highlights the status label and shows the commit button. Status 2 hides the button and
 * shows the information, operator and purchase-time blocks. Any other status hides both the button
 * and those blocks.
 */
package com.zalterix.rental.operator.module.insurance;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.InsuranceBean;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InsuranceAdapter extends BaseQuickAdapter<InsuranceBean, BaseViewHolder> {
    public InsuranceAdapter() {
        super(R.layout.item_insurance);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceBean item) {
        helper.setText(R.id.tv_status, StringUtils.nullToEmpty(item.getStatusStr()))
                .setText(R.id.tv_name, StringUtils.nullToEmpty(item.getName()));
        // The status label's selected state is tied to status 1 alone, so any other value clears
        // it on a recycled row.
        helper.getView(R.id.tv_status).setSelected(item.getStatus() == 1);
        helper.setGone(R.id.btn_commit,item.getStatus() != 1);
        // Rows are recycled, so both branches set every block's visibility explicitly. Otherwise a
        // status-2 row's details could leak into a row bound later. Example: status 1 shows the
        // button with the blocks hidden, and status 3 hides all of them.
        if(item.getStatus() != 2){
            helper.setGone(R.id.fl_insurance_info, true);
            helper.setGone(R.id.fl_member, true);
            helper.setGone(R.id.fl_time, true);
            // The position is read at click time, not bind time, so the host's child-click handler
            // gets the row's current index.
            helper.getView(R.id.btn_commit).setOnClickListener(view -> setOnItemChildClick(view, helper.getAdapterPosition()));
        }else{
            helper.setGone(R.id.btn_commit, true);
            helper.setGone(R.id.fl_insurance_info, false);
            helper.setGone(R.id.fl_member, false);
            helper.setGone(R.id.fl_time, false);
            helper.setText(R.id.tv_insurance_info,  StringUtils.nullToEmpty(item.getInformation()))
                    .setText(R.id.tv_name, StringUtils.nullToEmpty(item.getName()))
                    .setText(R.id.tv_time, StringUtils.nullToEmpty(item.getBuyTime()))
                    .setText(R.id.tv_member, StringUtils.nullToEmpty(item.getOperator()));
        }
    }
}
