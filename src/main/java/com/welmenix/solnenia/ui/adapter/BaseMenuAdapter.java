/*
 * Keeps a typed list of rows for a ListView-style BaseAdapter and leaves building each row view to
 * subclasses through getView. Every mutator changes the shared items list and then calls
 * notifyDataSetChanged so attached views redraw. Null items or lists are ignored instead of being
 * added. Item ids are simply list positions, so ids shift when rows are inserted at the front.
 */
package com.welmenix.solnenia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseMenuAdapter <T> extends BaseAdapter {

    public ArrayList<T> items = new ArrayList<T>();

    protected Context context;

    /**
     * Starts at -1, below any valid index, so no row counts as selected until setSelectedPosition
     * is called; that setter refreshes the whole list rather than single rows.
     */
    protected int selectedPosition = -1;

    public BaseMenuAdapter(Context context) {
        this.context = context;
    }

    public void addFirst(T item) {
        if (item == null) {
            return;
        }

        items.add(0, item);
        notifyDataSetChanged();
    }

    public void addAllFirst(ArrayList<T> tmpItemList) {
        if (tmpItemList == null) {
            return;
        }

        items.addAll(0, tmpItemList);
        notifyDataSetChanged();
    }

    public void add(T item) {
        if (item == null) {
            return;
        }

        items.add(item);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<T> tmpItemList) {
        if (tmpItemList == null) {
            return;
        }

        items.addAll(tmpItemList);
        notifyDataSetChanged();
    }


    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * A null argument is swapped for a new empty list so getCount never meets null; a non-null
     * list is kept by reference, so later changes the caller makes to it show up here.
     */
    public void setData( ArrayList<T> items) {
        if (items == null) {
            items = new ArrayList<>();
        }

        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
