package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalterix.rental.client.R;

/**
 * A question with a cancel and a confirm button. The cancel button closes the dialog until a
 * cancel listener is set; the confirm button does nothing until a confirm listener is set, and
 * that listener closes the dialog itself.
 */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, String title, String message) {
        this(context, title, message, null, null);
    }

    /**
     * An empty title or message hides its line; empty button texts keep "取消" / "确定".
     */
    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText) {
        super(context, R.layout.client_dialog_confirm);
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));

        setViewText(R.id.dialog_title, title);
        getView(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        setViewText(R.id.dialog_content, message);
        getView(R.id.dialog_content).setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(cancelText)) {
            setCancelText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            setConfirmText(confirmText);
        }
        setCancelListener(BaseDialog::dismissDialog);
    }
}
