/*
 * ListView adapter for a list of SortType entries that highlights one selected position. getView
 * reuses inflated rows through a ViewHolder kept in the view tag and sets the name. The selected
 * row gets appbasecolor text and a visible check image, while the other rows turn gray with the
 * image gone. setSelectedPosition moves the highlight and redraws the list.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import app.lesson.model.SortType;

import java.util.ArrayList;

public class LessonSortListAdapter extends BaseAdapter {

    private Context context;

    ArrayList<SortType> items;

    public LessonSortListAdapter(Context context, ArrayList<SortType> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes if the list is reordered.
        return position;
    }

    static class ViewHolder {

        @BindView(R.id.txt_item_name)
        TextView txtItemName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Starts at 0, so the first entry is highlighted before any selection; a value outside the
     * list highlights no row.
     */
    private int selectedPosition = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already carries the ViewHolder stored in its tag below, so the view
        // lookups are skipped.
        if (convertView != null){
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lesson_sort_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // rebind on every call so a recycled view reports its current position
        convertView.setOnClickListener(new SortItemClickListener(this, position));

        holder.txtItemName.setText(items.get(position).getName());
        // Both branches set color and visibility because a recycled row may carry the other state.
        if (selectedPosition == position){
            holder.txtItemName.setTextColor(context.getResources().getColor(R.color.appbasecolor));
            holder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            holder.txtItemName.setTextColor(context.getResources().getColor(R.color.color999999));
            holder.imgSelected.setVisibility(View.GONE);
        }
        return convertView;
    }

    OnSortSelectListener listener;

    public LessonSortListAdapter setListener(OnSortSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSortSelectListener{
        void onSortSelected(SortType item);
    }

    /**
     * notifyDataSetChanged makes every visible row run getView again, which clears the old
     * highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
