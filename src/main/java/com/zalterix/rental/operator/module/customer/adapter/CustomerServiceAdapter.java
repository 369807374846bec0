/*
 * Binds each contact entry to an item_help_center row, with its name and value as text and an icon
 * chosen by the entry's key.
 */
package com.zalterix.rental.operator.module.customer.adapter;

import android.widget.ImageView;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.CustomerServiceBean;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @describe 客服listAdapter
 */
public class CustomerServiceAdapter extends BaseQuickAdapter<CustomerServiceBean, BaseViewHolder> {

    public CustomerServiceAdapter() {
        super(R.layout.item_help_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceBean item) {
        // nullToEmpty makes a null name or value show as empty text.
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getName()))
                .setText(R.id.tv_value, StringUtils.nullToEmpty(item.getValue()));
        ImageView imageView = helper.findView(R.id.iv_icon);
        //微信
        if ("wechat".equals(item.getKey())) {
            imageView.setImageResource(R.drawable.wechat_phone);
        } else if ("qq".equals(item.getKey())) {
            //QQ
            imageView.setImageResource(R.drawable.qq_phone);
        } else if ("serverPhone".equals(item.getKey())) {
            //客服电话
            imageView.setImageResource(R.drawable.service_phone);
        }
    }
}
