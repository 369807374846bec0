/*
 * Connects CarListActivity's title bar, filter headers, list and refresh layout to the inflated
 * layout, and routes clicks on both filter headers to onViewClicked. unbind() nulls every field
 * and detaches the two click listeners, so the headers no longer call into the activity
 * afterwards.
 */
package com.zalterix.rental.operator.module.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CarListActivity_ViewBinding implements Unbinder {
    private CarListActivity target;

    /**
     * The click views are kept so unbind() can remove their listeners afterwards.
     */
    private View brandClickView;
    private View modelClickView;

    public CarListActivity_ViewBinding(CarListActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
        View view;
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // binding, and the description string names both in any missing-view error.
        view = Utils.findRequiredView(source, R.id.ll_brand, "field 'mLlBrand' and method 'onViewClicked'");
        target.mLlBrand = Utils.castView(view, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
        brandClickView = view;
        // DebouncingOnClickListener ignores clicks that land before it re-enables itself on the
        // main thread, so a fast double tap usually starts only one brand load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_model, "field 'mLlModel' and method 'onViewClicked'");
        target.mLlModel = Utils.castView(view, R.id.ll_model, "field 'mLlModel'", LinearLayout.class);
        modelClickView = view;
        // The model header uses the same routing as the brand header, and onViewClicked treats
        // both ids alike.
        modelClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh view is looked up as the RefreshLayout interface type, so the view with that
        // id must implement it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        CarListActivity target = this.target;
        // unbind() works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvBrand = null;
        target.mLlBrand = null;
        target.mTvModel = null;
        target.mLlModel = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // The listeners are removed through the saved views, since the fields above are already
        // null, so the headers stop calling a released activity.
        brandClickView.setOnClickListener(null);
        brandClickView = null;
        modelClickView.setOnClickListener(null);
        modelClickView = null;
    }
}
