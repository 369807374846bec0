/*
 * For each bound id, the constructor finds the view in the source view, casts it to the field's
 * type and stores it in the activity. It also attaches debounced click listeners to the city label
 * and the search field that call the matching onViewClicked overload. unbind() then nulls the
 * fields and removes those listeners.
 */
package com.zalterix.rental.operator.module.car.store.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds views and clicks for StoreListActivity; unbind() undoes every binding, and only once.
 */
public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  private View viewTvCity;

  private View viewEtSearch;

  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    target.mRvDistrictList = Utils.findRequiredViewAsType(source, R.id.rv_model_list, "field 'mRvDistrictList'", RecyclerView.class);
    target.mRvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvStoreList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // Views with click listeners are kept so that unbind() can detach them.
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The city label calls the no-argument overload, which opens the city picker.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search field passes its view to the one-argument overload, which branches on the
        // view's id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    // A second call to unbind() throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes any later call fail the null check.
    this.target = null;

    target.mTitle = null;
    target.mRvDistrictList = null;
    target.mRvStoreList = null;
    target.mRefreshLayout = null;
    target.mTvCity = null;
    target.mEtSearch = null;

    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}
