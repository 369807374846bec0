/*
 * Holds the city-name and locate-button views of the current-city row, which CityActivity binds
 * and sizes.
 */
package com.zalterix.rental.operator.module.car.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.operator.R;

class CurrentCityViewHolder extends RecyclerView.ViewHolder {
    TextView indexView;
    TextView locateView;

    public CurrentCityViewHolder(View itemView) {
        super(itemView);
        indexView = itemView.findViewById(R.id.tv_index);
        locateView = itemView.findViewById(R.id.tv_locate);
    }
}
