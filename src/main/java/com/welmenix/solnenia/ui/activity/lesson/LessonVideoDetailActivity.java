/*
 * Video-lesson detail screen that uses the video layout and lesson type "26", which
 * fetchPlayStatus maps to typeId "1". Through addTabs it supplies an H5 course detail tab and a
 * lesson catalogue tab, both built from lessonId.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.lesson.LessonDetailH5Fragment;
import com.welmenix.solnenia.ui.fragment.lesson.LessonVideoDetailListFragment;

/**
 * 课程详情（课程视频）
 */
public class LessonVideoDetailActivity extends BaseLessonDetailActivity {
    @Override
    protected boolean useVideoLayout() {
        return true;
    }

    @Override
    protected String getLessonType() {
        return "26";
    }

    @Override
    protected void addTabs(TablayoutPagerAdapter adapter) {
        adapter.addFragment(LessonDetailH5Fragment.newInstance(lessonId), "课程详情");
        adapter.addFragment(LessonVideoDetailListFragment.newInstance(lessonId), "课时目录");
    }
}
