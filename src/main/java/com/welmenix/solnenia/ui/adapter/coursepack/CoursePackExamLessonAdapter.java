/*
 * Binds each LiveDetailResponse to a row of item_course_pack_exam_lesson and fills only the name
 * text with its title; the parameter named gender is that lesson item.
 */
package com.welmenix.solnenia.ui.adapter.coursepack;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LiveDetailResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePackExamLessonAdapter extends BaseQuickAdapter<LiveDetailResponse, BaseViewHolder> {
    public CoursePackExamLessonAdapter(@Nullable List<LiveDetailResponse> data) {
        super(R.layout.item_course_pack_exam_lesson, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveDetailResponse gender) {
        helper.setText(R.id.txt_name, gender.title);
    }
}
