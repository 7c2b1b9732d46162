package com.welmenix.solnenia.ui.view.contactsListView;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the adapters of a {@link CantactsListView}. Subclasses make the row views from items;
 * the list must already be sorted so that each letter group is contiguous.
 */
public abstract class ContactsBaseAdapter extends BaseAdapter {

    protected List<? extends ContactItem> items = new ArrayList<>();

    /**
     * A null list shows nothing.
     */
    public void setItems(List<? extends ContactItem> items) {
        this.items = items == null ? new ArrayList<ContactItem>() : items;
        notifyDataSetChanged();
    }

    public List<? extends ContactItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContactItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position of the first item whose first letter is letter (ignoring case), or -1.
     */
    public int getPositionForSection(String letter) {
        if (letter == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            String first = items.get(i).getFirstLetter();
            if (first != null && first.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }
}
