/*
 * Binds each agreement to one row of the item_protocol layout, filling only its title text.
 */
package com.zalterix.rental.operator.module.setting.protocol;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.ProtocolBean;

/**
 * One row per agreement, showing its title.
 */
public class ProtocolAdapter extends BaseQuickAdapter<ProtocolBean, BaseViewHolder> {

    public ProtocolAdapter() {
        super(R.layout.item_protocol);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolBean item) {
        // Runs for each row as it is bound; the url is not shown, only used when the row is
        // tapped.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
