/*
 * Binds each district header row of the store list by showing its district name, and does nothing
 * of its own when the row is tapped.
 */
package com.zalterix.rental.operator.module.car.store.list.adapter;

import android.view.View;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Item provider for district header rows (view type 0).
 */
public class DistrictTextProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must equal the type getItemType returns for StoreListBeanData in StoreListMultiAdapter.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode data) {
        // The adapter routes only view type 0 here, and getItemType gives that type only to
        // StoreListBeanData, so this cast holds.
        StoreListBeanData storeListBeanData = (StoreListBeanData) data;
        if (storeListBeanData != null) {
            // A null district shows as empty text, so the row never displays stale text from a
            // recycled holder.
            helper.setText(R.id.tv_text, StringUtils.nullToEmpty(storeListBeanData.getDistrict()));
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {

    }

}
