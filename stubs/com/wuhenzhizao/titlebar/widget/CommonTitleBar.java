// Stand-in for the wuhenzhizao TitleBar library (com.wuhenzhizao.titlebar), which no registry serves: only the members the app uses.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.zalterix.rental.operator.R;

/**
 * A title bar with a left image button (a back arrow unless the layout sets another image), a
 * centred title and a right image button (empty unless an image is set). Taps on the buttons are
 * reported to the {@link OnTitleBarListener} with {@link #ACTION_LEFT_BUTTON} or
 * {@link #ACTION_RIGHT_BUTTON}.
 * Layout attributes (res/values/attrs_titlebar.xml): titleBarColor, centerText, centerTextColor,
 * leftImageResource, rightImageResource.
 */
public class CommonTitleBar extends RelativeLayout {

    /** The left image button was tapped. */
    public static final int ACTION_LEFT_BUTTON = 2;
    /** The right image button was tapped. */
    public static final int ACTION_RIGHT_BUTTON = 4;

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final ImageButton rightImageButton;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int barHeight = dp(48);
        setMinimumHeight(barHeight);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        int barColor = a.getColor(R.styleable.CommonTitleBar_titleBarColor, Color.WHITE);
        CharSequence centerText = a.getText(R.styleable.CommonTitleBar_centerText);
        int centerTextColor = a.getColor(R.styleable.CommonTitleBar_centerTextColor, 0xFF333333);
        int leftImage = a.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0);
        int rightImage = a.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0);
        a.recycle();
        if (getBackground() == null) {
            setBackgroundColor(barColor);
        }

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        Drawable back = leftImage != 0 ? AppCompatResources.getDrawable(context, leftImage)
                : AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (leftImage == 0 && back != null) {
            back.mutate().setTint(centerTextColor);
        }
        leftImageButton.setImageDrawable(back);
        leftImageButton.setOnClickListener(v -> onClicked(v, ACTION_LEFT_BUTTON));
        LayoutParams leftParams = new LayoutParams(barHeight, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImageButton, leftParams);

        rightImageButton = new ImageButton(context);
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        if (rightImage != 0) {
            rightImageButton.setImageDrawable(AppCompatResources.getDrawable(context, rightImage));
        }
        rightImageButton.setOnClickListener(v -> onClicked(v, ACTION_RIGHT_BUTTON));
        LayoutParams rightParams = new LayoutParams(barHeight, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightImageButton, rightParams);

        centerTextView = new TextView(context);
        centerTextView.setTextColor(centerTextColor);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setText(centerText);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        centerParams.leftMargin = barHeight;
        centerParams.rightMargin = barHeight;
        addView(centerTextView, centerParams);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void onClicked(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public interface OnTitleBarListener {
        /**
         * @param v      the view tapped
         * @param action which part: {@link #ACTION_LEFT_BUTTON} or {@link #ACTION_RIGHT_BUTTON}
         * @param extra  text that goes with the action; null for the buttons
         */
        void onClicked(View v, int action, String extra);
    }
}
