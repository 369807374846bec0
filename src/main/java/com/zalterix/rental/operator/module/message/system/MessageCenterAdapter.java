package com.zalterix.rental.operator.module.message.system;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.MessageCenterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * FileName: MessageCenterAdapter
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean,
        BaseViewHolder> {

    public MessageCenterAdapter() {
        super(R.layout.item_message_center);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageCenterBean item) {
        holder.setText(R.id.tv_date, item.getPushTime())
                .setText(R.id.tv_description, item.getTitle());
        holder.setGone(R.id.tv_msg_unread, item.getStatus() == 1);
    }
}
