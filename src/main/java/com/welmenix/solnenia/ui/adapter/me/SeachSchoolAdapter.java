/*
 * Shows school search results in a ListView, one name per row, taken from the inherited items list
 * of ContactsBaseAdapter. The constructor stores only the context, so the rows come from whatever
 * items the base adapter holds when views are requested.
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

public class SeachSchoolAdapter extends ContactsBaseAdapter {

    private Context context;
    public SeachSchoolAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactItem bean = items.get(position);
        SchoolViewHolder holder = null;
        if(convertView == null) {
            holder = new SchoolViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_school, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_school_name);
            convertView.setTag(holder);
        }else {
            holder = (SchoolViewHolder) convertView.getTag();
        }

        //设置数据
        holder.nameView.setText(bean.getName());

        return convertView;
    }

    static final class SchoolViewHolder{
        TextView nameView;
    }
}
