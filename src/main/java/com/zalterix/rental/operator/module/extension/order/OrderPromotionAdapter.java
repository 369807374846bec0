package com.zalterix.rental.operator.module.extension.order;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.OrderPromotionBean;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderPromotionAdapter extends BaseQuickAdapter<OrderPromotionBean, BaseViewHolder> {

    public OrderPromotionAdapter() {
        super(R.layout.item_promotion);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPromotionBean item) {
        // Each row shows serial number, creation time, store, brand and model, and the order fee
        // (empty when null) with 元 appended.
        helper.setText(R.id.tv_order_num, item.getSerialNum())
                .setText(R.id.tv_order_date, item.getCreateTime())
                .setText(R.id.tv_store_name, item.getStoreName())
                .setText(R.id.tv_brand_name, item.getBrandModelName())
                .setText(R.id.tv_order_money, StringUtils.nullToEmpty(item.getOrderFee())+"元");
    }
}
