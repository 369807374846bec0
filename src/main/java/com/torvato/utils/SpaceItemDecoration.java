/*
 * A RecyclerView decoration that reserves a gap below each item and paints a strip of one colour
 * there. getItemOffsets and onDraw both skip views with no adapter position and the last item, so
 * strips are drawn only where a gap was reserved.
 */
package com.torvato.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given height in pixels below every item of a vertical list but the last, filled
 * with the given colour.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    /**
     * Anti-aliased paint whose colour the constructor sets once.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpaceItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap below; position 4 and views without an
        // adapter position get no offset.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Strips run across the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // Each strip is space pixels tall, starting at top.
            c.drawRect(left, top, right, top + space, paint);
        }
    }
}
