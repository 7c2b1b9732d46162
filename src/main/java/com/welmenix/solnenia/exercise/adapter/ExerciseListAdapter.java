/*
 * Lists exercises by title and opens ExerciseStartInfoActivity for the tapped row, passing the
 * row's id under the extra key "id".
 */
package com.welmenix.solnenia.exercise.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.ExerciseDetail2;
import com.welmenix.solnenia.exercise.activity.ExerciseStartInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExerciseListAdapter extends BaseQuickAdapter<ExerciseDetail2, BaseViewHolder> {

    public ExerciseListAdapter(@Nullable List<ExerciseDetail2> data) {
        super(R.layout.item_exercise_list, data);
    }

    private void openExerciseInfo(ExerciseDetail2 data, View view) {
        // The activity is started from the adapter's context, and the clicked view argument is not
        // used.
        Intent it = new Intent(mContext, ExerciseStartInfoActivity.class);
        it.putExtra("id", data.id);
        mContext.startActivity(it);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExerciseDetail2 data) {
        holder.setText(R.id.txt_name, data.title);
        // The whole row is the tap target, and it is reset on each bind so a recycled row opens
        // the exercise it now shows.
        holder.itemView.setOnClickListener(v -> openExerciseInfo(data, v));
    }
}
