/*
 * Renders photo grid cells from DeductPhotoBean items, where a null item, or one with no path, is
 * the add tile. Real photos load through Glide with rounded corners and show a delete icon, and a
 * click on it is reported as an item-child click at the current adapter position. With editable
 * off, both the add tile and the delete icons are hidden.
 */
package com.zalterix.rental.operator.module.order.deposit.apply;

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

public class DepositPhotoAdapter extends BaseQuickAdapter<DeductPhotoBean, BaseViewHolder> {

    /**
     * False by default, so callers must enable it for the add and delete controls to appear.
     */
    private boolean editable;

    public DepositPhotoAdapter() {
        super(R.layout.item_phtoto);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeductPhotoBean item) {
        if (item != null && item.getPath() != null) {
            // Corner radius is 10 dp in pixels; album items load from a Uri resolved from their
            // path, others straight from the path string.
            RoundTransform roundedCorners = new RoundTransform(getContext(), DensityUtils.dp2px(getContext(), 10));
            Glide.with(getContext())
                    .load(item.isFromAlbum()?UriUtils.getUri(getContext(),item.getPath()):item.getPath())
                    .transform(roundedCorners)
                    .into((ImageView) helper.getView(R.id.iv_img));
            // setVisible(false) only hides the add icon and keeps its space, unlike setGone in the
            // other branch.
            helper.setVisible(R.id.iv_empty, false);
            helper.setVisible(R.id.iv_delete, true);
            helper.setVisible(R.id.iv_img, true);
        } else {
            helper.setVisible(R.id.iv_empty, true);
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.iv_img, true);
        }
        // Runs after both branches so it overrides them; the image keeps whatever state was set
        // above.
        if (!editable) {
            helper.setGone(R.id.iv_empty, true);
            helper.setGone(R.id.iv_delete, true);
        }
        // Set on every bind, replacing any earlier listener, and the position is read at click
        // time so it stays right after items shift.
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
