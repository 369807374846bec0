/*
 * Renders each TemplateBean as one row of the item_template layout, showing only the template's
 * name; BaseQuickAdapter supplies the row list and click dispatch that TemplateListActivity wires
 * up.
 */
package com.zalterix.rental.operator.module.contract.template;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.TemplateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TemplateAdapter extends BaseQuickAdapter<TemplateBean, BaseViewHolder> {
    public TemplateAdapter() {
        super(R.layout.item_template);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateBean item) {
        helper.setText(R.id.tv_template,item.getName());
    }
}
