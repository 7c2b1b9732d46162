/*
 * A list adapter for wrong-question groups. It reuses the wrong-answer row layout to show each
 * group's error count followed by "题" and its title, and it sets no click handling.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.WrongQuestionList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonExamRushErrorsListAdapter extends BaseQuickAdapter<WrongQuestionList.WrongQuestion, BaseViewHolder> {

    public LessonExamRushErrorsListAdapter(List<WrongQuestionList.WrongQuestion> datas) {
        super(R.layout.item_lesson_exam_errors_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionList.WrongQuestion item) {
        // For example, an errorCount of 5 is shown as "5题".
        helper.setText(R.id.txt_lesson_ques_errors_num, item.errorCount + "题")
                .setText(R.id.txt_lesson_ques_errors_title, item.title);
    }
}
