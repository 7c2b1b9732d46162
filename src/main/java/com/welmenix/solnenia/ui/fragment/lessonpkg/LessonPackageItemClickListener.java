/*
 * Reads the tapped package from the fragment's adapter and opens it by id. It uses one
 * OpenLessonPackageTool, created on the first tap and then kept on the fragment for later taps.
 */
package com.welmenix.solnenia.ui.fragment.lessonpkg;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmenix.solnenia.entity.response.GetLessonpkgIndexData;
import com.welmenix.solnenia.tool.OpenLessonPackageTool;

/**
 * A tap on a package of the store opens it (OpenLessonPackageTool checks it is still on sale).
 */
class LessonPackageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final TotalLessonPackageFragment fragment;

    LessonPackageItemClickListener(TotalLessonPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetLessonpkgIndexData.PackageListData item = fragment.adapter.getItem(position);
        // A tap with no item at that position does nothing.
        if (item == null) return;
        // Built once from the tapped view's context and then kept, so each later tap only sets a
        // new id.
        if (fragment.openTool == null) {
            fragment.openTool = new OpenLessonPackageTool(view.getContext());
        }
        fragment.openTool.setPackageId(item.id).openPackage();
    }
}
