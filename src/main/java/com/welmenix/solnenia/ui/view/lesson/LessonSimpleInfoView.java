/*
 * Shows a course's type label, title and a row of teacher cards, with setters that return this so
 * calls can be chained. setTeachers builds one LessonDetailTeacherInfoView per teacher and hides
 * the teacher section when the row ends up empty.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.databinding.ViewLessonSimpleInfoBinding;
import com.welmenix.solnenia.entity.response.CourseDetailResponse.TeacherInfo;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

/**
 * 课程的简单信息介绍
 */
public class LessonSimpleInfoView extends LinearLayout {

    ViewLessonSimpleInfoBinding binding;

    public LessonSimpleInfoView(Context context) {
        this(context, null);
    }

    public LessonSimpleInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonSimpleInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewLessonSimpleInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);

        setOrientation(VERTICAL);
    }

    /**
     * An empty or null type leaves the current label unchanged. "52" and "26" map to the two
     * bracketed labels, and any other value clears the label.
     */
    public LessonSimpleInfoView setLessonType(String courseType) {
        if (TextUtils.isEmpty(courseType)) {
            return this;
        }

        if (courseType.equals("52")) {
            binding.txtCls.setText("[直播]");
        } else if (courseType.equals("26")) {
            binding.txtCls.setText("[视频]");
        } else {
            binding.txtCls.setText("");
        }

        return this;
    }

    public LessonSimpleInfoView setTitle(String title) {
        binding.txtName.setText(title);
        return this;
    }

    /**
     * A null list changes nothing, while an empty list removes all cards and hides the section.
     * Every card gets a 10 dp right margin. Only the first card added also gets a 10 dp left
     * margin, since the child count is read before each addView.
     */
    public LessonSimpleInfoView setTeachers(ArrayList<TeacherInfo> teachers) {
        if (teachers == null) {
            return this;
        }

        this.binding.conTeacherInfo.removeAllViews();
        for (TeacherInfo teacher : teachers) {

            LessonDetailTeacherInfoView v = new LessonDetailTeacherInfoView(getContext());

            int margin = DensityUtil.dp2px(getContext(), 10);

            LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = margin;
            if (this.binding.conTeacherInfo.getChildCount() == 0) {
                layoutParams.leftMargin = margin;
            }
            this.binding.conTeacherInfo.addView(v, layoutParams);

            v.setTeacher(teacher);
        }
        // Visibility follows the final child count. For example, two teachers show the section,
        // and an empty list sets it to GONE.
        if (this.binding.conTeacherInfo.getChildCount() > 0) {
            this.binding.conLessonInfo.setVisibility(VISIBLE);
        } else {
            this.binding.conLessonInfo.setVisibility(GONE);
        }

        return this;
    }
}
