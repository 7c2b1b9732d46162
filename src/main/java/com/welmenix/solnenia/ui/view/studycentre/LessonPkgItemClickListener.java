/*
 * Takes the tapped package from the owning view's adapter by position, then opens it by id through
 * an OpenLessonPackageTool that the view keeps.
 */
package com.welmenix.solnenia.ui.view.studycentre;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;

/**
 * A tap on a recommended package opens it (OpenLessonPackageTool checks it is still on sale).
 */
class LessonPkgItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final StudyCentreRecommendLessonPkgView view;

    LessonPkgItemClickListener(StudyCentreRecommendLessonPkgView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View item, int position) {
        GetLessonpkgIndexData.PackageListData pkg = view.adapter.getItem(position);
        // A position with no package behind it is ignored.
        if (pkg == null) return;
        // Created on the first tap and stored on the view, so later taps reuse the same tool.
        if (view.lessonPackageTool == null) {
            view.lessonPackageTool = new OpenLessonPackageTool(view.getContext());
        }
        view.lessonPackageTool.setPackageId(pkg.id).openPackage();
    }
}
