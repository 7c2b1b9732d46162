/*
 * Shows a run of consecutive questions that have no sub-questions as a five-column grid. The
 * RecyclerView, GridLayoutManager and ExerciseItemAdapter are wired once during construction.
 * setData swaps in the run and passes the adapter the run's starting position in the exercise as
 * its index offset. refresh redraws the cells. An item decoration keeps the first row flush and
 * adds a 20dp top gap to later rows.
 */
package com.welmenix.solnenia.exercise.view.answercard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.databinding.ConExerciseItemBinding;
import com.welmenix.solnenia.exercise.adapter.ExerciseItemAdapter;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class ConExerciseItemView extends LinearLayout {

    /**
     * Used both as the grid span and as the first-row limit in the decoration. A change after
     * initView would not reach the layout manager.
     */
    private int columns = 5;
    private GridLayoutManager layoutManager;
    ExerciseItemAdapter adapter;
    ConExerciseItemBinding binding;

    public ConExerciseItemView(Context context) {
        // The constructors chain to the three-argument one, so initView runs exactly once.
        this(context, null);
    }

    public ConExerciseItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConExerciseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ConExerciseItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        adapter = new ExerciseItemAdapter(new ArrayList<>());
        layoutManager = new GridLayoutManager(getContext(), columns);
        binding.exerciseList.setLayoutManager(layoutManager);
        binding.exerciseList.setHasFixedSize(true);
        binding.exerciseList.setAdapter(adapter);
        binding.exerciseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int offsetCon = DensityUtil.dp2px(getContext(), 20.0F);
                int pos = parent.getChildAdapterPosition(view);
                // 第一行不留上间距
                if (columns > pos) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, offsetCon, 0, 0);
                }
            }
        });
    }

    public void refresh() {
        // Rebinds every cell from the adapter's current list without replacing it.
        adapter.notifyDataSetChanged();
    }

    /**
     * Bracket indices are off here. For example, a run starting at exercise index 3 passes 3 as
     * the offset.
     */
    public void setData(ArrayList<ExerciseQuestion> datas, int offset) {
        adapter.setShowBracketIndex(false);
        adapter.setIndexOffset(offset);
        adapter.setNewData(datas);
    }

}
