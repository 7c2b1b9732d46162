/*
 * Handles taps in the lesson list of the package order screen. It reads the tapped lesson from the
 * adapter given at construction, not from the one passed to onItemClick, and opens it with a new
 * OpenLessonTool keyed by the lesson's slid.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.adapter.lessonpkg.LessonpkgNotBuyListAdapter;

/**
 * A tap on a lesson of the package being ordered opens that lesson.
 */
class LessonItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final LessonpkgMakeOrderActivity activity;
    private final LessonpkgNotBuyListAdapter lessons;

    LessonItemClickListener(LessonpkgMakeOrderActivity activity, LessonpkgNotBuyListAdapter lessons) {
        this.activity = activity;
        this.lessons = lessons;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetLessonpkgInfoData.LessonpkgInfoLesson lesson = lessons.getItem(position);
        // When getItem gives no lesson for the position, the tap does nothing.
        if (lesson == null) return;
        // Each tap builds its own tool, so no state is carried over from an earlier tap.
        new OpenLessonTool(activity).setLessonId(lesson.slid).openLesson();
    }
}
