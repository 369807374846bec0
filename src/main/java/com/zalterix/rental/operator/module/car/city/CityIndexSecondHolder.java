package com.zalterix.rental.operator.module.car.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.operator.R;

/**
 * Binds the same tv_index label as CityIndexHolder, but is a distinct holder class.
 */
class CityIndexSecondHolder extends RecyclerView.ViewHolder {
    TextView indexView;

    public CityIndexSecondHolder(View itemView) {
        super(itemView);
        indexView = itemView.findViewById(R.id.tv_index);
    }
}
