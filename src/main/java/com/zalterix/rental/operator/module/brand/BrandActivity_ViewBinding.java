/*
 * Assigns the brand list, the model list and their container from the root view to BrandActivity's
 * fields, and nulls them on unbind so the activity no longer holds the views. Each lookup throws
 * if its id is missing or has another view type, and the message names the field.
 */
package com.zalterix.rental.operator.module.brand;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

/**
 * Binds the two lists and their container by id; unbind() releases them.
 */
public class BrandActivity_ViewBinding implements Unbinder {
    /**
     * This is the only link from the binding to the activity, set once in the constructor.
     */
    private BrandActivity target;

    public BrandActivity_ViewBinding(BrandActivity target, View source) {
        this.target = target;

        target.mRvBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'mRvBrandList'", RecyclerView.class);
        target.mRvModelList = Utils.findRequiredViewAsType(source, R.id.rv_model_list, "field 'mRvModelList'", RecyclerView.class);
        target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLlList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BrandActivity target = this.target;
        // unbind() works once; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvBrandList = null;
        target.mRvModelList = null;
        target.mLlList = null;
    }
}
