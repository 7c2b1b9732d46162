package com.selnoto.lbanners.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Base pager of the banner: an AndroidX ViewPager. ViewPagerScroller swaps in its own Scroller
 * through ViewPager's "mScroller" field, so this class adds no scroller of its own.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
