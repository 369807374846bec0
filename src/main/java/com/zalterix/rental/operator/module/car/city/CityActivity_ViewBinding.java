/*
 * Wires CityActivity's title bar, search box, indexed list and search result list to their layout
 * ids. unbind later clears all four fields.
 */
package com.zalterix.rental.operator.module.car.city;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.widget.recycleview.IndexStickyView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    public CityActivity_ViewBinding(CityActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_city_search, "field 'mEtSearch'", EditText.class);
        target.mIndexStickyView = Utils.findRequiredViewAsType(source, R.id.indexStickyView, "field 'mIndexStickyView'", IndexStickyView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CityActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, which is what makes any later unbind call throw.
        this.target = null;

        target.mTitle = null;
        target.mEtSearch = null;
        target.mIndexStickyView = null;
        target.mRecyclerView = null;
    }
}
