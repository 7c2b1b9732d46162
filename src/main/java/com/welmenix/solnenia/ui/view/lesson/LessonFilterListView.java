/*
 * A filter panel whose controls mirror bit flags in the shared static AppConfig.lessonFilter.
 * refreshChecks reads the flags into the radio group and check boxes, and saveFilters writes them
 * back. The clean button calls FilterStore.clear and then re-reads the controls from the flags.
 * The sure button saves and then reports the resulting flag value to the FilterListener. Becoming
 * visible re-reads the flags, so the panel reflects changes made while it was hidden.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewLessonFilterListBinding;
import com.welmenix.solnenia.AppConfig;

import util.BitFlagUtil;
import util.FilterStore;

/**
 * 过滤课程列表的View
 */
public class LessonFilterListView extends LinearLayout {

    ViewLessonFilterListBinding binding;

    public LessonFilterListView(Context context) {
        this(context, null);
    }

    public LessonFilterListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonFilterListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewLessonFilterListBinding.inflate(LayoutInflater.from(getContext()), this, true);

        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));

        refreshChecks();

        binding.cleanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterStore.clear();
                refreshChecks();
            }
        });

        binding.sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFilters();
                if (listener != null) {
                    listener.onFilterChanged(AppConfig.lessonFilter);
                }
            }
        });
    }

    /**
     * Flag 8 takes precedence over flag 4 in the category group, and with neither set the group
     * has no check. The other three boxes follow flags 2, 16 and 32 one to one.
     */
    private void refreshChecks() {
        //课程分类
        if (BitFlagUtil.hasFlag(AppConfig.lessonFilter, 8)) {
            binding.categoryRadioGroup.check(R.id.rb_select_video);
        } else if (BitFlagUtil.hasFlag(AppConfig.lessonFilter, 4)) {
            binding.categoryRadioGroup.check(R.id.rb_select_live);
        } else {
            binding.categoryRadioGroup.clearCheck();
        }

        //是否免费
        binding.freeCheckBox.setChecked(BitFlagUtil.hasFlag(AppConfig.lessonFilter, 2));

        //是否是推荐的
        binding.recommendCheckBox.setChecked(BitFlagUtil.hasFlag(AppConfig.lessonFilter, 16));

        //是否可以试听
        binding.trySeeCheckBox.setChecked(BitFlagUtil.hasFlag(AppConfig.lessonFilter, 32));
    }

    /**
     * Starts from FilterStore.clear and then applies each control in turn. The category branch
     * only ever sets flag 4 or flag 8 and never clears them, while each check box both sets and
     * clears its own bit according to its checked state.
     */
    private void saveFilters() {
        FilterStore.clear();

        //课程分类
        if (binding.categoryRadioGroup.getCheckedRadioButtonId() == R.id.rb_select_live) {
            AppConfig.lessonFilter = BitFlagUtil.setFlag(AppConfig.lessonFilter, 4, true);
        } else if (binding.categoryRadioGroup.getCheckedRadioButtonId() == R.id.rb_select_video) {
            AppConfig.lessonFilter = BitFlagUtil.setFlag(AppConfig.lessonFilter, 8, true);
        }

        //是否免费
        AppConfig.lessonFilter = BitFlagUtil.setFlag(AppConfig.lessonFilter, 2, binding.freeCheckBox.isChecked());

        //是否是推荐的
        AppConfig.lessonFilter = BitFlagUtil.setFlag(AppConfig.lessonFilter, 16, binding.recommendCheckBox.isChecked());

        //是否可以试听
        AppConfig.lessonFilter = BitFlagUtil.setFlag(AppConfig.lessonFilter, 32, binding.trySeeCheckBox.isChecked());
    }

    /**
     * Because the controls are re-read from the flags on each show, any changes the user left
     * unsaved before the panel was hidden are discarded.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            refreshChecks();
        }
    }

    private FilterListener listener;

    public interface FilterListener {
        void onFilterChanged(int code);
    }

    public void setLessonFilterListener(FilterListener listener) {
        this.listener = listener;
    }
}
