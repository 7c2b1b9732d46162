/*
 * Fill-in-the-blank row. It shows an edit field while the question is unanswered, and a read-only
 * text copy plus a result icon and background once graded. A text watcher copies each edit into
 * the answer field and the read-only text, and passes it to an optional listener. setAnswerStatus
 * switches between edit mode and display mode. setInfo loads a stored answer. Because setInfo sets
 * the edit field's text, the watcher fires as well, so the listener is also told about loaded
 * answers.
 */
package com.welmenix.solnenia.exercise.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ItemExerciseFillBlankViewBinding;
import com.welmenix.solnenia.exercise.module.ExerciseState;
import com.welmenix.solnenia.exercise.view.baseview.ITextSizeSet;

public class ExerciseFillBlankItemView extends RelativeLayout implements ITextSizeSet {
    ItemExerciseFillBlankViewBinding binding;
    /**
     * Holds the raw, untrimmed text. It is null until the first edit or setInfo call.
     */
    String answer;
    AnswerListener listener;

    public ExerciseFillBlankItemView(Context context) {
        super(context);
        initView();
    }

    public ExerciseFillBlankItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExerciseFillBlankItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ItemExerciseFillBlankViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.editAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored untrimmed; getInfo trims it. For example, "  42 " gives getInfo "42" and
                // hasInfo true, while "   " gives hasInfo false.
                answer = s.toString();
                binding.txtMsg.setText(answer);
                if(listener != null) listener.onAnswerChanged(answer);
            }
        });
    }

    public boolean hasInfo() {
        return !TextUtils.isEmpty(getInfo());
    }


    public String getInfo() {
        if (answer == null) {
            return "";
        } else {
            return answer.trim();
        }
    }

    /**
     * Takes an Integer so callers can pass null, which is treated the same as not done.
     */
    public void setAnswerStatus(Integer status) {
        // null is checked first because comparing with STATE_NOT_DONE unboxes status.
        if (status == null || status == ExerciseState.STATE_NOT_DONE) {
            binding.rlRoot.setBackgroundResource(R.drawable.bg_test_normal_item);
            binding.imgResult.setVisibility(GONE);
            binding.txtMsg.setVisibility(View.GONE);
            binding.editAnswer.setVisibility(View.VISIBLE);
        } else {
            binding.txtMsg.setVisibility(View.VISIBLE);
            binding.editAnswer.setVisibility(View.GONE);
            // Any non-null value other than 1 to 4, for example 9, still switches to display mode
            // but leaves the background and icon unchanged.
            if (status == ExerciseState.STATE_ANALYSIS || status == ExerciseState.STATE_SELECTED) {
                binding.rlRoot.setBackgroundResource(R.drawable.bg_test_normal_item);
                binding.imgResult.setVisibility(GONE);
            } else if (status == ExerciseState.STATE_RIGHT) {
                binding.rlRoot.setBackgroundResource(R.drawable.bg_test_right_item);
                binding.imgResult.setVisibility(VISIBLE);
                binding.imgResult.setImageResource(R.drawable.img_test_item_right);
            } else if (status == ExerciseState.STATE_WRONG) {
                binding.rlRoot.setBackgroundResource(R.drawable.bg_test_wrong_item);
                binding.imgResult.setVisibility(VISIBLE);
                binding.imgResult.setImageResource(R.drawable.img_test_item_wrong);
            }
        }
    }

    /**
     * setText on the edit field triggers the watcher, which overwrites answer with the field's
     * text. After setInfo(null), answer becomes "" and the listener receives "".
     */
    public void setInfo(String answer) {
        this.answer = answer;
        binding.editAnswer.setText(answer);
        binding.txtMsg.setText(answer);
    }


    @Override
    public void setTextSize(int size) {
        // Each size is one step smaller than on choice rows: 0 maps to 10, 1 to 11, and any other
        // value to 12.
        float textSize;
        if (size == 0) {
            textSize = 10;
        } else if (size == 1) {
            textSize = 11;
        } else {
            textSize = 12;
        }
        binding.txtMsg.setTextSize(textSize);
        binding.editAnswer.setTextSize(textSize);
    }

    /**
     * Called after every text change, whether typed by the user or caused by setInfo.
     */
    public interface AnswerListener {
        void onAnswerChanged(String answer);
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and null stops the
     * notifications.
     */
    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }
}
