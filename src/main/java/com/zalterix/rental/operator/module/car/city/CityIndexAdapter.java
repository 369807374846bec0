/*
 * Supplies CityActivity's A–Z list with its views. It builds sticky section headers from
 * item_sticky_city_index and city cells from item_city, and it fills each cell with the city name.
 */
package com.zalterix.rental.operator.module.car.city;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.operator.R;
import com.zalterix.rental.operator.module.data.bean.CityBean;
import com.zalterix.rental.operator.widget.recycleview.IndexedRecyclerAdapter;
import com.torvato.utils.ValidateUtils;

import java.util.ArrayList;

public class CityIndexAdapter extends IndexedRecyclerAdapter<CityBean> {
    private final Context context;

    public CityIndexAdapter(Context context) {
        // Starts with an empty list; CityActivity supplies the cities later through setDataList.
        super(new ArrayList<>());
        this.context = context;
    }

    @Override
    public void bindStickyHeader(RecyclerView.ViewHolder viewHolder, int sectionIndex, String sectionText) {
        CityIndexHeaderHolder holder = (CityIndexHeaderHolder) viewHolder;

        // A header with text gets the tag drawable and a white background, while an empty header
        // gets no drawable and a grey background.
        if (!ValidateUtils.isEmpty(sectionText)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_city_header_tag);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // to the drawable's minimum size or the icon will not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界

            holder.indexView.setCompoundDrawables(drawable, null, null, null);
            //setCompoundDrawables为TextView提供绘制在它的文本四周的图标


            holder.indexView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // Clearing the drawable matters because a recycled holder could still carry the icon
            // from an earlier header.
            holder.indexView.setCompoundDrawables(null, null, null, null);
            holder.indexView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_f7f7f7));
        }
        holder.indexView.setText(sectionText);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new CityIndexHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticky_city_index, parent, false);
        return new CityIndexHeaderHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, CityBean data) {
        CityIndexHolder holder = (CityIndexHolder) viewHolder;
        holder.indexView.setText(data.getName());
    }
}
