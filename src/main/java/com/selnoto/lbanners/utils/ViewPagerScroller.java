/*
 * Replaces a ViewPager's internal scroller through reflection so every scroll it starts runs for
 * one fixed duration, 2000 ms unless setDuration changes it. Call setDuration and
 * attachToViewPager before the pager scrolls; the duration is read each time a scroll starts.
 */
package com.selnoto.lbanners.utils;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Description: 通过设置Scroller，控制ViewPager的翻页速度
 */

public class ViewPagerScroller extends Scroller {
    /**
     * Milliseconds used for every scroll, whatever duration the caller asks for.
     */
    private int duration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 设置ViewPagerScroller作为ViewPager的scroller
     * @param vp
     */
    public void attachToViewPager(ViewPager vp) {
        try {
            // The private field is set by name; if lookup or assignment fails, the stack trace is
            // printed and the pager keeps its own scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(vp, this);
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored in favour of the field, so the durations the pager
        // works out itself never take effect.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
