package com.zalterix.rental.client.widget.dialog;

import android.content.Context;

/**
 * The texts of a wheel, one per position.
 */
public class ArrayWheelAdapter {

    private final Context context;
    private final String[] items;

    public ArrayWheelAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }
}
