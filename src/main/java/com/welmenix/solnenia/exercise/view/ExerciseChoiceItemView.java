/*
 * Single answer-choice row with an index label, rich-text content, a result icon and a background.
 * It has two display paths. setAnswerState shows the graded result: right, wrong, or neutral for
 * analysis, selected and not done. setCorrect and toggleCorrect mark the row as chosen, but only
 * while the stored state is STATE_NOT_DONE. A click on the content text is forwarded to the row's
 * own click listener. Setters return this so calls can be chained.
 */
package com.welmenix.solnenia.exercise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ItemExerciseChoiceViewBinding;
import com.welmenix.solnenia.exercise.module.ExerciseState;
import com.welmenix.solnenia.exercise.view.baseview.ITextSizeSet;

public class ExerciseChoiceItemView extends RelativeLayout implements ITextSizeSet {
    ItemExerciseChoiceViewBinding binding;

    /**
     * Starts as STATE_NOT_DONE, which is the only state in which setCorrect has any effect.
     */
    private int choiceType = 0; //正确--1 错误--2

    /**
     * The chosen flag; it changes only through setCorrect while not done, or through
     * toggleCorrect.
     */
    private boolean correct = false;

    public ExerciseChoiceItemView(Context context) {
        super(context);
        initView();
    }

    public ExerciseChoiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExerciseChoiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ItemExerciseChoiceViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.txtItemName.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        // callOnClick runs the OnClickListener set on this layout, so a tap on the text acts as a
        // tap on the whole row.
        callOnClick();
    }

    public boolean isCorrect() {
        return correct;
    }

    /**
     * A value outside the five ExerciseState constants, such as 7, is stored but leaves the icon
     * and background as they were.
     */
    public ExerciseChoiceItemView setAnswerState(int choiceType) {
        this.choiceType = choiceType;
        if (choiceType == ExerciseState.STATE_RIGHT) {
            binding.imgResult.setVisibility(View.VISIBLE);
            binding.imgResult.setImageResource(R.drawable.img_test_item_right);
            binding.rlRoot.setBackgroundResource(R.drawable.bg_test_right_item);
        } else if (choiceType == ExerciseState.STATE_WRONG) {
            binding.imgResult.setVisibility(View.VISIBLE);
            binding.imgResult.setImageResource(R.drawable.img_test_item_wrong);
            binding.rlRoot.setBackgroundResource(R.drawable.bg_test_wrong_item);
        } else if (choiceType == ExerciseState.STATE_ANALYSIS || choiceType == ExerciseState.STATE_SELECTED || choiceType == ExerciseState.STATE_NOT_DONE) {
            binding.imgResult.setVisibility(View.GONE);
            binding.rlRoot.setBackgroundResource(R.drawable.bg_test_normal_item);
        }
        return this;
    }

    public ExerciseChoiceItemView setCorrect(boolean correct) {
        // After setAnswerState(STATE_RIGHT), for example, this call neither changes the flag nor
        // redraws, so a graded row keeps its result look.
        if (choiceType == ExerciseState.STATE_NOT_DONE) {
            this.correct = correct;
            // A chosen row gets the right background with no icon; an unchosen row returns to the
            // normal background.
            if (correct) {
                binding.imgResult.setVisibility(View.GONE);
                binding.rlRoot.setBackgroundResource(R.drawable.bg_test_right_item);
            } else {
                binding.imgResult.setVisibility(View.GONE);
                binding.rlRoot.setBackgroundResource(R.drawable.bg_test_normal_item);
            }
        }
        return this;
    }


    public ExerciseChoiceItemView setPlainText(String txt) {
        binding.txtIndex.setText(txt);
        return this;
    }

    public ExerciseChoiceItemView setRichText(String txt) {
        binding.txtItemName.setRichText(txt);
        return this;
    }

    /**
     * Flips the flag and then redraws through setCorrect; for example, false becomes true and the
     * row shows the right background if it is not yet done.
     */
    public ExerciseChoiceItemView toggleCorrect() {
        correct = !correct;
        setCorrect(correct);
        return this;
    }

    @Override
    public void setTextSize(int size) {
        // Size 0 maps to 11, size 1 to 12, and any other value, including negatives, to 13. Both
        // labels get the same value.
        float textSize;
        if (size == 0) {
            textSize = 11;
        } else if (size == 1) {
            textSize = 12;
        } else {
            textSize = 13;
        }
        binding.txtIndex.setTextSize(textSize);
        binding.txtItemName.setTextSize(textSize);
    }
}
