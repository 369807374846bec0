// Stand-in for the zyyoona7 WheelView library (com.zyyoona7.wheel), which no registry serves: only the members the app calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel that lists items and selects the one in the middle. Drag or fling to move it;
 * it settles on the nearest item and reports it through {@link OnWheelChangedListener}.
 */
public class WheelView<T> extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * Five rows are always shown here, and no setter changes that; the library lets the number of
     * visible items be set, with five as its default.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<T> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private OnWheelChangedListener listener;

    private boolean cyclic;
    private boolean showDivider;
    private boolean curved;
    private float refractRatio = 1f;
    private float lineSpacing;
    private float dividerHeight;
    private int normalColor = 0xFF888888;
    private int selectedColor = 0xFF333333;

    /** Pixels scrolled from item 0 at the centre. */
    private int scrollOffset;
    private int selectedPosition;
    private int centrePosition;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastY;

    /**
     * Only a Context constructor exists here, so this view can be made in code but not inflated
     * from a layout file, which needs a (Context, AttributeSet) constructor; the library's
     * WheelView has that constructor and reads its styling from XML attributes.
     */
    public WheelView(Context context) {
        super(context);
        scroller = new OverScroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16, true);
        setLineSpacing(12, true);
        setDividerHeight(1, true);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        scroller.forceFinished(true);
        int position = clamp(selectedPosition);
        selectedPosition = position;
        centrePosition = position;
        scrollOffset = position * itemHeight();
        requestLayout();
        invalidate();
    }

    /** Moves to the position (clamped to the list) and reports it as selected. */
    public void setCurrentItemPosition(int position) {
        scroller.forceFinished(true);
        position = clamp(position);
        scrollOffset = position * itemHeight();
        centrePosition = position;
        selectedPosition = position;
        invalidate();
        if (listener != null && !data.isEmpty()) {
            listener.onWheelSelected(position);
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCurvedRefractRatio(float ratio) {
        this.refractRatio = ratio;
        invalidate();
    }

    public void setTextSize(float size, boolean isSp) {
        textPaint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        requestLayout();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = isDp ? dp(spacing) : spacing;
        requestLayout();
    }

    public void setDividerHeight(float height, boolean isDp) {
        dividerHeight = isDp ? dp(height) : height;
        invalidate();
    }

    public void setDividerColorRes(int colorRes) {
        dividerPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setSelectedItemColorRes(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(1, (int) Math.ceil(fm.descent - fm.ascent + lineSpacing));
    }

    private int clamp(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    /** Index in data of a (possibly cyclic) raw position, or -1 when there is none. */
    private int dataIndex(int raw) {
        if (data.isEmpty()) {
            return -1;
        }
        if (cyclic) {
            return ((raw % data.size()) + data.size()) % data.size();
        }
        return raw >= 0 && raw < data.size() ? raw : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (T item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = (int) Math.floor((float) scrollOffset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        float baseSize = textPaint.getTextSize();
        for (int raw = first; raw <= last; raw++) {
            int index = dataIndex(raw);
            if (index < 0) {
                continue;
            }
            float distance = raw * itemHeight - scrollOffset;
            float y = centreY + distance;
            textPaint.setColor(raw == centrePosition ? selectedColor : normalColor);
            // In this stub the curved look only shrinks and fades each row by its distance from
            // the centre. The fade never drops below 20% alpha. refractRatio, 1 by default (no
            // shrinking), is the smallest fraction of the normal text size that a row reaches. The
            // library instead draws the rows turned in 3D, as on a drum.
            if (curved) {
                double angle = Math.min(Math.PI / 2, Math.abs(distance) / (itemHeight * (VISIBLE_ITEMS / 2f + 1)) * Math.PI / 2);
                float scale = (float) Math.cos(angle);
                textPaint.setTextSize(baseSize * (refractRatio + (1 - refractRatio) * scale));
                textPaint.setAlpha((int) (255 * Math.max(0.2f, scale)));
            }
            canvas.drawText(String.valueOf(data.get(index)), centreX, y + baselineShift, textPaint);
        }
        textPaint.setTextSize(baseSize);
        textPaint.setAlpha(255);
        if (showDivider) {
            float top = centreY - itemHeight / 2f;
            float bottom = centreY + itemHeight / 2f;
            canvas.drawRect(0, top - dividerHeight, getWidth(), top, dividerPaint);
            canvas.drawRect(0, bottom, getWidth(), bottom + dividerHeight, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                setScrollState(SCROLL_STATE_DRAGGING);
                scrollTo(scrollOffset - Math.round(dy));
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                int itemHeight = itemHeight();
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight;
                scroller.fling(0, scrollOffset, 0, velocity, 0, 0, min, max);
                int target = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
                scroller.forceFinished(true);
                scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, Math.min(800, 200 + Math.abs(velocity) / 10));
                setScrollState(SCROLL_STATE_SCROLLING);
                releaseTracker();
                postInvalidateOnAnimation();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scrollState != SCROLL_STATE_SCROLLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            settle();
        }
    }

    /** Snaps to the item nearest the centre and reports it. */
    private void settle() {
        int itemHeight = itemHeight();
        int raw = Math.round((float) scrollOffset / itemHeight);
        scrollTo(raw * itemHeight);
        setScrollState(SCROLL_STATE_IDLE);
        int position = dataIndex(raw);
        if (position >= 0 && position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) {
                listener.onWheelSelected(position);
            }
        }
    }

    private void scrollTo(int offset) {
        if (!cyclic) {
            offset = Math.max(0, Math.min(offset, (data.size() - 1) * itemHeight()));
        }
        scrollOffset = offset;
        int centre = Math.round((float) offset / itemHeight());
        if (listener != null) {
            listener.onWheelScroll(offset);
        }
        if (centre != centrePosition) {
            int old = dataIndex(centrePosition);
            centrePosition = centre;
            if (listener != null) {
                listener.onWheelItemChanged(old, dataIndex(centre));
            }
        }
        invalidate();
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (listener != null) {
                listener.onWheelScrollStateChanged(state);
            }
        }
    }

    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
