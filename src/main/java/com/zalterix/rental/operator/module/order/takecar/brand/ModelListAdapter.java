/*
 * Binds model rows with the model name and draws selected the row whose id equals the stored
 * selected model id. That id is read only at bind time.
 */
package com.zalterix.rental.operator.module.order.takecar.brand;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.ModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ModelListAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {

    private String selectedModelId;

    public ModelListAdapter() {
        super(R.layout.item_filter_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelBean item) {
        helper.setText(R.id.tv_model, item.getModelName());
        // Every model needs a non-null id for this equals call.
        helper.getView(R.id.ll_item).setSelected(item.getModelId().equals(selectedModelId));
    }

    public void setSelectedModelId(String modelId) {
        selectedModelId = modelId;
    }
}
