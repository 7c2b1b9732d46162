/*
 * Shows each LessonQuesError's count with a 题 suffix and its title in one row, and makes the whole
 * row clickable.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.LessonQuesError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonQuesErrorsListAdapter extends BaseQuickAdapter<LessonQuesError,BaseViewHolder>{

    public LessonQuesErrorsListAdapter(List<LessonQuesError> data) {
        super(R.layout.item_lesson_ques_errors_list,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonQuesError item) {
        holder.setText(R.id.txt_lesson_ques_errors_num, item.count+"题")
                .setText(R.id.txt_lesson_ques_errors_title, item.title);
        // A fresh listener holding this adapter and the bound item is attached on each bind, so a
        // recycled row never keeps the item it showed before.
        holder.getConvertView().setOnClickListener(new TxtSchoolClickListener(this, item));
    }
}
