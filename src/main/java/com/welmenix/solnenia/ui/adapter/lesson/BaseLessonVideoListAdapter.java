/*
 * Backs an ExpandableListView with chapters as groups and each chapter's videos as children, and
 * tracks a keyword and one selected (group, child) pair. Drawing is left to subclasses, since both
 * view methods return the recycled view. setSelectId walks the chapters and their videos in order,
 * stops at the first match and routes through setSelectedPosition, which notifies only when either
 * index changes. setData clears the selection but does not notify.
 */
package com.welmenix.solnenia.ui.adapter.lesson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.welmenix.solnenia.entity.response.VideoChapter;
import com.welmenix.solnenia.entity.response.VideoInfo;

import java.util.ArrayList;

public class BaseLessonVideoListAdapter extends BaseExpandableListAdapter {
    protected ArrayList<VideoChapter> chapters = new ArrayList<>();
    /**
     * -1 in both selection fields means nothing is selected.
     */
    protected int selectedGroupPosition = -1;      /*选中的章节 */
    protected int selectedChildPosition = -1;      /*选中的课程 */
    protected String keyword = "";
    protected Context context;

    public BaseLessonVideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter whose videos list is null counts as having zero children, so getChild and
        // setSelectId skip it.
        ArrayList<VideoInfo> children = chapters.get(groupPosition).videos;

        return children == null ? 0 : children.size();
    }

    @Override
    public VideoChapter getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public VideoInfo getChild(int groupPosition, int childPosition) {
        // Out-of-range group or child positions return null instead of throwing. The child check
        // goes through getChildrenCount, so a chapter with a null videos list also yields null.
        if (groupPosition >= getGroupCount()) {
            return null;
        }
        if (childPosition >= getChildrenCount(groupPosition)) {
            return null;
        }

        return chapters.get(groupPosition).videos.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each chapter, so the first video of every chapter gets id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    public void setData(ArrayList<VideoChapter> chapters) {
        this.chapters = chapters;
        selectedChildPosition = -1;
        selectedGroupPosition = -1;
    }

    public void setKeyword(String keyword) {
        if (!keyword.equals(this.keyword)) {
            this.keyword = keyword;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int groupPosition, int childPosition) {
        // A change in either index triggers a redraw; passing the current pair does nothing.
        if (this.selectedGroupPosition != groupPosition || this.selectedChildPosition != childPosition) {
            this.selectedGroupPosition = groupPosition;
            this.selectedChildPosition = childPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Selects the first child whose video id matches; an id found nowhere (e.g. "") clears the
     * selection.
     */
    public void setSelectId(String videoId) {
        // Example: chapters [[a], [b, c]] and id c select (1, 1); no match, or a null id, ends
        // with (-1, -1).
        for (int g = 0; g < getGroupCount(); g++) {
            for (int c = 0; c < getChildrenCount(g); c++) {
                VideoInfo child = getChild(g, c);
                if (child != null && videoId != null && videoId.equals(child.getVideoId())) {
                    setSelectedPosition(g, c);
                    return;
                }
            }
        }
        setSelectedPosition(-1, -1);
    }
}
