/*
 * Binds each store row with its name and address, and forwards taps on the detail icon to an
 * OnStoreClickListener supplied by the adapter.
 */
package com.zalterix.rental.operator.module.car.store.list.adapter;

import android.view.View;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.StoreBean;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Item provider for store rows (view type 1).
 */
public class StoreItemProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    /**
     * May be null, in which case taps on the detail icon do nothing.
     */
    public final OnStoreClickListener listener;

    public StoreItemProvider(OnStoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // Must equal the type getItemType returns for StoreBean in StoreListMultiAdapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode data) {
        if (data == null) {
            return;
        }
        StoreBean storeBean = (StoreBean) data;
        helper.setText(R.id.tv_store_name, StringUtils.nullToEmpty(storeBean.getName()));
        helper.setText(R.id.tv_address, StringUtils.nullToEmpty(storeBean.getAddress()));
        // A new listener is set on every bind because view holders are recycled, so the icon
        // always refers to the store currently shown in that row.
        helper.getView(R.id.iv_view_detail).setOnClickListener(v -> {
            if (listener != null) {
                listener.onStoreDetailClick(storeBean);
            }
        });
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {

    }

    /**
     * The activity implements this to open the detail screen; a tap elsewhere on the row is
     * handled by the adapter's item click listener instead.
     */
    public interface OnStoreClickListener {

        void onStoreDetailClick(StoreBean storeBean);
    }

}
