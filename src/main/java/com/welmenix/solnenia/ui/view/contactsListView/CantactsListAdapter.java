package com.welmenix.solnenia.ui.view.contactsListView;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter over {@link CantactsListData} rows, sorted so that each letter group is contiguous.
 */
public abstract class CantactsListAdapter extends BaseAdapter {

    protected List<? extends CantactsListData> list = new ArrayList<>();

    /**
     * A null list shows nothing.
     */
    public void setList(List<? extends CantactsListData> list) {
        this.list = list == null ? new ArrayList<CantactsListData>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CantactsListData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position of the first row whose first letter is letter (ignoring case), or -1.
     */
    public int getPositionForSection(String letter) {
        if (letter == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            String first = list.get(i).getFirstLetter();
            if (first != null && first.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }
}
