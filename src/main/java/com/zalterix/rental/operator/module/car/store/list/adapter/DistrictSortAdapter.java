/*
 * Binds the district index list, labelling each row with its district and highlighting the row
 * whose index equals the stored selected index.
 */
package com.zalterix.rental.operator.module.car.store.list.adapter;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.StoreListBeanData;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 地址列表适配器
 */
public class DistrictSortAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<StoreListBeanData, BaseViewHolder> {


  public DistrictSortAdapter() {
    super(R.layout.item_sort_list);
  }

  /**
   * Stays null until set; because equals(null) is false, no row is highlighted before then.
   */
  private String selectIndex;

  @Override
  protected void convert(BaseViewHolder holder, StoreListBeanData item) {
    holder.setText(R.id.tv_sort, item.getDistrict());
    if (item.getIndex().equals(selectIndex)) {
      holder.getView(R.id.fl_item).setSelected(true);
      holder.setVisible(R.id.view_select, true);
    } else {
      holder.getView(R.id.fl_item).setSelected(false);
      holder.setVisible(R.id.view_select, false);
    }
  }

  /**
   * Only stores the value; rows already bound keep their look until the adapter is notified or
   * given new data.
   */
  public void setSelectedIndex(String selectedIndex) {
    this.selectIndex = selectedIndex;
  }
}
