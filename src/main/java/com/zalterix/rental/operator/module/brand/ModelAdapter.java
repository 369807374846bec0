/*
 * Lists a brand's models, one row per ModelBean showing only its name; the activity's click
 * listener reads the tapped item by its position.
 */
package com.zalterix.rental.operator.module.brand;

import androidx.annotation.NonNull;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.ModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ModelAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {

    public ModelAdapter() {
        super(R.layout.item_filter_model);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ModelBean item) {
        helper.setText(R.id.tv_model, item.getModelName());
    }
}
