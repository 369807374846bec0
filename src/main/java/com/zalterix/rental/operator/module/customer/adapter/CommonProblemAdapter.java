/*
 * Binds each common problem to an item_common_problem row that shows only its title; the URL stays
 * in the bean for the click handler.
 */
package com.zalterix.rental.operator.module.customer.adapter;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.CommonProblemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @describe  常见问题listAdapter
 */
public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean, BaseViewHolder> {

    public CommonProblemAdapter() {
        super(R.layout.item_common_problem);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
