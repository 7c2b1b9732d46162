/*
 * Shows one teacher's avatar and name in a horizontal row and opens TeacherDetailActivity for that
 * teacher when the row is tapped. setTeacher stores the teacher that the click handler reads
 * later, so a tap before any teacher is set does nothing.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ViewLessonDetailTeacherInfoBinding;
import com.welmenix.solnenia.entity.response.CourseDetailResponse.TeacherInfo;
import com.welmenix.solnenia.ui.activity.lesson.TeacherDetailActivity;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.glideOption.GlideOptions;

/**
 * 讲师信息View
 */
public class LessonDetailTeacherInfoView extends LinearLayout {

    ViewLessonDetailTeacherInfoBinding binding;

    public LessonDetailTeacherInfoView(Context context) {
        this(context, null);
    }

    public LessonDetailTeacherInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonDetailTeacherInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        binding = ViewLessonDetailTeacherInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);

        setOrientation(HORIZONTAL);

        binding.getRoot().setOnClickListener(this::onTeacherClick);
    }

    /**
     * Passes the teacher's tid under the extra key "tid" and starts the activity from the view's
     * own context.
     */
    private void onTeacherClick(View view) {
        if (teacher == null) {
            return;
        }

        Intent intent = new Intent(getContext(), TeacherDetailActivity.class);
        intent.putExtra("tid", teacher.tid);
        getContext().startActivity(intent);
    }

    /**
     * Written only by setTeacher and null until its first non-null call.
     */
    private TeacherInfo teacher;

    /**
     * 显示讲师信息
     */
    public void setTeacher(TeacherInfo teacher) {
        // A null teacher is ignored and leaves any earlier teacher, image and name in place. An
        // empty avatar address loads the default header drawable directly; any other address is
        // loaded with that drawable as its placeholder.
        if (teacher == null) {
            return;
        }
        this.teacher = teacher;

        if (TextUtils.isEmpty(teacher.thead)) {
            ImageLoader.loadResource(getContext(), R.drawable.ic_header_default, binding.userHeadImage);
        } else {
            ImageLoader.loadWithOptions(getContext(), teacher.thead, GlideOptions.placeholderOptions(R.drawable.ic_header_default), binding.userHeadImage);
        }

       binding.nameText.setText(teacher.tname);
    }
}
