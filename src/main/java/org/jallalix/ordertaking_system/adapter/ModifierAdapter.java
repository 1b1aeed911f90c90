package org.jallalix.ordertaking_system.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One modifier name per row, in list order.
 */
public class ModifierAdapter extends ArrayAdapter<String> {

    public ModifierAdapter(Context context, ArrayList<String> names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
