/*
 * Fills PhotoRemarkActivity's nine view fields from its content view and routes submit taps to
 * onViewClicked. unbind clears the fields and the submit listener again, and a second unbind
 * throws.
 */
package com.zalterix.rental.operator.module.order.takecar.photo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PhotoRemarkActivity_ViewBinding implements Unbinder {
    private PhotoRemarkActivity target;

    private View mTvSubmitClickView;

    public PhotoRemarkActivity_ViewBinding(final PhotoRemarkActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or the view has the wrong type, so the
        // layout must contain all nine views.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        // The submit view is found once as a plain View, so it can be cast into mTvSubmit and also
        // kept in mTvSubmitClickView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        mTvSubmitClickView = view;
        // Debouncing drops taps that follow too quickly, so a double tap opens one confirmation
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'mTvPhotoCount'", TextView.class);
        target.mTvMileTip = Utils.findRequiredViewAsType(source, R.id.tv_mile_tip, "field 'mTvMileTip'", TextView.class);
        target.mEtMile = Utils.findRequiredViewAsType(source, R.id.et_mile, "field 'mEtMile'", EditText.class);
        target.mTvOilTip = Utils.findRequiredViewAsType(source, R.id.tv_oil_tip, "field 'mTvOilTip'", TextView.class);
        target.mEtOil = Utils.findRequiredViewAsType(source, R.id.et_oil, "field 'mEtOil'", EditText.class);
    }

    @Override
    public void unbind() {
        PhotoRemarkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        // After this, the activity's view fields are null, so later calls to updatePhotoCount or
        // the getters would fail.
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mEtRemark = null;
        target.mTvSubmit = null;
        target.mTvPhotoCount = null;
        target.mTvMileTip = null;
        target.mEtMile = null;
        target.mTvOilTip = null;
        target.mEtOil = null;

        mTvSubmitClickView.setOnClickListener(null);
        mTvSubmitClickView = null;
    }
}
