package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;

import com.zalterix.rental.client.R;

/**
 * A dialog showing one layout, inflated in the constructor so subclasses can reach its views
 * right after super(..). Clicks handed to setViewClickListener get the dialog; nothing closes it
 * except dismissDialog (and back / outside taps when allowed).
 */
public class BaseDialog {

    public interface OnDialogClickListener {
        void onClick(BaseDialog dialog);
    }

    private final Context context;
    private final Dialog dialog;
    protected View rootView;

    @AnimRes
    private int enterAnimation;
    @AnimRes
    private int exitAnimation;
    private boolean closing;

    public BaseDialog(Context context, @LayoutRes int layoutId) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog = new Dialog(context, R.style.ClientDialog);
        dialog.setContentView(rootView);
    }

    public Context getContext() {
        return context;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public View getView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Does nothing when the layout has no such view.
     */
    public void setViewText(int id, String text) {
        View view = getView(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Does nothing when the layout has no such view; a null listener clears the click.
     */
    public void setViewClickListener(int id, final OnDialogClickListener listener) {
        View view = getView(id);
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(v -> listener.onClick(BaseDialog.this));
    }

    /**
     * Listens on the view with id dialog_cancel_button.
     */
    public BaseDialog setCancelListener(OnDialogClickListener listener) {
        setViewClickListener(R.id.dialog_cancel_button, listener);
        return this;
    }

    /**
     * Listens on the view with id dialog_confirm_button.
     */
    public BaseDialog setConfirmListener(OnDialogClickListener listener) {
        setViewClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    public BaseDialog setCancelText(String text) {
        setViewText(R.id.dialog_cancel_button, text);
        return this;
    }

    public BaseDialog setConfirmText(String text) {
        setViewText(R.id.dialog_confirm_button, text);
        return this;
    }

    /**
     * Window width in pixels.
     */
    public void setWidth(int width) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Window height in pixels.
     */
    public void setHeight(int height) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = height;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * A dialog that is not focusable takes no key input (no keyboard, no back key).
     */
    public void setFocusable(boolean focusable) {
        Window window = dialog.getWindow();
        if (focusable) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    public void setOutsideTouchable(boolean touchable) {
        dialog.setCanceledOnTouchOutside(touchable);
    }

    /**
     * Animation played on the layout when the dialog shows.
     */
    public void setEnterAnimation(@AnimRes int animation) {
        this.enterAnimation = animation;
    }

    /**
     * Animation played on the layout before the dialog closes; the dialog closes when it ends.
     */
    public void setExitAnimation(@AnimRes int animation) {
        this.exitAnimation = animation;
    }

    /**
     * Whether the back key closes the dialog.
     */
    public void setDialogCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setDialogCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        closing = false;
        rootView.clearAnimation();
        dialog.show();
        if (enterAnimation != 0) {
            rootView.startAnimation(AnimationUtils.loadAnimation(context, enterAnimation));
        }
    }

    /**
     * Closes the dialog, after the exit animation when one is set.
     */
    public void dismissDialog() {
        if (!dialog.isShowing() || closing) {
            return;
        }
        if (exitAnimation == 0) {
            dismissNow();
            return;
        }
        closing = true;
        Animation animation = AnimationUtils.loadAnimation(context, exitAnimation);
        rootView.startAnimation(animation);
        rootView.postDelayed(this::dismissNow, animation.getDuration());
    }

    private void dismissNow() {
        closing = false;
        if (!dialog.isShowing()) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        dialog.dismiss();
    }
}
