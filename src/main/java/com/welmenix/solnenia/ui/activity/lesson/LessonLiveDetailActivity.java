/*
 * Live-lesson detail screen. It reports lesson type "52", which fetchPlayStatus maps to typeId
 * "3". Through addTabs it supplies two tabs built from lessonId: an H5 course detail page and the
 * live lesson list.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.lesson.LessonDetailH5Fragment;
import com.welmenix.solnenia.ui.fragment.lesson.LessonLiveDetailListFragment;

/**
 * 直播详情
 */
public class LessonLiveDetailActivity extends BaseLessonDetailActivity {

    @Override
    protected String getLessonType() {
        return "52";
    }

    @Override
    protected void addTabs(TablayoutPagerAdapter adapter) {
        adapter.addFragment(LessonDetailH5Fragment.newInstance(lessonId), "课程详情");
        adapter.addFragment(LessonLiveDetailListFragment.newInstance(lessonId), "直播课时");
    }
}
