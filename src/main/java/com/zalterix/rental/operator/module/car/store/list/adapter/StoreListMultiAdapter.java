/*
 * Shows district groups and their stores in one flattened list. It registers one provider per row
 * kind and picks each row's provider from its node class.
 */
package com.zalterix.rental.operator.module.car.store.list.adapter;

import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.chad.library.adapter.base.BaseNodeAdapter;

import java.util.List;

public class StoreListMultiAdapter extends BaseNodeAdapter {


    private final DistrictTextProvider districtProvider = new DistrictTextProvider();
    private final StoreItemProvider storeProvider;

    public StoreListMultiAdapter(StoreItemProvider.OnStoreClickListener listener) {
        // The district header is registered as full-span, so it spans the whole row width whenever
        // a multi-column layout manager is used.
        addFullSpanNodeProvider(districtProvider);
        this.storeProvider = new StoreItemProvider(listener);
        addNodeProvider(storeProvider);
    }

    // view types match the providers: 0 for districts, 1 for stores
    @Override
    protected int getItemType(List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        // Any other node type gets -1, and no provider is registered for that type.
        com.chad.library.adapter.base.entity.node.BaseNode item = data.get(position);
        if (item instanceof StoreListBeanData) {
            return 0;
        } else if (item instanceof StoreBean) {
            return 1;
        } else {
            return -1;
        }
    }
}
