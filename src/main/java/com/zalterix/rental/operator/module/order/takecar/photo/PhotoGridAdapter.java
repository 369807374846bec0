/*
 * Binds the photo grid. A row with a path shows the photo with rounded corners and a delete
 * button, while a null item or path shows the empty add slot. When the adapter is not editable,
 * the add slot and delete button are hidden. Delete taps go to the adapter's child click listener
 * with the row's position.
 */
package com.zalterix.rental.operator.module.order.takecar.photo;

import android.view.View;
import android.widget.ImageView;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.data.entity.DeductPhotoBean;
import com.torvato.utils.DensityUtils;
import com.torvato.utils.RoundTransform;
import com.torvato.utils.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PhotoGridAdapter extends BaseQuickAdapter<DeductPhotoBean, BaseViewHolder> {

    /**
     * Read at bind time, so set it before supplying data or refresh the list afterwards.
     */
    private boolean editable;

    public PhotoGridAdapter() {
        super(R.layout.item_phtoto);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DeductPhotoBean item) {
        if (item != null && item.getPath() != null) {
            int radius = DensityUtils.dp2px(getContext(), 10.0);
            RoundTransform transformation = new RoundTransform(getContext(), radius);
            // Album picks load through a Uri built from the path; other photos load straight from
            // the path.
            Glide.with(getContext()).load(item.isFromAlbum() ? UriUtils.getUri(getContext(), item.getPath()) : item.getPath()).transform(transformation)
                    .into((ImageView) helper.getView(R.id.iv_img));
            helper.setVisible(R.id.iv_empty, false);
            helper.setVisible(R.id.iv_delete, true);
            helper.setVisible(R.id.iv_img, true);
        } else {
            helper.setVisible(R.id.iv_empty, true);
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.iv_img, true);
        }
        // Applied after both branches above, so it overrides their visibility for photo rows and
        // the add slot alike.
        if (!editable) {
            helper.setGone(R.id.iv_empty, true);
            helper.setGone(R.id.iv_delete, true);
        }

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemChildClick(v, helper.getAdapterPosition());
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
