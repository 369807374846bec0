/*
 * Connects StoreDetailActivity's annotated fields to views under the given root and sends clicks
 * on the navigate and contact views to onViewClicked; unbind() undoes both. Each lookup is a
 * required one, so a missing id or a view of the wrong type fails at bind time. The two clickable
 * views are kept in their own fields so unbind can detach their listeners after the activity's
 * fields are cleared.
 */
package com.zalterix.rental.operator.module.car.store.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreDetailActivity_ViewBinding implements Unbinder {

    private StoreDetailActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View navigateHereView;
    private View contactStoreView;

    public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
        target.mTvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'mTvBusinessTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_navigate_here, "field 'mTvNavigateHere' and method 'onViewClicked'");
        target.mTvNavigateHere = Utils.castView(view, R.id.tv_navigate_here, "field 'mTvNavigateHere'", TextView.class);
        navigateHereView = view;
        // Both clickable views call the same onViewClicked, which tells them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_store, "field 'mTvContactStore' and method 'onViewClicked'");
        target.mTvContactStore = Utils.castView(view, R.id.tv_contact_store, "field 'mTvContactStore'", TextView.class);
        contactStoreView = view;
        // Debouncing drops a second click that arrives before the first is handled, so a double
        // tap does not open two dialogs or two permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call is caught by the check above.
        this.target = null;

        target.mTitle = null;
        target.mTvStoreName = null;
        target.mTvAddressDetail = null;
        target.mTvBusinessTime = null;
        target.mTvNavigateHere = null;
        target.mTvContactStore = null;

        // Removing each listener drops the anonymous class's reference to the activity held by the
        // view.
        navigateHereView.setOnClickListener(null);
        navigateHereView = null;
        contactStoreView.setOnClickListener(null);
        contactStoreView = null;
    }
}
