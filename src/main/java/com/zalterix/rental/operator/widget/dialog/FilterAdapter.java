/*
 * Binds filter items to item_filter rows, showing each item's name and marking its row selected.
 * When selectedValue is set, only the item whose key equals it is marked and each item's own
 * selected flag is ignored; when it is null, each item's flag decides.
 */
package com.zalterix.rental.operator.widget.dialog;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.data.bean.FilterItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    /**
     * 选中的值
     */
    private String selectedValue;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_name, item.getName());
        if (selectedValue != null) {
            helper.itemView.findViewById(R.id.tv_name).setSelected(selectedValue.equals(item.getKey()));
        } else {
            helper.itemView.findViewById(R.id.tv_name).setSelected(item.isSelected());
        }
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * Takes effect as rows are next bound; passing null hands the choice back to each item's own
     * flag.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
