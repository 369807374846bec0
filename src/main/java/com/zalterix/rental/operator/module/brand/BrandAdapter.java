/*
 * Renders each brand row with its name and picture and marks the row whose id equals the selected
 * brand id. The selection lives only in mSelectedBrandId, and setSelectedBrandId does not refresh
 * the rows, so callers must notify the adapter afterwards.
 */
package com.zalterix.rental.operator.module.brand;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.BrandModelBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BrandAdapter extends BaseQuickAdapter<BrandModelBean, BaseViewHolder> {

    private String mSelectedBrandId;

    public BrandAdapter() {
        super(R.layout.item_car_brand);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BrandModelBean item) {
        helper.setText(R.id.tv_brand, item.getBrandName());

        View view = helper.getView(R.id.rl_item);
        // Before any id is set, equals against null is false, so no row is marked.
        view.setSelected(item.getBrandId().equals(mSelectedBrandId));

        //车型图片
        ImageView ivIcon = helper.findView(R.id.iv_icon);
        Glide.with(getContext()).load(item.getPicUrl())
                .into(ivIcon);
    }

    public void setSelectedBrandId(String brandId) {
        mSelectedBrandId = brandId;
    }
}
