/*
 * Binds each signing role to an item_role row, showing its key as the type label and either its
 * name and mobile or placeholder text.
 */
package com.zalterix.rental.operator.module.contract.sign;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.RoleInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RoleInfoAdapter extends BaseQuickAdapter<RoleInfoBean, BaseViewHolder> {
    public RoleInfoAdapter() {
        super(R.layout.item_role);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleInfoBean infoBean) {
        helper.setText(R.id.tv_role_type, infoBean.getKey());
        // A null name marks a role not yet filled in; an empty-string name would still take this
        // branch.
        if (infoBean.getName() != null) {
            helper.setText(R.id.tv_role_info, infoBean.getName() + " " + infoBean.getMobile());
        } else {
            helper.setText(R.id.tv_role_info, "待设置");
        }
    }
}
