package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.zalterix.rental.client.R;

/**
 * A sheet at the bottom of the screen, full width, showing the layout given to setLayout.
 */
public class CustomDialog extends Dialog {

    private View contentView;

    public CustomDialog(Activity activity) {
        super(activity, R.style.ClientDialog);
    }

    /**
     * @param animationStyle window animation style, 0 for none of its own
     */
    public void setLayout(@LayoutRes int layoutId, @StyleRes int animationStyle) {
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        }
    }

    public View getContentView() {
        return contentView;
    }
}
