/*
 * Feeds a string array to a ListView: the count is the array length, the id is the position, and
 * each row is a TextView holding one string. A recycled convertView is reused and only its text is
 * reset; a new row is inflated only when none comes back.
 */
package com.fendavik.apk.Apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row a string, the text in full. A null array shows an empty list.
 */
public class MyAdapter extends BaseAdapter {
    private final Context context;
    private final String[] items;

    public MyAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter hands out is simple_list_item_1, whose
        // root is a TextView; passing parent without attaching gives the row the list's layout
        // params while the ListView adds it itself.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        row.setText(items[position]);
        return row;
    }
}
