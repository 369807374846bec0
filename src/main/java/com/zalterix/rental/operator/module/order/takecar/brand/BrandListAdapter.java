/*
 * Binds brand rows with the brand name, a Glide-loaded icon, and a selected look plus a visible
 * marker for the row whose id matches the stored selected id. That id is read only while rows
 * bind, so callers refresh the list after setting it.
 */
package com.zalterix.rental.operator.module.order.takecar.brand;

import android.widget.ImageView;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BrandListAdapter extends BaseQuickAdapter<BrandModelBean, BaseViewHolder> {

    private String selectedBrandId;

    public BrandListAdapter() {
        super(R.layout.item_car_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandModelBean item) {
        helper.setText(R.id.tv_brand, item.getBrandName());
        // Calls equals on the item's id, so every brand needs a non-null id; a null
        // selectedBrandId marks no row.
        helper.getView(R.id.rl_item).setSelected(item.getBrandId().equals(selectedBrandId));
        helper.setVisible(R.id.view_select, item.getBrandId().equals(selectedBrandId));
        ImageView view = helper.findView(R.id.iv_icon);
        Glide.with(getContext()).load(item.getPicUrl()).into(view);
    }

    public void setSelectedBrandId(String brandId) {
        selectedBrandId = brandId;
    }
}
