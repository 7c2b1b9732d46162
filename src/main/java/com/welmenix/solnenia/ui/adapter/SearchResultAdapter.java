/*
 * Feeds a ListView with search hits: each row shows a lesson's photo, title, price and enrolment
 * count, and tapping the row's content area opens LessonIntroduceActivity with that lesson's id.
 * Rows are reused through a ViewHolder stored as the view's tag, so the id lookups run only when a
 * row is first inflated. Text, image and click handler are bound again on every getView call.
 */
package com.welmenix.solnenia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnenia.commonutil.GlideUtil;
import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.SearchinfoBean;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced wholesale by the constructor and by setData, so the initial empty list never
     * survives construction; a null list passed in makes getCount throw.
     */
    private List<SearchinfoBean> dataLists = new ArrayList<>();

    public SearchResultAdapter(Context mContext, List<SearchinfoBean> dataLists) {
        this.mContext = mContext;
        this.dataLists = dataLists;
    }

    /**
     * Swaps the backing list only; the list view redraws once the caller invokes
     * notifyDataSetChanged.
     */
    public void setData(List<SearchinfoBean> dataLists){
        this.dataLists=dataLists;
    }

    @Override
    public int getCount() {
        return dataLists.size();
    }

    @Override
    public Object getItem(int position) {
        return dataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it does not stay attached to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.lessonName = (TextView) convertView.findViewById(R.id.lesson_name);
            viewHolder.money = (TextView) convertView.findViewById(R.id.money);
            viewHolder.baoming = (TextView) convertView.findViewById(R.id.bao_ming);
            viewHolder.contentView = (LinearLayout) convertView.findViewById(R.id.content_view);

            // The holder rides on the row view so a recycled convertView can skip every
            // findViewById call.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Bound on every call so a recycled row opens its current item
        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LessonIntroduceActivity.class);
                // The item is read from dataLists when the tap happens, not when the row is bound,
                // so the index refers to whatever list is current at that moment.
                intent.putExtra("id", dataLists.get(position).getId());
                mContext.startActivity(intent);

            }
        });
        GlideUtil.displayImage(mContext,dataLists.get(position).getPhoto(),viewHolder.imageView);
        viewHolder.lessonName.setText(dataLists.get(position).getTitle());
        viewHolder.money.setText("¥:" + dataLists.get(position).getPrice());
        viewHolder.baoming.setText("报名人数:"+dataLists.get(position).getMy_lessons_num());
        return convertView;
    }

    private class ViewHolder {
        public ImageView imageView;
        public TextView lessonName;
        public TextView baoming;
        public TextView money;
        public LinearLayout contentView;


    }
}
