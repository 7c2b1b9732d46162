/*
 * Shows a letter-grouped school list in a ListView. The constructor hands the SchoolItem list to
 * the inherited setItems. getView shows the uppercased first letter as a header on the row that
 * getPositionForSection returns for that letter, and shows the school name on every row.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.view.contactsListView.ContactItem;
import com.welmenix.solnenia.ui.view.contactsListView.ContactsBaseAdapter;

import model.SchoolItem;

import java.util.List;

public class SortedSchoolAdapter extends ContactsBaseAdapter {

    private Context context;

    public SortedSchoolAdapter(Context context, List<SchoolItem> items) {
        this.context = context;
        setItems(items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row view and its two TextViews are created once and cached in the tag, then reused
        // when convertView comes back.
        ContactItem bean = items.get(position);
        CatalogViewHolder holder = null;
        if(convertView == null) {
            holder = new CatalogViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_school, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        }else {
            holder = (CatalogViewHolder) convertView.getTag();
        }

        //设置数据，分组的第一项显示分组字母
        if(position == getPositionForSection(items.get(position).getFirstLetter())) {
            // The header is shown only when this position equals the section position for the
            // item's first letter.
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(bean.getFirstLetter().toUpperCase());
        }else {
            // GONE removes the header's space on all other rows. It must be set explicitly because
            // a recycled view may still show a header from its earlier row.
            holder.catalogView.setVisibility(View.GONE);
        }
        holder.nameView.setText(items.get(position).getName());

        return convertView;
    }

    final static class CatalogViewHolder{
        TextView catalogView;
        TextView nameView;
    }
}
