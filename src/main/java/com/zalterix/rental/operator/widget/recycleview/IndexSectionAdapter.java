package com.zalterix.rental.operator.widget.recycleview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.calvafen.indexlist.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed section shown above the indexed list of an {@link IndexStickyView} (e.g. hot or history
 * cities): a title row, then one row per item. {@code index} is its label in the side index bar,
 * {@code title} the text of its title row.
 */
public abstract class IndexSectionAdapter<T> {

    private final String index;
    private final String title;
    private List<T> items;
    private OnItemClickListener<T> onItemClickListener;

    /**
     * The list adapter this section was added to; told to rebuild its rows when the items change.
     */
    IndexedRecyclerAdapter<?> owner;

    public IndexSectionAdapter(String index, String title, List<T> items) {
        this.index = index;
        this.title = title;
        this.items = items != null ? items : new ArrayList<>();
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    /**
     * @param position the item's position inside this section
     */
    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, T data);

    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
        if (owner != null) {
            owner.rebuild();
        }
    }

    /**
     * Called with the item's position inside this section.
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    String getIndex() {
        return index;
    }

    String getTitle() {
        return title;
    }

    List<T> getItems() {
        return items;
    }

    OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }
}
