/*
 * Draws one category name per row in a right column from an item_categroy_right_cls layout, with a
 * RightClsHolder kept as the view tag. Selection changes only the text color here: appbasecolor
 * for the row at the inherited selectedPosition and color999999 for the rest, while the row
 * background stays as the layout sets it.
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

public abstract class LessonCategroyClsListRightAdapter<T> extends BaseMenuAdapter<T> {
    public LessonCategroyClsListRightAdapter(Context context){
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RightClsHolder holder = null;

        // A recycled view's tag is its holder, so lookups happen only when a row is first
        // inflated.
        if(convertView != null){
            holder = (RightClsHolder)convertView.getTag();
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.item_categroy_right_cls, null);
            holder = new RightClsHolder(convertView);
            convertView.setTag(holder);
        }

        holder.nameText.setText(getLabel(getItem(position)));

        if(selectedPosition == position){
            holder.nameText.setTextColor(context.getResources().getColor(R.color.appbasecolor));
        }else{
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color999999));
        }

        return convertView;
    }


    /**
     * Subclasses supply the text for each item.
     */
    public abstract String  getLabel(T item);

    class RightClsHolder{
        TextView nameText;
        RelativeLayout container;

        RightClsHolder(View view){
            nameText = view.findViewById(R.id.txt_cls_name);
            container = view.findViewById(R.id.con_bg);
        }

    }
}
