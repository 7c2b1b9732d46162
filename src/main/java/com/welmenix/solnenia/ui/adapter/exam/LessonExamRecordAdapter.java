/*
 * A list adapter for past exam attempts. Each row shows the title, the start time, and the score,
 * with the score colored by whether it reached the pass mark. Tapping a row opens that attempt in
 * the exam screen in mode 2, keyed by its record id.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import android.content.Intent;
import android.view.View;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ExamRecordResponse;
import com.welmenix.solnenia.ui.activity.exam.ExamActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenia.commonutil.DateUtil;
import com.solnenia.commonutil.ScoreFormatter;

import java.util.ArrayList;

public class LessonExamRecordAdapter extends BaseQuickAdapter<ExamRecordResponse, BaseViewHolder> {
    public LessonExamRecordAdapter(ArrayList<ExamRecordResponse> dataList) {
        super(R.layout.item_lesson_exam_record, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamRecordResponse item) {
        // startTime is in seconds and DateUtil takes milliseconds, so it is multiplied by 1000L;
        // the long literal keeps the product from overflowing int.
        String exam_time = DateUtil.format(item.startTime * 1000L, "yyyy/MM/dd  HH:mm:ss");
        helper.setText(R.id.txt_lesson_exam_record_title, item.title)
                .setText(R.id.txt_lesson_exam_record_time, "考试时间:" + exam_time)
                .setText(R.id.txt_lesson_exam_record_score, "成绩:" + ScoreFormatter.format(item.score) + "分");
        // The color is colorff6666 only when the score is strictly below pass; a score equal to
        // pass uses color333333.
        if (item.score < item.pass) {
            helper.setTextColor(R.id.txt_lesson_exam_record_score, mContext.getResources().getColor(R.color.colorff6666));
        } else {
            helper.setTextColor(R.id.txt_lesson_exam_record_score, mContext.getResources().getColor(R.color.color333333));
        }
        // The click opens the attempt by its record id rid, not by its exam id.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExamActivity.class);
                intent.putExtra("id", item.rid);
                intent.putExtra("mode", 2);
                mContext.startActivity(intent);
            }
        });
    }
}
