/*
 * Renders one Exercise group as an answer-card block: the group title, then a vertical run of grid
 * views inside binding.answer. setData walks the questions in order. Consecutive questions without
 * children are gathered into one ConExerciseItemView, and each question that has children gets its
 * own ConExerciseChildItemView, so the blocks on screen follow the question order. refreshChildren
 * later asks those existing grids to redraw without rebuilding them.
 */
package com.welmenix.solnenia.exercise.view.answercard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewExerciseAnswerConBinding;
import com.welmenix.solnenia.exercise.module.Exercise;
import com.welmenix.solnenia.exercise.module.ExerciseQuestion;

import java.util.ArrayList;

public class ConExerciseAnswerView extends LinearLayout{

    ViewExerciseAnswerConBinding binding;

    public ConExerciseAnswerView(Context context) {
        super(context);
        initBinding();
    }

    public ConExerciseAnswerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public ConExerciseAnswerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        // The layout is inflated with attachToRoot true, so it becomes a child of this
        // LinearLayout. All three constructors call this, so binding is non-null before setData or
        // refreshChildren can run.
        binding = ViewExerciseAnswerConBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Only redraws grids that already exist. Children of any other type are skipped.
     */
    public void refreshChildren() {
        for (int i = 0; i < binding.answer.getChildCount(); i++) {
            View view = binding.answer.getChildAt(i);
            if (view instanceof ConExerciseItemView) {
                ((ConExerciseItemView) view).refresh();
            } else if (view instanceof ConExerciseChildItemView) {
                ((ConExerciseChildItemView) view).refresh();
            }
        }
    }

    /**
     * Each call appends views to binding.answer, and nothing here removes earlier ones. A null
     * exercise or null question list adds nothing and leaves the title unchanged.
     */
    public void setData(Exercise exercise) {
        if (exercise == null || exercise.questions == null) return;
        binding.testClass.setText(exercise.title);
        ArrayList<ExerciseQuestion> nonConQuestions = new ArrayList<>();
        // Holds the exercise index of the first question in the current batch. The -1 is replaced
        // as soon as the first plain question is seen. Example: for [plain, plain, withChildren,
        // plain], indices 0 and 1 become an item view with offset 0, index 2 becomes a child view,
        // and index 3 becomes an item view with offset 3.
        int offset = -1;
        for (int i = 0; i < exercise.questions.size(); i++) {
            ExerciseQuestion question = exercise.questions.get(i);
            if (question.children != null && question.children.size() > 0) {
                // 先输出之前累积的普通题，再输出带子题的题目
                if (nonConQuestions.size() > 0) {
                    ConExerciseItemView nonConAdapter = new ConExerciseItemView(getContext());
                    binding.answer.addView(nonConAdapter);
                    nonConAdapter.setData(nonConQuestions, offset);
                    // A new list is created instead of clearing this one, so the list just handed
                    // to nonConAdapter is left untouched.
                    nonConQuestions = new ArrayList<>();
                }

                ConExerciseChildItemView conAdapter = new ConExerciseChildItemView(getContext());
                binding.answer.addView(conAdapter);
                // Passes the parent question's position in the exercise. The child view shows it
                // as a 1-based heading.
                conAdapter.setData(question.children, i);
            } else {
                if (nonConQuestions.size() == 0) {
                    offset = i;
                }
                nonConQuestions.add(question);
            }
        }

        // Flushes the plain questions left after the last question with children, or all of them
        // if there was none.
        if (nonConQuestions.size() > 0) {
            ConExerciseItemView nonConAdapter = new ConExerciseItemView(getContext());
            binding.answer.addView(nonConAdapter);
            nonConAdapter.setData(nonConQuestions, offset);
        }
    }

}
