/*
 * Adapter for the candidate grid that also holds which staff id is selected.
 */
package com.zalterix.rental.operator.module.order.staff;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.StaffInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StaffAdapter extends BaseQuickAdapter<StaffInfoBean, BaseViewHolder> {
    /**
     * Null means nothing is selected. Each row's selected state is derived from it.
     */
    private String selectedStaffId;

    public StaffAdapter() {
        super(R.layout.item_staff);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // item.getId() must be non-null. With selectedStaffId null, equals returns false, so no
        // row is marked selected.
        helper.getView(R.id.tv_name).setSelected(item.getId().equals(selectedStaffId));
    }

    public String getSelectedStaffId() {
        return selectedStaffId;
    }

    /**
     * Only stores the id. The caller must refresh the rows to show the change.
     */
    public void setSelectedStaffId(String selectedStaffId) {
        this.selectedStaffId = selectedStaffId;
    }
}
