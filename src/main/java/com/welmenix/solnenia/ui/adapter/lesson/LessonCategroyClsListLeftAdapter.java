/*
 * Draws one category name per row in a left column with an item_categroy_left_cls layout, caching
 * its two subviews in a LeftClsHolder stored as the view tag. The row at the inherited
 * selectedPosition shows appbasecolor text on colorf8f8f8, the same background the middle column
 * uses for unselected rows; other rows show color999999 text on colorf0f0f0.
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

public abstract  class LessonCategroyClsListLeftAdapter<T> extends BaseMenuAdapter<T> {

    public LessonCategroyClsListLeftAdapter(Context context){
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftClsHolder holder = null;

        // Reuse path: the tag set at inflation gives back the holder, so findViewById is not
        // repeated.
        if(convertView != null){
            holder = (LeftClsHolder)convertView.getTag();
        }else{
            convertView = LayoutInflater.from(context).inflate(R.layout.item_categroy_left_cls, null);
            holder = new LeftClsHolder(convertView);
            convertView.setTag(holder);
        }

        holder.nameText.setText(getLabel(getItem(position)));

        // Text color and background are both reset on every bind, so no highlight carries over to
        // a recycled row.
        if(selectedPosition == position){
            holder.nameText.setTextColor(context.getResources().getColor(R.color.appbasecolor));
            holder.container.setBackgroundResource(R.color.colorf8f8f8);
        }else{
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color999999));
            holder.container.setBackgroundResource(R.color.colorf0f0f0);
        }

        return convertView;
    }


    public abstract String getLabel(T item);

    class LeftClsHolder{
        TextView nameText;
        RelativeLayout container;

        LeftClsHolder(View view){
            nameText = view.findViewById(R.id.txt_cls_name);
            container = view.findViewById(R.id.con_bg);
        }

    }
}
