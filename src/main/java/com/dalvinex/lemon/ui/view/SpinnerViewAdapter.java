package com.dalvinex.lemon.ui.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter over items: each row, closed or dropped down, is layout with the item's
 * toString() in its TextView textViewId.
 */
public class SpinnerViewAdapter<T> extends ArrayAdapter<T> {

    public SpinnerViewAdapter(Context context, int layout, int textViewId, List<T> items) {
        super(context, layout, textViewId, items);
    }
}
