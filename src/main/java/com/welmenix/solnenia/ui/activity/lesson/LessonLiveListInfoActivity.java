/*
 * Live-lesson playback screen with three tabs in this order: the live lesson list, courseware and
 * the course question bank. It reports lesson type "52" and passes onWaitVideoPlay on to the list
 * fragment. It also shows a guide over the question-bank tab and hands the course title to that
 * tab when lesson details arrive.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import com.welmenix.solnenia.entity.response.CourseDetailResponse;
import com.welmenix.solnenia.guide.LessonExamTabGuide;
import com.welmenix.solnenia.tool.GuideHelper;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.lesson.LessonEBookFragment;
import com.welmenix.solnenia.ui.fragment.lesson.LessonExamFragment;
import com.welmenix.solnenia.ui.fragment.lesson.LessonLiveListInfoFragment;

/**
 * 直播播放器
 */
public class LessonLiveListInfoActivity extends BaseLessonListInfoActivity {
    LessonLiveListInfoFragment liveInfoFragment;
    private LessonExamFragment examFragment;

    @Override
    protected String getLessonType() {
        return "52";
    }

    @Override
    protected void configureTabAdapter(TablayoutPagerAdapter adapter) {
        // The fragment references are kept because onWaitVideoPlay and setLessonInfo call into
        // them later; the list fragment also receives intentVideoId through setLessonId.
        adapter.addFragment(liveInfoFragment = LessonLiveListInfoFragment.newInstance(lessonId).setLessonId(intentVideoId), "直播课时");
        adapter.addFragment(LessonEBookFragment.newInstance(lessonId), "课件资料");
        adapter.addFragment(examFragment = LessonExamFragment.newInstance(lessonId), "课程题库");
    }

    @Override
    protected void onWaitVideoPlay() {
        liveInfoFragment.playNextVideo();
    }

    @Override
    protected boolean isCollectHidden() {
        // The guide highlights tab index 2, the question-bank tab, and dismissing it switches the
        // pager to that page without animation; the boolean returned by show is the result.
        return new GuideHelper(this)
                .setSteps(new LessonExamTabGuide(binding.tabLesson.getTabAt(2).view))
                .setCallback(new GuideHelper.GuideCallback() {
                    @Override
                    public void onGuideShow() {

                    }

                    @Override
                    public void onGuideDismiss() {
                        binding.vpLesson.setCurrentItem(2, false);
                    }

                    @Override
                    public void onStepChanged(int step) {

                    }
                })
                .show("lessonlivelistinfo");
    }

    @Override
    public void setLessonInfo(CourseDetailResponse courseDetailInfo) {
        // The base class stores lessonInfo first. When both the details and examFragment exist,
        // the tab gets the course title; the else branch sets an empty title.
        super.setLessonInfo(courseDetailInfo);
        if (courseDetailInfo != null && examFragment != null) {
            examFragment.setTitle(courseDetailInfo.title);
        } else {
            examFragment.setTitle("");
        }
    }
}
