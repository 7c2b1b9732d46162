/*
 * A list adapter for per-exam wrong-answer summaries. Each row shows the exercise count followed
 * by "题" and the exam title. Tapping a row opens the wrong-question screen for that exam.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ExamSummary;
import com.welmenix.solnenia.ui.activity.exam.LessonQuesErrorsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonExamErrorsListAdapter extends BaseQuickAdapter<ExamSummary, BaseViewHolder> {

    public LessonExamErrorsListAdapter(List<ExamSummary> datas) {
        super(R.layout.item_lesson_exam_errors_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamSummary item) {
        // For example, an exerciseCount of 12 is shown as "12题".
        helper.setText(R.id.txt_lesson_ques_errors_num, item.exerciseCount + "题")
                .setText(R.id.txt_lesson_ques_errors_title, item.title);
        helper.itemView.setOnClickListener(v -> {
            openErrorsActivity(item,v);
        });
    }

    /**
     * Starts the wrong-question activity with the exam id under "exam_id" and the title under
     * "title", using the adapter's context.
     */
    private void openErrorsActivity(ExamSummary item,View v) {
        Intent intent = new Intent(mContext, LessonQuesErrorsActivity.class);
        intent.putExtra("exam_id", item.examId);
        intent.putExtra("title", item.title);
        mContext.startActivity(intent);
    }
}
