package com.zalterix.rental.operator.widget.recycleview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.calvafen.indexlist.entity.IndexEntry;
import cn.calvafen.indexlist.entity.Indexable;
import cn.calvafen.indexlist.index.IndexBuilder;
import cn.calvafen.indexlist.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter of an {@link IndexStickyView}. Rows, top to bottom: each header section (title row,
 * then its items; the section added last comes first), then the data list grouped by the first
 * letter of its pinyin (a title row per letter, "#" last, items sorted by pinyin).
 */
public abstract class IndexedRecyclerAdapter<T extends Indexable> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * View type of a header section's items: this plus the section's number.
     */
    private static final int TYPE_SECTION_BASE = 100;

    private List<T> dataList;
    private final List<IndexSectionAdapter<T>> headerSections = new ArrayList<>();
    private final List<IndexSectionAdapter<T>> sectionTypes = new ArrayList<>();
    private final List<Row<T>> rows = new ArrayList<>();
    private final Indexer indexer = new Indexer();
    private OnItemClickListener<T> itemClickListener;

    public IndexedRecyclerAdapter(List<T> dataList) {
        this.dataList = dataList;
        rebuild();
    }

    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent);

    /**
     * @param position the row's adapter position
     */
    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, int position, T data);

    /**
     * Binds a title row, and the sticky header at the top of the list.
     *
     * @param sectionIndex number of the section, counted from the top
     * @param sectionText  the section's title
     */
    public abstract void bindStickyHeader(RecyclerView.ViewHolder viewHolder, int sectionIndex, String sectionText);

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        rebuild();
    }

    /**
     * Clicks on the rows of the indexed data list, with their adapter position.
     */
    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public Indexer getIndexer() {
        return indexer;
    }

    void addHeaderSection(IndexSectionAdapter<T> section) {
        section.owner = this;
        headerSections.add(0, section);
        if (!sectionTypes.contains(section)) {
            sectionTypes.add(section);
        }
        rebuild();
    }

    void rebuild() {
        rows.clear();
        indexer.indexPositions.clear();
        int sectionIndex = 0;
        for (IndexSectionAdapter<T> section : headerSections) {
            addTitle(section.getIndex(), section.getTitle(), sectionIndex);
            List<T> items = section.getItems();
            for (int i = 0; i < items.size(); i++) {
                Row<T> row = new Row<>(sectionIndex, section.getTitle());
                row.section = section;
                row.positionInSection = i;
                row.data = items.get(i);
                rows.add(row);
            }
            sectionIndex++;
        }
        if (dataList != null && !dataList.isEmpty()) {
            String title = null;
            for (IndexEntry<T> entry : IndexBuilder.buildIndex(dataList).getEntities()) {
                if (entry.getData() == null) {
                    title = entry.getIndexTitle();
                    addTitle(entry.getIndex(), title, sectionIndex++);
                } else {
                    Row<T> row = new Row<>(sectionIndex - 1, title);
                    row.data = entry.getData();
                    rows.add(row);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void addTitle(String index, String title, int sectionIndex) {
        Row<T> row = new Row<>(sectionIndex, title);
        row.isTitle = true;
        rows.add(row);
        indexer.indexPositions.put(index, rows.size() - 1);
    }

    boolean isTitle(int position) {
        return rows.get(position).isTitle;
    }

    /**
     * Binds the sticky header to the section the given row belongs to.
     */
    void bindSectionOf(RecyclerView.ViewHolder stickyHolder, int position) {
        Row<T> row = rows.get(position);
        bindStickyHeader(stickyHolder, row.sectionIndex, row.sectionText);
    }

    int getSectionIndex(int position) {
        return rows.get(position).sectionIndex;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Row<T> row = rows.get(position);
        if (row.isTitle) {
            return TYPE_TITLE;
        }
        if (row.section != null) {
            return TYPE_SECTION_BASE + sectionTypes.indexOf(row.section);
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return createHeaderHolder(parent);
        }
        if (viewType == TYPE_ITEM) {
            return createItemHolder(parent);
        }
        return sectionTypes.get(viewType - TYPE_SECTION_BASE).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Row<T> row = rows.get(position);
        if (row.isTitle) {
            bindStickyHeader(holder, row.sectionIndex, row.sectionText);
            return;
        }
        if (row.section != null) {
            final OnItemClickListener<T> listener = row.section.getOnItemClickListener();
            if (listener != null) {
                holder.itemView.setOnClickListener(v -> listener.onItemClick(v, row.positionInSection, row.data));
            }
            row.section.bindViewHolder(holder, row.positionInSection, row.data);
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), row.data);
            }
        });
        bindItem(holder, position, row.data);
    }

    /**
     * Where each section starts.
     */
    public static class Indexer {
        private final Map<String, Integer> indexPositions = new LinkedHashMap<>();

        /**
         * Section index label (header sections' index, then the letters) to the adapter position
         * of its title row, top to bottom. The map is kept up to date as the rows change.
         */
        public Map<String, Integer> getIndexPositions() {
            return indexPositions;
        }
    }

    private static class Row<T> {
        final int sectionIndex;
        final String sectionText;
        boolean isTitle;
        IndexSectionAdapter<T> section;
        int positionInSection;
        T data;

        Row(int sectionIndex, String sectionText) {
            this.sectionIndex = sectionIndex;
            this.sectionText = sectionText;
        }
    }
}
