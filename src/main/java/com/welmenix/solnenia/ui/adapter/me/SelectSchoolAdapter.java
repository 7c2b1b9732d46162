/*
 * Binds school entries to the rows of an alphabetical list and shows a letter header above the
 * first row of each initial. The entries are handed to the inherited `setList`, and `getView`
 * reads them back from the inherited `list`. Rows are recycled through a `ViewHolder` stored in
 * the view's tag.
 */
package com.welmenix.solnenia.ui.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.SchoolInfo;
import com.welmenix.solnenia.ui.view.contactsListView.CantactsListAdapter;
import com.welmenix.solnenia.ui.view.contactsListView.CantactsListData;

import java.util.List;

public class SelectSchoolAdapter extends CantactsListAdapter {
    private Context mContext;

    public SelectSchoolAdapter(Context mContext, List<SchoolInfo> list) {
        this.mContext = mContext;
        setList(list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        CantactsListData data = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_school, null);
            viewHolder.name = ((TextView) convertView.findViewById(R.id.name));
            viewHolder.catalog = ((TextView) convertView.findViewById(R.id.catalog));
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already holds its `TextView`s in its tag, so the inflate and lookups
            // above are skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The header shows only when this row's position equals the position returned for its
        // first letter. If that value is 4 and rows 4 and 5 share the letter "b", row 4 shows "B"
        // and row 5 hides its header.
        int section = getPositionForSection(list.get(position).getFirstLetter());
        if (position == section) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(data.getFirstLetter().toUpperCase());
        } else {
            // `GONE` must be set on every non-header row, because a recycled view may still show
            // the header from its previous position.
            viewHolder.catalog.setVisibility(View.GONE);
        }
        //设置数据
        viewHolder.name.setText(list.get(position).getName());
        return convertView;
    }

    static final class ViewHolder {
        TextView catalog;
        TextView name;
    }
}
