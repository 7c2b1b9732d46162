/*
 * Opens the package of a tapped order in MyOvertimeLessonpkgActivitry's list with an
 * OpenLessonPackageTool that is created on the first tap and kept on the activity for later taps.
 */
package com.welmenix.solnenia.ui.activity.lessonpkg;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.entity.response.GetMyLessonPkgData;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;

/**
 * A tap on one of my packages opens the package (OpenLessonPackageTool checks it still exists).
 */
class OvertimeLessonpkgItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final MyOvertimeLessonpkgActivitry activity;

    OvertimeLessonpkgItemClickListener(MyOvertimeLessonpkgActivitry activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetMyLessonPkgData.LessonPkgOrderData order = activity.listAdapter.getItem(position);
        // A position that yields no order item ends the tap quietly.
        if (order == null) return;
        // The tool is created lazily and stored in activity.packageTool, where the activity can
        // also reach it.
        if (activity.packageTool == null) {
            activity.packageTool = new OpenLessonPackageTool(activity);
        }
        // The package id is set on every tap so the reused tool opens the tapped order's package.
        activity.packageTool.setPackageId(order.package_id).openPackage();
    }
}
