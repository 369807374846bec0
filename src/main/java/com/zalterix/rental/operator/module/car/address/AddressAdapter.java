/*
 * Shows each address suggestion as a title row and an address row in item_address_search.
 */
package com.zalterix.rental.operator.module.car.address;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.AddressEntity;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 地址搜索建议列表
 */
public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        // A null title or address is shown as an empty string rather than passed through as null.
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_address, StringUtils.nullToEmpty(item.getAddress()));
    }
}
