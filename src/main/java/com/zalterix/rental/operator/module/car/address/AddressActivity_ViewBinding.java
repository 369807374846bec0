/*
 * Wires AddressActivity's views to its layout and detaches them again. The constructor looks up
 * each required view by id and assigns it to the matching field, and it hooks the city label to
 * onViewClicked. unbind reverses every assignment.
 */
package com.zalterix.rental.operator.module.car.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    private View tvCityView;

    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
        // The city label is both bound as a field and kept in tvCityView, so unbind can remove the
        // click listener it receives here.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        tvCityView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_city_search, "field 'mEtSearch'", EditText.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvSearch = null;
        target.mTvCity = null;
        target.mEtSearch = null;
        target.mTitle = null;

        // The listener is removed, so the view no longer calls back into the released activity.
        tvCityView.setOnClickListener(null);
        tvCityView = null;
    }
}
