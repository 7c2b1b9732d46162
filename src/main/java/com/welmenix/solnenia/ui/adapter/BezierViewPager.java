/*
 * A ViewPager whose paging by touch can be switched off. While touchable is false, both touch
 * handling and interception return false, so swipes do not move pages. It starts true, which keeps
 * normal ViewPager behaviour.
 */
package com.welmenix.solnenia.ui.adapter;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 默认可以左右滑动
 */

public class BezierViewPager extends ViewPager {

    private boolean touchable = true;

    public BezierViewPager(Context context) {
        super(context);
    }

    public BezierViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchable){
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Declining interception while disabled also leaves touch events to the child views.
        if (touchable){
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }
}
