/*
 * Hosts the main screen as a three-tab pager, and lets other parts of the app switch tabs by
 * posting events. The base class drives setup: createContentView inflates the layout, getViewPager
 * hands over the pager, initViews fills the tab list and initData picks the starting tab. The two
 * subscribers reuse selectTabByView, on the main thread, to jump to the lesson or "me" tab.
 */
package com.welmenix.solnenia.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.databinding.ActivityMainBinding;
import com.welmenix.solnenia.ui.fragment.lesson.TotalLessonFragment;
import com.welmenix.solnenia.ui.fragment.me.MeFragment;
import com.welmenix.solnenia.ui.fragment.studycentre.StudyCentreFragment;

import event.MeTabEvent;
import event.SchoolLiveClickEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用主页
 */
public class MainActivity extends BaseMainActivity {
    ActivityMainBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ViewPager getViewPager() {
        return binding.viewPager;
    }

    @Override
    protected void initViews() {
        // The list is cleared first so that calling initViews again does not append a second set
        // of three holders. List order pairs each fragment with its tab view.
        tabs.clear();
        tabs.add(new TabHolder(StudyCentreFragment.newInstance(), binding.studyItem));
        tabs.add(new TabHolder(TotalLessonFragment.newInstance(), binding.lessonItem));
        tabs.add(new TabHolder(MeFragment.newInstance(), binding.meItem));
    }

    @Override
    protected void initData() {
        selectTabByView(binding.studyItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchToLesson(SchoolLiveClickEvent event) {
        selectTabByView(binding.lessonItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchToMe(MeTabEvent event) {
        selectTabByView(binding.meItem);
    }
}
