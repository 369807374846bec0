/*
 * Lists cities in a BaseQuickAdapter, one item_common_text row per CityBean, showing only the city
 * name in tv_text; the row layout is fixed in the constructor.
 */
package com.zalterix.rental.operator.module.car.city;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {


    public CityAdapter() {
        super(R.layout.item_common_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tv_text, item.getName());
    }
}
