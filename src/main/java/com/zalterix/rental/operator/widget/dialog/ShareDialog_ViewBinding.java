/*
 * Binds ShareDialog's three action labels and its background container to the dialog's content
 * view. Clicks on the three labels go through debouncing listeners to onViewClicked. The clickable
 * views are stored so that unbind can later remove their listeners and null the target's fields.
 */
package com.zalterix.rental.operator.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalterix.rental.operator.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;
    private View wechat;
    private View save;
    private View cancel;

    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;
        // Each lookup throws if the layout lacks the id, so a custom layout given to
        // showWithLayout must include all of them.
        View view = Utils.findRequiredView(source, R.id.tv_wechat_friend, "field 'mTvWechatFriend' and method 'onViewClicked'");
        target.mTvWechatFriend = Utils.castView(view, R.id.tv_wechat_friend, "field 'mTvWechatFriend'", TextView.class);
        this.wechat = view;
        // Rapid repeat clicks are filtered before the view reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_barcode, "field 'mTvSaveBarcode' and method 'onViewClicked'");
        target.mTvSaveBarcode = Utils.castView(view, R.id.tv_save_barcode, "field 'mTvSaveBarcode'", TextView.class);
        this.save = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        this.cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The background container is only assigned and gets no click handling.
        target.mDialogBg = Utils.findRequiredViewAsType(source, R.id.dialog_bg, "field 'mDialogBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes the binding drop the dialog. Then the fields are
            // nulled and each stored view's listener is removed.
            this.target = null;
            target.mTvWechatFriend = null;
            target.mTvSaveBarcode = null;
            target.mTvCancel = null;
            target.mDialogBg = null;
            wechat.setOnClickListener(null);
            this.wechat = null;
            save.setOnClickListener(null);
            this.save = null;
            cancel.setOnClickListener(null);
            this.cancel = null;
        }
    }
}
