/*
 * Connects FilterOrderListDialog's annotated views and its onViewClicked handler to the inflated
 * root view. Each required id is found, cast to the field's declared type and assigned. The five
 * clickable ones also get a debouncing listener that passes the clicked view to onViewClicked, and
 * they are kept here so unbind can remove those listeners. A binding can be released once; a
 * second release throws.
 */
package com.zalterix.rental.operator.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

public class FilterOrderListDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind and is null afterwards.
     */
    private FilterOrderListDialog target;
    private View space;
    private View dialogCancel;
    private View dialogConfirm;
    private View takeType;
    private View orderType;

    public FilterOrderListDialog_ViewBinding(FilterOrderListDialog target, View source) {
        this.target = target;
        // Throws during binding if the layout lacks the id, and the error names the quoted field
        // and method.
        View view = Utils.findRequiredView(source, R.id.space, "field 'mSpace' and method 'onViewClicked'");
        target.mSpace = view;
        this.space = view;
        // Each listener passes the clicked view through unchanged; onViewClicked tells the buttons
        // apart by id after rapid repeat clicks have been filtered out.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'mDialogCancelButton' and method 'onViewClicked'");
        // Fails with the field description if the view is not a TextView.
        target.mDialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'mDialogCancelButton'", TextView.class);
        this.dialogCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'mDialogConfirmButton' and method 'onViewClicked'");
        target.mDialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'mDialogConfirmButton'", TextView.class);
        this.dialogConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lists have no listeners, so only the target field is set and nothing is kept for
        // unbind.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_take_type, "field 'mTvTakeType' and method 'onViewClicked'");
        target.mTvTakeType = Utils.castView(view, R.id.tv_take_type, "field 'mTvTakeType'", TextView.class);
        this.takeType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'mTvOrderType' and method 'onViewClicked'");
        target.mTvOrderType = Utils.castView(view, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
        this.orderType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'mRvStatus'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FilterOrderListDialog target = this.target;
        // Guards against releasing the same binding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is dropped first, then its bound fields are nulled, then each stored
            // listener is detached. After that the clickable views no longer reach the dialog
            // through their listeners.
            this.target = null;
            target.mSpace = null;
            target.mDialogCancelButton = null;
            target.mDialogConfirmButton = null;
            target.mRecyclerView = null;
            target.mTvTakeType = null;
            target.mTvOrderType = null;
            target.mRvStatus = null;
            space.setOnClickListener(null);
            this.space = null;
            dialogCancel.setOnClickListener(null);
            this.dialogCancel = null;
            dialogConfirm.setOnClickListener(null);
            this.dialogConfirm = null;
            takeType.setOnClickListener(null);
            this.takeType = null;
            orderType.setOnClickListener(null);
            this.orderType = null;
        }
    }
}
