/*
 * Opens a lesson when its study-centre row is tapped, using an OpenLessonTool that is shared on
 * the adapter.
 */
package com.welmenix.solnenia.ui.adapter.studycentre;

import android.view.View;

import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.welmenix.solnenia.tool.OpenLessonTool;

/**
 * A lesson row of the study centre's lesson page: the lesson opens as OpenLessonTool decides.
 */
class LessonClickListener implements View.OnClickListener {
    private final StudyCentreLessonAdapter adapter;
    private final LiveDetailResponse item;

    LessonClickListener(StudyCentreLessonAdapter adapter, LiveDetailResponse item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Created on the first tap with the tapped view's context and then kept on the adapter.
        // Later rows reuse it with their own lesson id.
        if (adapter.openLessonTool == null) {
            adapter.openLessonTool = new OpenLessonTool(v.getContext());
        }
        // The row's slid is what is passed as the lesson id.
        adapter.openLessonTool.setLessonId(item.slid).openLesson();
    }
}
