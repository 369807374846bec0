package cn.calvafen.indexlist.listener;

import android.view.View;

/**
 * Click on an item row of an index list.
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view, int position, T data);
}
