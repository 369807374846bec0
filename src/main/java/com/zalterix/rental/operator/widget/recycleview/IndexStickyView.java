/*
 * Shows an indexed grid list with a floating section title and a side index bar, reading sections,
 * titles and index positions from the IndexedRecyclerAdapter. Scrolling, a touch on the bar and a
 * full data change all end in updateStickyHeader, which binds the top section's title into one
 * reused holder and pushes it up as the next title arrives; data changes also rebuild the bar.
 */
package com.zalterix.rental.operator.widget.recycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An indexed list: a 3-column grid of the rows of an {@link IndexedRecyclerAdapter}, the title of
 * the section at the top kept stuck to the top edge, and a side bar of the section indexes that
 * scrolls the list to the touched section.
 */
public class IndexStickyView extends FrameLayout {

    /**
     * Items take one cell each, three to a line; title rows fill all three.
     */
    private static final int SPAN_COUNT = 3;

    private final RecyclerView recyclerView;
    private final GridLayoutManager gridLayoutManager;
    private final FrameLayout stickyContainer;
    private final LinearLayout indexBar;

    private IndexedRecyclerAdapter<?> adapter;
    private RecyclerView.ViewHolder stickyHolder;
    /**
     * Section currently bound into stickyHolder; -1 means none and forces the next update to
     * rebind.
     */
    private int stickySection = -1;

    /**
     * Only whole-list changes are handled; range notifications such as item inserts leave the bar
     * and header as they were.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndexBar();
            // Reset so the header rebinds even when the top section number is unchanged, since its
            // title may differ after the change.
            stickySection = -1;
            // Posted so the header is worked out after the list lays out the new data.
            post(IndexStickyView.this::updateStickyHeader);
        }
    };

    public IndexStickyView(@NonNull Context context) {
        this(context, null);
    }

    public IndexStickyView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexStickyView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        // Title rows take a whole line unless the caller sets its own lookup.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter != null && adapter.isTitle(position) ? SPAN_COUNT : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stickyContainer = new FrameLayout(context);
        // Added after the list so the FrameLayout draws it on top; the index bar, added last, sits
        // above both.
        addView(stickyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(4);
        indexBar.setPadding(padding, padding, padding, padding);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollToIndexAt(event.getY());
                }
                // Every touch on the bar is consumed, up and cancel included, so none reaches the
                // list below.
                return true;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                updateStickyHeader();
            }
        });
    }

    /**
     * Shows a new adapter; sections added to an earlier adapter are not carried over.
     */
    public void setAdapter(IndexedRecyclerAdapter adapter) {
        // Detaching the observer keeps the old adapter's changes from touching this view.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        stickyContainer.removeAllViews();
        stickyHolder = null;
        stickySection = -1;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            // Hidden until updateStickyHeader finds a visible row; with a null adapter the
            // container stays empty.
            stickyHolder = adapter.createHeaderHolder(stickyContainer);
            stickyContainer.addView(stickyHolder.itemView);
            stickyContainer.setVisibility(GONE);
        }
        updateIndexBar();
    }

    /**
     * Adds a section above those added before (the last one added is shown first). Needs the
     * adapter set first.
     */
    @SuppressWarnings("unchecked")
    public void addHeaderAdapter(IndexSectionAdapter sectionAdapter) {
        ((IndexedRecyclerAdapter) adapter).addHeaderSection(sectionAdapter);
    }

    /**
     * A caller setting its own span lookup here replaces the one that widens title rows.
     */
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    private void updateIndexBar() {
        indexBar.removeAllViews();
        if (adapter == null) {
            return;
        }
        // One label per key of the indexer's position map, in that map's order; scrollToIndexAt
        // looks each label's text up in the same map.
        for (String index : adapter.getIndexer().getIndexPositions().keySet()) {
            TextView textView = new TextView(getContext());
            textView.setText(index);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(Color.GRAY);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, dp(1), 0, dp(1));
            indexBar.addView(textView);
        }
    }

    private void scrollToIndexAt(float y) {
        if (adapter == null || indexBar.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < indexBar.getChildCount(); i++) {
            View child = indexBar.getChildAt(i);
            // The first child whose bottom lies below the touch wins, and anything past the last
            // child falls to it: with bottoms of 20, 40 and 60 pixels, a touch at 35 picks the
            // second label and one at 90 the last.
            if (y < child.getBottom() || i == indexBar.getChildCount() - 1) {
                String index = ((TextView) child).getText().toString();
                Integer position = adapter.getIndexer().getIndexPositions().get(index);
                if (position != null) {
                    // Offset 0 puts that row at the top edge; the header is updated after the
                    // scroll lays out.
                    gridLayoutManager.scrollToPositionWithOffset(position, 0);
                    post(this::updateStickyHeader);
                }
                return;
            }
        }
    }

    private void updateStickyHeader() {
        if (adapter == null || stickyHolder == null) {
            return;
        }
        int first = gridLayoutManager.findFirstVisibleItemPosition();
        // No visible row, or a position past the adapter's count, hides the header.
        if (first == RecyclerView.NO_POSITION || first >= adapter.getItemCount()) {
            stickyContainer.setVisibility(GONE);
            return;
        }
        stickyContainer.setVisibility(VISIBLE);
        int section = adapter.getSectionIndex(first);
        // Binding happens only when the top row's section changes, not on every scrolled pixel.
        if (section != stickySection) {
            adapter.bindSectionOf(stickyHolder, first);
            stickySection = section;
        }
        // The next section's title pushes the sticky header up as it reaches it.
        int height = stickyContainer.getHeight();
        float translation = 0;
        // Looks at the row under the header's bottom edge, one pixel in from the left.
        View next = recyclerView.findChildViewUnder(1, height);
        if (next != null) {
            int position = recyclerView.getChildAdapterPosition(next);
            if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount()
                    && adapter.isTitle(position) && adapter.getSectionIndex(position) != section
                    && next.getTop() > 0) {
                // A title of another section whose top lies inside the header shifts it up by the
                // overlap: with a 40 pixel header and that title's top at 25, the header moves by
                // -15.
                translation = next.getTop() - height;
            }
        }
        stickyContainer.setTranslationY(translation);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 4 dp at density 2.625 is 10.5, and adding 0.5 before
        // truncating gives 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
