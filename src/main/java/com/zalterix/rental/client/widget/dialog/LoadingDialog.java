/*
 * Keeps one spinner dialog per instance, built on the first show and reused. show can post a timed
 * hide on the spinner view, and hide, whether called directly or by that timer, first cancels any
 * pending one.
 */
package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.zalterix.rental.client.R;

/**
 * A spinner over the screen while a request runs.
 */
public class LoadingDialog {

    private final Context context;
    private Dialog dialog;
    /**
     * Held as one Runnable object so that removeCallbacks finds the very one postDelayed queued.
     */
    private final Runnable timeoutHide = this::hide;
    private ProgressBar progressBar;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * @param cancelable whether the back key hides it
     * @param timeout    milliseconds after which it hides by itself; 0 or less for never
     */
    public void show(boolean cancelable, long timeout) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context, R.style.ClientDialog);
            progressBar = new ProgressBar(context);
            dialog.setContentView(progressBar);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setCancelable(cancelable);
        // Calling show again restarts the countdown, or drops it when timeout is 0 or less.
        progressBar.removeCallbacks(timeoutHide);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (timeout > 0) {
            progressBar.postDelayed(timeoutHide, timeout);
        }
    }

    public void hide() {
        if (dialog == null) {
            return;
        }
        progressBar.removeCallbacks(timeoutHide);
        // No dismiss once the Activity is destroyed.
        if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            dialog.dismiss();
        }
    }
}
