/*
 * Draws each car brand-model row: a picture, a two-part text block, and share and create-order
 * buttons whose clicks are forwarded as item child clicks for the activity to handle.
 */
package com.zalterix.rental.operator.module.car;

import androidx.annotation.NonNull;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.CarBrandModelBean;
import com.torvato.utils.SpanTextBuilder;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CarShareAdapter extends BaseQuickAdapter<CarBrandModelBean, BaseViewHolder> {

    public CarShareAdapter() {
        super(R.layout.layout_car_list_share);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarBrandModelBean item) {
        Glide.with(getContext()).load(item.getPicUrl()).into((android.widget.ImageView) helper.getView(R.id.iv_car));
        // The name is styled with the primary colour, bold and size 18 before the newline, and the
        // second colour is set before the detail text. With transKey "AT", seats "5" and capacity
        // "1.6L" the detail text reads "AT · 5座 · 1.6L".
        SpanTextBuilder.SpannableBuilder spannableBuilder = SpanTextBuilder.getBuilder(item.getBrandModelName());
        spannableBuilder.setForegroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.text_primary));
        spannableBuilder.setBold();
        spannableBuilder.setTextSize(18, getContext());
        spannableBuilder.append("\n");
        spannableBuilder.setForegroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        spannableBuilder.append(StringUtils.nullToEmpty(item.getTransKey()));
        spannableBuilder.append(" · ");
        // A null seat count still shows the unit, giving "座" on its own.
        spannableBuilder.append(StringUtils.nullToEmpty(item.getSeats()) + "座");
        spannableBuilder.append(" · ");
        spannableBuilder.append(StringUtils.nullToEmpty(item.getEngineCapacity()));
        spannableBuilder.into(helper.getView(R.id.tv_car_info));
        // The position is read at click time, not at bind time, so it stays correct after rows
        // move.
        helper.getView(R.id.bt_share).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.getView(R.id.bt_create_order).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }
}
