/*
 * Exercise settings panel with three text-size buttons, a collect row and a background area that
 * reports a close request. The chosen size is kept in textSize and persisted through SpUtils under
 * "exercise_size". It is read back, defaulting to 1, when the view is built. setBtnSize updates
 * the field, saves the value and highlights exactly one button. Click handlers skip the size that
 * is already chosen and otherwise report the new size to the listener, which may be null. The view
 * never hides itself; it only calls back.
 */
package com.welmenix.solnenia.exercise.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewExerciseSettingBinding;
import com.solnenia.commonutil.SpUtils;

public class ExerciseSettingView extends LinearLayout {
    /**
     * The default of 1 is replaced in initView by the stored value.
     */
    private int textSize = 1;

    ViewExerciseSettingBinding binding;

    SettingSelectListener listener;

    public ExerciseSettingView(Context context) {
        super(context);
        initView();
    }

    public ExerciseSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExerciseSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ViewExerciseSettingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The stored value is cast to Integer, and 1 is used when nothing has been saved yet.
        textSize = (Integer) SpUtils.get(getContext(), "exercise_size", 1);
        setBtnSize(textSize);

        bindClicks();
    }

    private void bindClicks() {
        binding.settingLayout.setOnClickListener(this::onCloseClick);
        binding.btnSmallSize.setOnClickListener(this::onSmallClick);
        binding.btnMiddleSize.setOnClickListener(this::onMiddleClick);
        binding.btnBigSize.setOnClickListener(this::onBigClick);
        binding.conCollect.setOnClickListener(this::onCollectClick);
    }

    private void onCloseClick(View view) {
        // Only notifies the listener; closing the panel is left to the listener.
        if (listener != null) listener.onDispose();
    }

    private void onSmallClick(View view) {
        // The early return avoids saving and notifying again when the size is already selected.
        if (textSize == 0) return;
        setBtnSize(0);
        if (listener != null) listener.onSizeSelected(0);
    }

    private void onMiddleClick(View view) {
        if (textSize == 1) return;
        setBtnSize(1);
        if (listener != null) listener.onSizeSelected(1);
    }

    private void onBigClick(View view) {
        if (textSize == 2) return;
        setBtnSize(2);
        if (listener != null) listener.onSizeSelected(2);
    }

    private void onCollectClick(View view) {
        if (listener != null) {
            listener.onCollectClicked();
        }
    }

    public int getTextSize() {
        return textSize;
    }

    public void setCollected(boolean collected) {
        // The icon and label follow the given state; the label switches between the two strings
        // shown.
        final Drawable drawableCollect = getContext().getDrawable(collected ? R.drawable.icon_test_collect : R.drawable.icon_test_no_collect);
        binding.btnCollect.setCompoundDrawablesWithIntrinsicBounds(drawableCollect, null, null, null);
        binding.btnCollect.setText(collected ? "取消收藏" : "加入收藏");
    }

    /**
     * Does not notify the listener. All three buttons are first reset to normal, then one is
     * checked. Any size other than 1 or 2, for example 5, highlights the small button, yet 5 is
     * still stored and saved.
     */
    public void setBtnSize(int size) {
        textSize = size;
        SpUtils.put(getContext(), "exercise_size", size);
        binding.btnSmallSize.setBackgroundResource(R.drawable.icon_text_size_small_normal);
        binding.btnMiddleSize.setBackgroundResource(R.drawable.icon_text_size_middle_normal);
        binding.btnBigSize.setBackgroundResource(R.drawable.icon_text_size_big_normal);

        if (size == 2) {
            binding.btnBigSize.setBackgroundResource(R.drawable.icon_text_size_big_check);
        } else if (size == 1) {
            binding.btnMiddleSize.setBackgroundResource(R.drawable.icon_text_size_middle_check);
        } else {
            binding.btnSmallSize.setBackgroundResource(R.drawable.icon_text_size_small_check);
        }
    }

    public void setCanCollect(boolean collect) {
        // Hides or shows the whole collect row, not only its button.
        binding.conCollect.setVisibility(collect ? VISIBLE : GONE);
    }

    public interface SettingSelectListener {
        void onSizeSelected(int size);

        void onCollectClicked();

        void onDispose();
    }

    public void setSettingSelectListener(SettingSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Implements every callback as a no-op, so a subclass can override just the ones it needs.
     */
    public static class EmptySettingSelectListener implements SettingSelectListener {

        @Override
        public void onSizeSelected(int size) {

        }

        @Override
        public void onCollectClicked() {

        }

        @Override
        public void onDispose() {

        }
    }
}
