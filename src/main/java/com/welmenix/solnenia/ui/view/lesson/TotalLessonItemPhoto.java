/*
 * Draws up to three round teacher avatars in an overlapping stack, each loaded from the teacher's
 * photo address with the default header drawable as placeholder. The layout direction is
 * right-to-left, so the first teacher sits at the right end and later ones are placed to its left.
 */
package com.welmenix.solnenia.ui.view.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.entity.response.CourseInfo.TeacherInfo;
import com.solnenia.commonView.roundimageview.RoundedImageView;
import com.solnenia.commonutil.DensityUtil;
import com.solnenia.commonutil.ImageLoader;

import java.util.ArrayList;

/**
 * 课程的教师头像
 */
public class TotalLessonItemPhoto extends LinearLayout {

    public TotalLessonItemPhoto(Context context) {
        this(context, null);
    }

    public TotalLessonItemPhoto(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TotalLessonItemPhoto(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    public void setData(ArrayList<TeacherInfo> teachers) {
        if (teachers == null) {
            return;
        }

        // Earlier avatars are removed on each call, so repeated binds replace rather than add. A
        // null list returns before this and keeps the old avatars.
        removeAllViews();
        //显示教师的头像
        final int size = DensityUtil.dp2px(getContext(), 16);

        final int negative = DensityUtil.dp2px(getContext(), 6);
        final float borderwidth = DensityUtil.dp2px(getContext(), 0.5f);

        // Avatars are 16 dp squares with a 0.5 dp border. For i > 0, a right margin of minus 6 dp
        // pulls each avatar 6 dp over its neighbour. For example, three avatars span 16 + 10 + 10
        // = 36 dp.
        for (int i = 0; i < teachers.size() && i < 3; ++i) {
            TeacherInfo teacher = teachers.get(i);

            RoundedImageView imageView = new RoundedImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);

            if (i == 0) {
                params.rightMargin = 0;
            } else {
                params.rightMargin = -negative;
            }

            addView(imageView, params);

            imageView.setOval(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView.setBorderWidth(borderwidth);
            imageView.setBorderColor(getContext().getResources().getColor(R.color.colore0e0e0));

            ImageLoader.loadWithPlaceholder(getContext(), teacher.photoUrl, R.drawable.ic_header_default, imageView);
        }

    }
}
