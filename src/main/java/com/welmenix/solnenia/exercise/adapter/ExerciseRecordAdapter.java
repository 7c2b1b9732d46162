/*
 * Lists exercise results, with each row showing a title plus a marked or unmarked state. Tapping a
 * row opens ExerciseReportActivity for that result, passing its id under
 * ExerciseReportActivity.extraRid.
 */
package com.welmenix.solnenia.exercise.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ExamResultResponse;
import com.welmenix.solnenia.exercise.activity.ExerciseReportActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExerciseRecordAdapter extends BaseQuickAdapter<ExamResultResponse, BaseViewHolder> {

    public ExerciseRecordAdapter(@Nullable List<ExamResultResponse> data) {
        super(R.layout.item_exercise_record, data);
    }

    private void openReport(ExamResultResponse data, View view) {
        Intent it = new Intent(mContext, ExerciseReportActivity.class);
        it.putExtra(ExerciseReportActivity.extraRid, data.id);
        mContext.startActivity(it);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExamResultResponse data) {
        // One readover flag drives three settings together. True gives the right colour, the label
        // 已批改 and the paper icon; false gives the wrong colour, 未批改 and the exception icon.
        holder.setTextColor(R.id.txt_status, data.readover ? mContext.getColor(R.color.test_right_color)
                : mContext.getColor(R.color.test_wrong_color)
        ).setText(R.id.txt_status,
                data.readover ? "已批改" : "未批改"
        ).setImageResource(R.id.img_status,
                data.readover ? R.drawable.icon_exercise_paper : R.drawable.icon_exercise_paper_exception
        ).setText(R.id.txt_name,
                data.title
        );
        // Reassigned on each bind so a recycled row opens the report for its current record.
        holder.itemView.setOnClickListener(v -> openReport(data, v));
    }
}
