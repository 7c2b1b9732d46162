/*
 * Draws one category name per row in a middle column, reusing an inflated item_categroy_center_cls
 * view through a CenterClsHolder kept as its tag. The row equal to the inherited selectedPosition
 * gets appbasecolor text on a white background; every other row gets color999999 text on
 * colorf8f8f8.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.adapter.BaseMenuAdapter;

public abstract class LessonCategroyClsListCenterAdapter<T> extends BaseMenuAdapter<T> {
    public LessonCategroyClsListCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CenterClsHolder holder = null;

        // A recycled view already carries its holder as its tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView != null) {
            holder = (CenterClsHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_categroy_center_cls, null);
            holder = new CenterClsHolder(convertView);
            convertView.setTag(holder);
        }

        holder.nameText.setText(getLabel(getItem(position)));

        // Both branches set the text and background color, so a recycled view never keeps an
        // earlier row's highlight.
        if (selectedPosition == position) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.appbasecolor));
            holder.container.setBackgroundResource(R.color.white);
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color999999));
            holder.container.setBackgroundResource(R.color.colorf8f8f8);
        }
        return convertView;
    }

    /**
     * Subclasses turn their item type into the text shown in the row.
     */
    public abstract String getLabel(T item);

    class CenterClsHolder {
        TextView nameText;
        RelativeLayout container;

        CenterClsHolder(View view) {
            nameText = view.findViewById(R.id.txt_cls_name);
            container = view.findViewById(R.id.con_bg);
        }

    }
}
