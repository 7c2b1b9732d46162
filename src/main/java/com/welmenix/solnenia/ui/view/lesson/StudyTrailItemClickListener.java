/*
 * On a click, creates one OpenLessonTool from the clicked view's context, stores it on the
 * StudyTrailItem for reuse by later clicks, and opens this row's lesson.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.view.View;

import com.welmenix.solnenia.entity.response.CircleData;
import com.welmenix.solnenia.tool.OpenLessonTool;

/**
 * A row of the study trail: its lesson opens as OpenLessonTool decides.
 */
class StudyTrailItemClickListener implements View.OnClickListener {
    private final StudyTrailItem item;
    private final CircleData data;

    StudyTrailItemClickListener(StudyTrailItem item, CircleData data) {
        this.item = item;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (item.openLessonTool == null) {
            item.openLessonTool = new OpenLessonTool(v.getContext());
        }
        // The lesson id of this row is set again on each click, because the tool is shared through
        // item.
        item.openLessonTool.setLessonId(data.lid).openLesson();
    }
}
