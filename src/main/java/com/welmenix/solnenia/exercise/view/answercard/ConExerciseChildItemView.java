/*
 * Shows the sub-questions of one parent question as a four-column grid under a heading built from
 * the parent's 1-based number. The RecyclerView, GridLayoutManager and ExerciseItemAdapter are
 * wired once during construction. setData then swaps the adapter's list, and refresh redraws it.
 * An item decoration adds a 20dp top gap to every cell outside the first row.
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

import com.welmenix.solnenia.databinding.ConExerciseChildItemBinding;
import com.welmenix.solnenia.exercise.adapter.ExerciseItemAdapter;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class ConExerciseChildItemView extends LinearLayout {

    /**
     * Used both as the grid span and as the first-row limit in the decoration. A change after
     * initView would not reach the layout manager.
     */
    private int columns = 4;
    private GridLayoutManager layoutManager;
    ExerciseItemAdapter adapter;
    ConExerciseChildItemBinding binding;

    public ConExerciseChildItemView(Context context) {
        // The constructors chain to the three-argument one, so initView runs exactly once.
        this(context, null);
    }

    public ConExerciseChildItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConExerciseChildItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ConExerciseChildItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        adapter = new ExerciseItemAdapter(new ArrayList<>());
        layoutManager = new GridLayoutManager(getContext(), columns);
        binding.exerciseList.setLayoutManager(layoutManager);
        binding.exerciseList.setHasFixedSize(true);
        binding.exerciseList.setAdapter(adapter);
        binding.exerciseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The dp value is converted on every call, so the gap follows the current display
                // density.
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
     * Sub-questions are shown with bracket indices and an index offset of 0. The heading uses
     * offset + 1, so the parent at exercise index 2 is labelled with 3.
     */
    public void setData(ArrayList<ExerciseQuestion> datas, int offset) {
        adapter.setShowBracketIndex(true);
        adapter.setIndexOffset(0);
        binding.indexText.setText("第" + (offset + 1) + "题");
        adapter.setNewData(datas);
    }

}
