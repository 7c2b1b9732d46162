/*
 * Wraps a HorizonVerticalViewPager and a row of dots in a FrameLayout. setAdapter and isGuide
 * rebuild the pages through refreshPages, which installs a BannerPagerAdapter, jumps to a start
 * page and restarts the timer. When looping, the inner adapter reports LOOP_ROUNDS copies of the
 * list and maps each position back with modulo, starting in the middle so the user can swipe
 * either way. Auto play runs playTask on a main-thread handler; touches, detaching and setting
 * changes cancel or re-arm it through schedulePlay, which removes any pending task before posting.
 */
package com.selnoto.lbanners;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnoto.lbanners.adapter.LBaseAdapter;
import com.selnoto.lbanners.transformer.TransitionEffect;
import com.selnoto.lbanners.utils.ViewPagerScroller;
import com.selnoto.lbanners.viewpager.HorizonVerticalViewPager;
import com.selnoto.lbanners.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages built by an {@link LBaseAdapter}: endless paging (unless in guide mode), optional
 * auto play every {@link #setDurtion} ms (paused while touched), horizontal or vertical, with a
 * row of page dots at the bottom.
 */
public class LMBanners<T> extends FrameLayout {
    /**
     * Number of copies of the list when looping: 4 items give 2000 pages and start at page 1000,
     * item 0 of round 250.
     */
    private static final int LOOP_ROUNDS = 500;

    private final HorizonVerticalViewPager pager;
    private final LinearLayout indicatorLayout;
    /**
     * Main looper, so playTask changes pages on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPagerScroller scroller;

    private LBaseAdapter<T> adapter;
    private List<T> items = new ArrayList<>();
    private boolean guide;
    private boolean autoPlay = true;
    /**
     * True while a finger is on the pager; it blocks auto play until the touch ends.
     */
    private boolean touching;
    private int durtion = 5000;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Rechecks because settings may have changed since the task was posted; returning
            // without reposting stops play until schedulePlay runs again.
            if (!canPlay()) return;
            int next = pager.getCurrentItem() + 1;
            PagerAdapter a = pager.getAdapter();
            // Wraps to page 0 past the last page; when looping, that happens only after every
            // round has been played.
            if (a != null && next >= a.getCount()) next = 0;
            pager.setCurrentItem(next, true);
            // Reposts itself to keep playing, reading durtion anew on each turn.
            handler.postDelayed(this, durtion);
        }
    };

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new HorizonVerticalViewPager(context);
        // Lets neighbouring pages draw into the padding set by setViewPagePadding.
        pager.setClipToPadding(false);
        pager.setOnViewPagerTouchEventListener(new MyViewPager.OnViewPagerTouchEventListener() {
            @Override
            public void onTouchUp() {
                // The flag is cleared first because schedulePlay checks it through canPlay.
                touching = false;
                schedulePlay();
            }

            @Override
            public void onTouchDown() {
                touching = true;
                // Cancels the pending turn at once, so a page does not move under the finger.
                handler.removeCallbacks(playTask);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroller = new ViewPagerScroller(context);
        // Default page turn of 800 ms, which setScrollDurtion can change.
        scroller.setDuration(800);
        scroller.attachToViewPager(pager);

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicatorLayout, params);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Guide mode: no endless paging and no auto play, the pages are shown once from the first. */
    public void isGuide(boolean guide) {
        this.guide = guide;
        refreshPages();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedulePlay();
    }

    /** Pages move up and down instead of sideways. */
    public void setVertical(boolean vertical) {
        pager.setIsVertical(vertical);
        pager.setupVerticalMode();
        // Leaving vertical mode drops any page transformer.
        if (!vertical) pager.setPageTransformer(false, null);
    }

    /** How long one page turn takes, in ms. */
    public void setScrollDurtion(int duration) {
        scroller.setDuration(duration);
    }

    /** Padding of the pager in dp; the neighbouring pages show in it. */
    public void setViewPagePadding(int left, int top, int right, int bottom) {
        pager.setPadding(dp(left), dp(top), dp(right), dp(bottom));
    }

    public void setHoriZontalTransitionEffect(TransitionEffect effect) {
        // Acts only for the Default effect in horizontal mode, where it clears the transformer;
        // any other call does nothing.
        if (!pager.isVertical() && effect == TransitionEffect.Default) pager.setPageTransformer(false, null);
    }

    /** Time each page stays during auto play, in ms. */
    public void setDurtion(int durtion) {
        this.durtion = durtion;
        schedulePlay();
    }

    public void hideIndicatorLayout() {
        indicatorLayout.setVisibility(GONE);
    }

    /** Shows one page per item, starting at the first. */
    public void setAdapter(LBaseAdapter<T> adapter, List<T> list) {
        this.adapter = adapter;
        // Copies the list, so later changes by the caller do not alter the pages; null becomes an
        // empty list.
        this.items = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        refreshPages();
    }

    private boolean looping() {
        // Guide mode or a single item shows the plain list with no copies.
        return !guide && items.size() > 1;
    }

    private boolean canPlay() {
        // All must hold, so a missing adapter or fewer than two items stop play.
        return autoPlay && !guide && !touching && items.size() > 1 && adapter != null;
    }

    private void schedulePlay() {
        handler.removeCallbacks(playTask);
        // Posts only while attached; onAttachedToWindow calls this again once attached.
        if (canPlay() && isAttachedToWindow()) handler.postDelayed(playTask, durtion);
    }

    private void refreshPages() {
        indicatorLayout.removeAllViews();
        // Without an adapter the pager is emptied and no dots remain.
        if (adapter == null) {
            pager.setAdapter(null);
            return;
        }
        // The size check in the condition draws no dots for a single item.
        for (int i = 0; i < items.size() && items.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
        }
        pager.setAdapter(new BannerPagerAdapter());
        // With 3 items, looping starts at 3*250=750, which is item 0 of the middle round.
        int start = looping() ? items.size() * (LOOP_ROUNDS / 2) : 0;
        // false jumps to the page without animation.
        pager.setCurrentItem(start, false);
        updateIndicator(start);
        schedulePlay();
    }

    private void updateIndicator(int position) {
        if (items.isEmpty()) return;
        // Maps the pager position to an item, e.g. position 751 with 3 items lights dot 1.
        int real = position % items.size();
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Opaque white for the current page, half-transparent white for the others.
            dot.setColor(i == real ? 0xFFFFFFFF : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, so no turn fires on a detached pager.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // An empty list gives a count of 0, so the pager requests no pages.
            return looping() ? items.size() * LOOP_ROUNDS : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Same modulo as the dots; each copy gets a new view from adapter.getView.
            int real = position % items.size();
            View view = adapter.getView(LMBanners.this, getContext(), real, items.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, which is what isViewFromObject
            // compares against.
            container.removeView((View) object);
        }
    }
}
