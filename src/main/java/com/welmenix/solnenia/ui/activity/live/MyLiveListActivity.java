/*
 * Hosts three live-list tabs in a ViewPager linked to a TabLayout: today, schedule and past, in
 * that order. The "default_list" intent extra chooses the starting tab and defaults to today. A
 * value matching none of the TAB_ constants keeps the first tab.
 */
package com.welmenix.solnenia.ui.activity.live;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.databinding.ActivityMyLiveListBinding;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.live.BeforeLiveListFragment;
import com.welmenix.solnenia.ui.fragment.live.FutureLiveListFragment;
import com.welmenix.solnenia.ui.fragment.live.TodayLiveListFragment;

public class MyLiveListActivity extends BaseToolBarActivity {

    /**
     * These values equal the page indices in the order setupPager adds the pages.
     */
    public static final int TAB_TODAY = 0;
    public static final int TAB_FUTURE = 1;
    public static final int TAB_BEFORE = 2;
    public static final String DEFAULT_LIST_KEY = "default_list";

    ActivityMyLiveListBinding binding;

    private void init() {
        setTitleText("直播列表");
        ViewPager viewPager = binding.vpLive;
        if (viewPager != null) {
            setupPager(viewPager);
        }
        // The tabs are linked after the adapter is set, so the tab strip is built from the three
        // pages.
        binding.tabLive.setupWithViewPager(this.binding.vpLive);

        int defaultItemIndex = getIntent().getIntExtra(DEFAULT_LIST_KEY, TAB_TODAY);
        // TAB_TODAY, like any unmatched value, keeps page 0.
        if (defaultItemIndex == TAB_TODAY) {
            // 默认选择
        } else if (defaultItemIndex == TAB_FUTURE) {
            binding.vpLive.setCurrentItem(1);
        } else if (defaultItemIndex == TAB_BEFORE) {
            binding.vpLive.setCurrentItem(2);
        }
    }

    private void setupPager(ViewPager viewPager) {
        // The order of the addFragment calls fixes the page indices.
        TablayoutPagerAdapter pagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(TodayLiveListFragment.newInstance(), "今日直播");
        pagerAdapter.addFragment(FutureLiveListFragment.newInstance(), "直播课表");
        pagerAdapter.addFragment(BeforeLiveListFragment.newInstance(), "往期直播");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyLiveListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
