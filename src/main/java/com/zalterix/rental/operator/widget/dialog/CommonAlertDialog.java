/*
 * Builds an alert with a message, an optional title and up to two text buttons, all set up in the
 * constructor, and reports button clicks to a DialogButtonListener. The window takes 70% of the
 * screen width and dims what is behind it by 0.6. The left button dismisses the dialog and then
 * calls onCancel. The right button only calls onConfirm, so the confirm handler decides whether
 * the dialog closes. The getters let callers restyle the message and buttons after construction.
 */
package com.zalterix.rental.operator.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.util.ScreenUtils;
import com.torvato.utils.StringUtils;

public class CommonAlertDialog extends Dialog implements View.OnClickListener {
    private TextView messageView;
    private TextView leftButton;
    private TextView rightButton;
    private DialogButtonListener callback;

    /**
     * The visibility arguments take View constants such as View.VISIBLE or View.GONE and are
     * applied as given. Null button text falls back to the cancel and confirm string resources,
     * but an empty string is kept. setContentView must run first, because initWindow and every
     * findViewById depend on the inflated layout.
     */
    public CommonAlertDialog(Context context, String title, String message, String leftText, String rightText, DialogButtonListener callback, int cancelVisibility, int confirmVisibility, boolean isCancelable, boolean hasBtn) {
        super(context, R.style.alert_dialog);
        this.setContentView(R.layout.dialog_common);
        this.initWindow();
        this.setCancelable(isCancelable);
        // Without buttons, both the line and the button row are hidden.
        if (!hasBtn) {
            this.findViewById(R.id.line).setVisibility(View.GONE);
            this.findViewById(R.id.layout_btn).setVisibility(View.GONE);
        }

        TextView titleView = this.findViewById(R.id.tv_title);
        this.messageView = this.findViewById(R.id.tv_notice);
        this.leftButton = this.findViewById(R.id.tv_left);
        this.rightButton = this.findViewById(R.id.tv_right);
        this.leftButton.setVisibility(cancelVisibility);
        this.rightButton.setVisibility(confirmVisibility);
        // The divider between the buttons is shown only when both are visible
        int divideVisibility = cancelVisibility == View.VISIBLE && confirmVisibility == View.VISIBLE ? View.VISIBLE : View.GONE;
        this.findViewById(R.id.divider).setVisibility(divideVisibility);
        this.messageView.setText(StringUtils.nullToEmpty(message));
        this.leftButton.setText(leftText != null ? leftText : context.getString(R.string.cancel));
        this.rightButton.setText(rightText != null ? rightText : context.getString(R.string.confirm));
        // An empty or null title leaves the title view in its layout default. A real title is
        // shown, and the message switches to the text_aid_primary colour at 14sp so it reads as
        // body text under the heading.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            this.messageView.setTextColor(ContextCompat.getColor(context, R.color.text_aid_primary));
            this.messageView.setTextSize(14.0F);
        }

        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        // A null callback is allowed; clicks then only dismiss, and only from the left button.
        this.callback = callback;
    }

    private void initWindow() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Truncated to an int: a screen width of 1080 gives 756.
        params.width = (int)(ScreenUtils.getScreenWidth(this.getContext()) * 0.7D);
        params.alpha = 1.0F;
        params.dimAmount = 0.6F;
        this.getWindow().setAttributes(params);
    }

    public TextView getMessageView() {
        return this.messageView;
    }

    public TextView getLeftButton() {
        return this.leftButton;
    }

    public TextView getRightButton() {
        return this.rightButton;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.tv_left:
            // Dismiss runs before onCancel, so the callback receives a dialog that has already
            // been dismissed.
            this.dismiss();
            if (this.callback != null) {
                this.callback.onCancel(this);
            }
            break;
        case R.id.tv_right:
            // Confirm does not dismiss; the callback must call dismiss if the dialog should close.
            if (this.callback != null) {
                this.callback.onConfirm(this);
            }
            break;
        }

    }

    public interface DialogButtonListener {
        void onConfirm(CommonAlertDialog dialog);

        void onCancel(CommonAlertDialog dialog);
    }
}
