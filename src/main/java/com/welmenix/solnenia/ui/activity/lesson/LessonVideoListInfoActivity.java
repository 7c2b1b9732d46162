/*
 * Video-lesson playback screen with three tabs in this order: lesson catalogue, courseware and
 * course question bank. It uses the video layout and lesson type "26". As on the live list screen,
 * onWaitVideoPlay goes to the catalogue fragment and a guide points at the question-bank tab.
 * Lesson details pass the course title to that tab.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import com.welmenix.solnenia.entity.response.CourseDetailResponse;
import com.welmenix.solnenia.guide.LessonExamTabGuide;
import com.welmenix.solnenia.tool.GuideHelper;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.lesson.LessonEBookFragment;
import com.welmenix.solnenia.ui.fragment.lesson.LessonExamFragment;
import com.welmenix.solnenia.ui.fragment.lesson.LessonVideoListInfoFragment;

/**
 * 课程视频播放界面
 */
public class LessonVideoListInfoActivity extends BaseLessonListInfoActivity {
    LessonVideoListInfoFragment videoInfoFragment;
    private LessonExamFragment examFragment;

    @Override
    protected String getLessonType() {
        return "26";
    }

    @Override
    protected void configureTabAdapter(TablayoutPagerAdapter adapter) {
        // The fragment references are kept for later calls from onWaitVideoPlay and setLessonInfo;
        // the catalogue fragment also receives intentVideoId through setLessonId.
        adapter.addFragment(videoInfoFragment = LessonVideoListInfoFragment.newInstance(lessonId).setLessonId(intentVideoId), "课时目录");
        adapter.addFragment(LessonEBookFragment.newInstance(lessonId), "课件资料");
        adapter.addFragment(examFragment = LessonExamFragment.newInstance(lessonId), "课程题库");
    }

    @Override
    protected void onWaitVideoPlay() {
        // Choosing and starting the next video is left to the catalogue fragment.
        videoInfoFragment.playNextVideo();
    }

    @Override
    protected boolean useVideoLayout() {
        // Overrides the base default of false.
        return true;
    }

    /**
     * 新手引导
     */
    @Override
    protected boolean isCollectHidden() {
        // Index 2 is the tab the guide highlights, and index 3 is the page the pager jumps to when the
        // guide is dismissed. The guide key is the same one the live list screen passes to show.
        // The result of show is returned.
        return new GuideHelper(this)
                .setSteps(new LessonExamTabGuide(binding.tabLesson.getTabAt(2).view))
                .setCallback(new GuideHelper.GuideCallback() {
                    @Override
                    public void onGuideShow() {

                    }

                    @Override
                    public void onGuideDismiss() {
                        binding.vpLesson.setCurrentItem(3, false);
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
        // the question-bank tab gets the course title; the else branch sets an empty title.
        super.setLessonInfo(courseDetailInfo);
        if (courseDetailInfo != null && examFragment != null) {
            examFragment.setTitle(courseDetailInfo.title);
        } else {
            examFragment.setTitle("");
        }
    }
}
