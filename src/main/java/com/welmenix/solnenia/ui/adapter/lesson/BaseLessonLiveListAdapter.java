/*
 * Keeps a flat list of VideoInfo rows, a keyword and one selected index for a ListView. getView
 * only returns the recycled view, so subclasses draw the rows. Both setters notify only when their
 * value changes, and setData resets the selection to -1.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welmenix.solnenia.entity.response.VideoInfo;

import java.util.ArrayList;

public class BaseLessonLiveListAdapter extends BaseAdapter {
    protected String keyword = "";

    protected int selectedPosition = -1;      /*选中的位置 */
    protected ArrayList<VideoInfo> items = new ArrayList<>();
    protected Context context;

    public BaseLessonLiveListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public VideoInfo getItem(int position) {
        // Positions at or past the end return null instead of reaching ArrayList.get, so callers
        // must handle a null item.
        if (position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    /**
     * Keeps the given list reference and does not notify, so the rows change on screen only after
     * a later notifyDataSetChanged.
     */
    public void setData(ArrayList<VideoInfo> items) {
        this.items = items;
        selectedPosition = -1;
    }

    public void setKeyword(String keyword) {
        if (!keyword.equals(this.keyword)) {
            this.keyword = keyword;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Selects the row whose video id matches; an id found nowhere (e.g. "") clears the selection.
     */
    public void setSelectId(String videoId) {
        // Example: ids [a, b, b] with videoId b select position 1, the first match; a null id
        // matches nothing.
        int position = -1;
        for (int i = 0; i < getCount(); i++) {
            if (videoId != null && videoId.equals(items.get(i).getVideoId())) {
                position = i;
                break;
            }
        }
        setSelectedPosition(position);
    }
}
