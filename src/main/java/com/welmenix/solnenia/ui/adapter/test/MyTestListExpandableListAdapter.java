/*
 * Fills an ExpandableListView with chapters as groups and each chapter's exercises as children,
 * read from the list given to setGroups. Group rows show the chapter name and an open or closed
 * arrow. Child rows show the exercise title, a done/total progress text and status images picked
 * from the exercise state. Tapping a child starts TestActivity with the exercise, the id from
 * setTestId and a mode, but only for a logged-in user. Row views are reused through holders kept
 * in each view's tag.
 */
package com.welmenix.solnenia.ui.adapter.test;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ExerciseEntry;
import com.welmenix.solnenia.entity.response.ProgressSummary;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.ui.activity.test.TestActivity;

import java.util.ArrayList;

public class MyTestListExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Replaced whole by setGroups. getChild and getChildrenCount index into each group's
     * exerciseList.
     */
    private ArrayList<ProgressSummary.ChapterGroup> groups = new ArrayList<>();
    /**
     * Passed unchanged as the "id" extra of every TestActivity launch, and stays null until
     * setTestId is called.
     */
    private String testId;

    public MyTestListExpandableListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ExerciseEntry getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).exerciseList.get(childPosition);
    }

    @Override
    public ProgressSummary.ChapterGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setGroups(ArrayList<ProgressSummary.ChapterGroup> groups) {
        this.groups = groups;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions double as ids. Because hasStableIds returns false, the list does not rely on
        // them surviving data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyTestListExpandableListAdapter.TestViewHolder holder = null;
        // A recycled view gets its holder back from the tag set when it was first inflated, so
        // findViewById runs only once per row view.
        if (convertView != null) {
            holder = (MyTestListExpandableListAdapter.TestViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_lesson_test_list_child, null);
            holder = new MyTestListExpandableListAdapter.TestViewHolder(convertView);
            convertView.setTag(holder);
        }
        final ExerciseEntry entry = getChild(groupPosition, childPosition);
        holder.testName.setText(entry.title);
        // For example, exerciseNumber 3 and courseNumber 10 show as "3/10".
        holder.progressText.setText(entry.exerciseNumber + "/" + entry.courseNumber);
        // State 3 shows the done images and state 2 the in-progress images. Every other value,
        // including 0 or an unknown code, falls to the not-started images.
        if (entry.state == 3) {
            holder.statusBackground.setBackgroundResource(R.drawable.img_check_analysis);
            holder.statusIcon.setImageResource(R.drawable.icon_test_status_done);
        } else if (entry.state == 2) {
            holder.statusBackground.setBackgroundResource(R.drawable.img_exam_start);
            holder.statusIcon.setImageResource(R.drawable.icon_test_status_doing);
        } else {
            holder.statusBackground.setBackgroundResource(R.drawable.img_exam_not_start);
            holder.statusIcon.setImageResource(R.drawable.icon_test_status_not_done);
        }
        // The listener is set again on every call, so a recycled row launches the entry it now
        // shows and not the one it was bound to before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap from a user who is not logged in does nothing here, with no prompt or
                // fallback.
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(context, TestActivity.class);
                    intent.putExtra("data", entry);
                    intent.putExtra("id", testId);
                    // completed tests (state 3) open in mode 1, all others in mode 0
                    if (entry.state != 3) {
                        intent.putExtra("mode", 0);
                    } else {
                        intent.putExtra("mode", 1);
                    }
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).exerciseList.size();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MyTestListExpandableListAdapter.ChapterViewHolder holder = null;
        if (convertView != null) {
            holder = (MyTestListExpandableListAdapter.ChapterViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_lesson_video_chapter, null);
            holder = new MyTestListExpandableListAdapter.ChapterViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.chapterName.setText(getGroup(groupPosition).chapterName);
        // Chosen on each call because a reused group view still carries the previous row's arrow
        // image.
        if (isExpanded) {
            holder.expandIcon.setImageResource(R.drawable.icon_lesson_expandable_unfold_state);
        } else {
            holder.expandIcon.setImageResource(R.drawable.icon_lesson_expandable_close_state);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable. Taps on them are handled by the listener that
        // getChildView sets on each row view.
        return false;
    }

    /**
     * Holds a group row's name text and expand arrow, found once and stored in the view's tag.
     */
    static class ChapterViewHolder {
        TextView chapterName;
        ImageView expandIcon;

        ChapterViewHolder(View itemView) {
            chapterName = itemView.findViewById(R.id.txt_chapter_name);
            expandIcon = itemView.findViewById(R.id.img_expandable);
        }
    }

    /**
     * Holds a child row's title, its progress text and the two status images that getChildView
     * swaps by state.
     */
    static class TestViewHolder {
        TextView testName;
        ImageView statusIcon;
        TextView progressText;
        ImageView statusBackground;

        TestViewHolder(View itemView) {
            testName = itemView.findViewById(R.id.txt_test_name);
            statusIcon = itemView.findViewById(R.id.icon_test_txt_status);
            progressText = itemView.findViewById(R.id.txt_complete);
            statusBackground = itemView.findViewById(R.id.icon_test_img_status);
        }
    }
}
