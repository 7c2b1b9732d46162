/*
 * Looks up the tapped lesson in LessonPackageListFragment's adapter and opens it by its slid. Each
 * tap builds a new OpenLessonTool from the tapped view's context.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.welmenix.solnenia.tool.OpenLessonTool;

/**
 * A tap on a lesson of a package opens that lesson.
 */
class PackageLessonItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final LessonPackageListFragment fragment;

    PackageLessonItemClickListener(LessonPackageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetLessonpkgInfoData.LessonpkgInfoLesson lesson = fragment.adapter.getItem(position);
        // A tap with no lesson at that position is ignored.
        if (lesson == null) return;
        new OpenLessonTool(view.getContext()).setLessonId(lesson.slid).openLesson();
    }
}
