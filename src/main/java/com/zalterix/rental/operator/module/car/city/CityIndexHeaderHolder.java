package com.zalterix.rental.operator.module.car.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.operator.R;

/**
 * Holder for a section header row of the index list; it binds only the tv_index label.
 */
class CityIndexHeaderHolder extends RecyclerView.ViewHolder {
    TextView indexView;

    public CityIndexHeaderHolder(View itemView) {
        super(itemView);
        indexView = itemView.findViewById(R.id.tv_index);
    }
}
