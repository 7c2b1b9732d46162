/*
 * Shows the user's saved courses in two tabs, video lessons first and live lessons second, each a
 * fragment held by a TablayoutPagerAdapter inside a ViewPager.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.databinding.ActivityMyCollectBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.me.MyCollectBoFragment;
import com.welmenix.solnenia.ui.fragment.me.MyCollectLessonFragment;
import com.google.android.material.tabs.TabLayout;

public class MyCollectActivity extends BaseToolBarActivity {


    ActivityMyCollectBinding binding;

    private void setupViewPager(ViewPager viewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(MyCollectLessonFragment.newInstance(), "视频课程");
        adapter.addFragment(MyCollectBoFragment.newInstance(), "直播课程");
        // Page order follows the addFragment order, so the video tab comes first.
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("课程收藏");

        ViewPager viewPager = binding.viewPager;
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        // Fixed mode gives both tabs equal width, and the tabs are then built from the adapter
        // that the pager already holds.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
