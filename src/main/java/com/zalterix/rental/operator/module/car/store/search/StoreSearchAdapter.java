/*
 * Renders each StoreBean as a search row with its name, address and distance, and passes taps on
 * the detail icon to the adapter's child-click listener.
 */
package com.zalterix.rental.operator.module.car.store.search;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StoreSearchAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public StoreSearchAdapter() {

        super(R.layout.item_store_search);

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        // A null name or address is shown as empty text.
        helper.setText(R.id.tv_store_name, StringUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_address, StringUtils.nullToEmpty(item.getAddress()));
        // 查看站点详情
        helper.getView(R.id.iv_view_detail).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        // The distance gets a km suffix, so 3.5 is shown as 3.5km after the fixed prefix. It is
        // styled with the primary color and written into tv_distance.
        SpanTextBuilder.getBuilder("距您当前位置 ").append(StringUtils.nullToEmpty(item.getDistance() + "km"))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.primary))
                .into(helper.getView(R.id.tv_distance));
    }
}
