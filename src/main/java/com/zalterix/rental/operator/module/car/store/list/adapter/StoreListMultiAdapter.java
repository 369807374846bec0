package com.zalterix.rental.operator.module.car.store.list.adapter;

import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.chad.library.a.a.a;

import java.util.List;

public class StoreListMultiAdapter extends a {


    private final DistrictTextProvider districtProvider = new DistrictTextProvider();
    private final StoreItemProvider storeProvider;

    public StoreListMultiAdapter(StoreItemProvider.OnStoreClickListener listener) {
        // Providers for types 0 and 1; the click listener goes only to the store provider.
        F0(districtProvider);
        this.storeProvider = new StoreItemProvider(listener);
        G0(storeProvider);
    }

    // view types match the providers: 0 for districts, 1 for stores
    @Override
    protected int C0(List<? extends com.chad.library.a.a.e.a.b> data, int position) {
        com.chad.library.a.a.e.a.b item = data.get(position);
        if (item instanceof StoreListBeanData) {
            return 0;
        } else if (item instanceof StoreBean) {
            return 1;
        } else {
            // Any other item kind gets -1, and no provider is registered for that type here.
            return -1;
        }
    }
}
