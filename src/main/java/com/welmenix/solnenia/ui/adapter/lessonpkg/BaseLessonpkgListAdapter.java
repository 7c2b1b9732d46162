/*
 * Shared base for lesson package adapters that bind GetLessonpkgInfoData.LessonpkgInfoLesson rows;
 * each subclass picks the layout and implements convert.
 */
package com.welmenix.solnenia.ui.adapter.lessonpkg;

import android.support.annotation.LayoutRes;

import com.welmenix.solnenia.entity.response.GetLessonpkgInfoData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseLessonpkgListAdapter extends BaseQuickAdapter<GetLessonpkgInfoData.LessonpkgInfoLesson, BaseViewHolder> {
    /**
     * No data list is passed here, so rows are supplied later.
     */
    public BaseLessonpkgListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
