/*
 * Shows the user's lessons as two tabbed pages in a ViewPager: a course-pack page first and a
 * per-lesson page second. After the pager and tabs are set up, the user's learning counts are
 * fetched. When there are no classes and no packages, the pager jumps to the second page.
 */
package com.welmenix.solnenia.ui.activity.studycentre;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.databinding.ActivityStudyCentreLessonBinding;
import com.welmenix.solnenia.entity.response.LearnCounts;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.studycentre.StrudyCentreCoursePackFragment;
import com.welmenix.solnenia.ui.fragment.studycentre.StudyCentreMyLessonFragment;

public class StudyCentreLessonActivity extends BaseToolBarActivity {
    ActivityStudyCentreLessonBinding binding;

    private void init() {
        setTitleText("我的课程");
        // The adapter must be on the pager before setupWithViewPager, because the TabLayout builds
        // its tabs from the adapter's page titles.
        setupViewPager(binding.vpLesson);
        binding.tabLesson.setupWithViewPager(binding.vpLesson);
        LessonPresenter lessonPresenter = new LessonPresenter(context);
        lessonPresenter.getUserStat(new HandleErrorObserver<ApiResponse<LearnCounts>>() {
            @Override
            public void onSuccess(ApiResponse<LearnCounts> response) {
                // The reply can arrive after the screen is closed, so in that case the binding is
                // left alone.
                if (isActivityInvalid()) {
                    return;
                }
                LearnCounts learnCounts = response.getData();
                // 没有课程和课程包时切换到"按科目"页
                if (learnCounts == null || learnCounts.cls + learnCounts.pkg <= 0) {
                    // Index 1 is the second fragment added in setupViewPager, and false switches
                    // pages without the scroll animation.
                    binding.vpLesson.setCurrentItem(1, false);
                }
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(StrudyCentreCoursePackFragment.newInstance(), "按专业");
        adapter.addFragment(StudyCentreMyLessonFragment.newInstance(),"按科目");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudyCentreLessonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
