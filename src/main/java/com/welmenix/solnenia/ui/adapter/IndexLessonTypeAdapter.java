/*
 * Fills a grid of lesson types through a BaseAdapter. Each cell shows a title and a photo loaded
 * with GlideUtil. The tid passed to the constructor is fixed for the adapter and goes unchanged
 * into every CategoryListActivity it starts, together with the tapped type's id and title.
 * setNewData swaps in a new list and redraws the grid.
 */
package com.welmenix.solnenia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.ui.activity.category.CategoryListActivity;
import com.solnenia.commonutil.GlideUtil;

import java.util.List;

/**
 * The index pages' lesson-type grid. A tapped type opens its lesson list, limited to the page's
 * lessons: tid "1" the free ones (public lessons), "2" the paid ones.
 */
public class IndexLessonTypeAdapter extends BaseAdapter {

    private final Context context;
    private List<IndexTypeData> list;
    /**
     * Fixed for the adapter's lifetime. Every cell passes this same value.
     */
    private final String tid;

    public IndexLessonTypeAdapter(Context context, List<IndexTypeData> list, String tid) {
        this.context = context;
        this.list = list;
        this.tid = tid;
    }

    public void setNewData(List<IndexTypeData> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0 cells, so the grid can be set up before any data arrives or after
        // setNewData(null).
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the cell's place and not the type shown in
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled cell is offered. A reused cell has its text, image
            // and listener all set again below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false);
        }
        final IndexTypeData type = list.get(position);
        ((TextView) convertView.findViewById(R.id.txt_item_name)).setText(type.getTitle());
        GlideUtil.displayImage(context, type.getPhoto(), (ImageView) convertView.findViewById(R.id.img_item_icon));
        // The listener is replaced on every call, so a reused cell opens the type it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryListActivity.class);
                // The extras go under the keys id, tid and title.
                intent.putExtra("id", type.getId());
                intent.putExtra("tid", tid);
                intent.putExtra("title", type.getTitle());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
