/*
 * Finds SearchStoreActivity's four bound views in the inflated layout and routes clicks on the
 * city label to onViewClicked. unbind reverses both the field assignments and the listener.
 */
package com.zalterix.rental.operator.module.car.store.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SearchStoreActivity_ViewBinding implements Unbinder {
  private SearchStoreActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View viewTvCity;

  public SearchStoreActivity_ViewBinding(final SearchStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The description string
    // names the field in that error.
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap starts
    // CityActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_city_search, "field 'mEtSearch'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    SearchStoreActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearch = null;
    target.mTvCity = null;
    target.mEtSearch = null;
    target.mTitle = null;

    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
  }
}
