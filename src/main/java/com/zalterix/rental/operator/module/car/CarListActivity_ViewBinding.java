package com.zalterix.rental.operator.module.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import com.zalterix.rental.operator.R;
import com.scwang.smart.refresh.layout.a.f;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the list screen's views and sends clicks on both filter areas to onViewClicked.
 */
public class CarListActivity_ViewBinding implements Unbinder {
    private CarListActivity target;

    /**
     * The click views are kept so a() can remove their listeners afterwards.
     */
    private View brandClickView;
    private View modelClickView;

    public CarListActivity_ViewBinding(CarListActivity target, View source) {
        this.target = target;

        target.mTitle = c.c(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mTvBrand = c.c(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
        View view;
        // ll_brand is looked up once and serves both as the field and as the click source.
        view = c.b(source, R.id.ll_brand, "field 'mLlBrand' and method 'onViewClicked'");
        target.mLlBrand = c.a(view, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
        brandClickView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvModel = c.c(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
        view = c.b(source, R.id.ll_model, "field 'mLlModel' and method 'onViewClicked'");
        target.mLlModel = c.a(view, R.id.ll_model, "field 'mLlModel'", LinearLayout.class);
        modelClickView = view;
        // Both areas share one handler; onViewClicked tells them apart by view id.
        modelClickView.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = c.c(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = c.c(source, R.id.refreshLayout, "field 'mRefreshLayout'", f.class);
    }

    @Override
    public void a() {
        CarListActivity target = this.target;
        // a() works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvBrand = null;
        target.mLlBrand = null;
        target.mTvModel = null;
        target.mLlModel = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Listeners are removed from the kept views, which stay valid after the target fields are
        // cleared.
        brandClickView.setOnClickListener(null);
        brandClickView = null;
        modelClickView.setOnClickListener(null);
        modelClickView = null;
    }
}
