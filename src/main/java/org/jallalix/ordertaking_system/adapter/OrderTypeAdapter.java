/*
 * Binds a list of DeliverySetup rows to a spinner, with one platform layout for the closed spinner
 * and another for its open list. Both views are built by the same row helper and differ only in
 * layout. The caller's list is held by reference, so later changes to it appear once the adapter
 * is notified.
 */
package org.jallalix.ordertaking_system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.jallalix.ordertaking_system.database.DeliverySetup;

/**
 * Spinner adapter for the order types; each row shows the DeliveryName, in list order.
 */
public class OrderTypeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<DeliverySetup> list;

    public OrderTypeAdapter(Context context, ArrayList<DeliverySetup> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    /**
     * A recycled view is reused without inflating; the cast relies on both platform spinner
     * layouts having a TextView as their root.
     */
    private View row(int layout, int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        tv.setText(list.get(position).get_DeliveryName());
        return tv;
    }
}
