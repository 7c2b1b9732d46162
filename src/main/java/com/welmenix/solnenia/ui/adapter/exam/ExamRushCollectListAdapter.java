/*
 * Lists ExerciseQuestion items in the item_lesson_exam_collect_list layout and renders each
 * question's title through the RichText view's setRichText instead of plain setText; the rows have
 * no click handling here.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.htmlImageGetter.RichText;

import java.util.List;

public class ExamRushCollectListAdapter extends BaseQuickAdapter<ExerciseQuestion, BaseViewHolder> {
    public ExamRushCollectListAdapter(@Nullable List<ExerciseQuestion> data) {
        super(R.layout.item_lesson_exam_collect_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExerciseQuestion item) {
        RichText txtTitle = helper.getView(R.id.txt_title);
        txtTitle.setRichText(item.title);
    }
}
