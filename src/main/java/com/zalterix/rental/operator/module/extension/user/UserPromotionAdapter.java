/*
 * Binds each promoted user to one item_user_promotion row. The mobile number is masked by
 * PhoneUtils and shown next to its expiration time.
 */
package com.zalterix.rental.operator.module.extension.user;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.UserPromotionBean;
import com.torvato.utils.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserPromotionAdapter extends BaseQuickAdapter<UserPromotionBean, BaseViewHolder> {

  public UserPromotionAdapter() {
    super(R.layout.item_user_promotion);
  }

  @Override
  protected void convert(
      BaseViewHolder holder, UserPromotionBean item) {
    // Four spaces separate the masked number from the expiry label in a single text view.
    holder.setText(
        R.id.tv_user_info,
        PhoneUtils.maskMobile(item.getMobile()) + "    有效期至" + item.getExpirationTime());
  }
}
