/*
 * Fills FilterBrandPop's view fields from the inflated popup layout and routes taps on the
 * background view to onViewClicked; unbind reverses both.
 */
package com.zalterix.rental.operator.module.order.takecar.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

public class FilterBrandPop_ViewBinding implements Unbinder {
    private FilterBrandPop target;

    private View viewBgClickView;

    public FilterBrandPop_ViewBinding(final FilterBrandPop target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, so the layout must
        // contain all four views.
        view = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg' and method 'onViewClicked'");
        target.viewBg = view;
        // The clicked view is kept so unbind can remove its listener after the target's fields are
        // cleared.
        viewBgClickView = view;
        // The debouncing listener drops clicks that follow in quick succession, so one tap on the
        // background starts one hide.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRvBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'mRvBrandList'", RecyclerView.class);
        target.mRvModelList = Utils.findRequiredViewAsType(source, R.id.rv_model_list, "field 'mRvModelList'", RecyclerView.class);
        target.mLlPop = Utils.findRequiredView(source, R.id.ll_pop, "field 'mLlPop'");
    }

    /**
     * A second call throws. Afterwards the popup's view fields are null, so show or dismiss would
     * fail on mLlPop.
     */
    @Override
    public void unbind() {
        FilterBrandPop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.viewBg = null;
        target.mRvBrandList = null;
        target.mRvModelList = null;
        target.mLlPop = null;

        viewBgClickView.setOnClickListener(null);
        viewBgClickView = null;
    }
}
