package com.zalterix.rental.operator.module.car.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.operator.R;

/**
 * Holder for a city row of the index list; it binds only the tv_index label.
 */
class CityIndexHolder extends RecyclerView.ViewHolder {
    TextView indexView;

    public CityIndexHolder(View itemView) {
        super(itemView);
        indexView = itemView.findViewById(R.id.tv_index);
    }
}
