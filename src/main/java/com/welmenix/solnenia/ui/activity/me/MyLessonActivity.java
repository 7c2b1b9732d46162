/*
 * Shows the user's lessons in two swipeable tabs, 学习中 and 已到期, each backed by a fragment. onCreate
 * fills the ViewPager and links the fixed-mode TabLayout to it. On every onStart, a posted task
 * resizes the tab views through setIndicator.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.content.res.Resources;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.me.MyLessonOverFragment;
import com.welmenix.solnenia.ui.fragment.me.MyLessonStudingFragment;

import java.lang.reflect.Field;

public class MyLessonActivity extends BaseToolBarActivity {

    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lesson);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_my_lesson);
        // setupViewPager runs only for a non-null pager, while setupWithViewPager below is called
        // either way.
        if (mViewpager != null) {
            setupViewPager(mViewpager);
        }
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        mTabs.setupWithViewPager(mViewpager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so it runs in a later message on the tab layout's queue, after onStart has
        // returned and the tabs from setupWithViewPager exist.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabs, 30, 30);
            }
        });
    }

    /**
     * Reads TabLayout's private tab strip by reflection; the name must match the field in the
     * library in use (Material's slidingTabIndicator). Each tab gets equal width and side margins in dp, which narrows the
     * indicator.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converted with the system display metrics and truncated to int; at density 2, 30dp
        // becomes 60px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared, and width 0 with weight 1 splits the strip evenly; with two
            // tabs, each takes half the width less its margins.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    private void setupViewPager(ViewPager viewPager) {
        TablayoutPagerAdapter adapter = new TablayoutPagerAdapter(getSupportFragmentManager());
        // Fragments are added in the order their tabs appear.
        adapter.addFragment(MyLessonStudingFragment.newInstance(), "学习中");
        adapter.addFragment(MyLessonOverFragment.newInstance(), "已到期");
        viewPager.setAdapter(adapter);

    }
}
