// Stand-in for me.crosswall.lib:coverflow (not served by any registry): only the members this app calls.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds a ViewPager narrower than itself so the neighbouring pages show at the sides (children
 * are not clipped). Touches anywhere in the container drive the pager. The pager is the
 * ViewPager child given in the layout; without one, a pager inset 40dp on each side is created.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPager mPager;
    private final Point mCenter = new Point();
    private final Point mInitialTouch = new Point();
    private boolean mNeedsRedraw;

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setClipChildren(false);
        // Drawing outside the pager's bounds needs software layers on some devices.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                attach((ViewPager) getChildAt(i));
                return;
            }
        }
    }

    private void attach(ViewPager pager) {
        mPager = pager;
        mPager.setClipChildren(false);
        mPager.addOnPageChangeListener(this);
    }

    public ViewPager getViewPager() {
        if (mPager == null) {
            ViewPager pager = new ViewPager(getContext());
            int inset = Math.round(40 * getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
            params.leftMargin = inset;
            params.rightMargin = inset;
            pager.setId(View.generateViewId());
            addView(pager, params);
            attach(pager);
        }
        return mPager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenter.x = w / 2;
        mCenter.y = h / 2;
    }

    /** Moves every touch so it lands at the pager's centre, letting side pages be swiped too. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPager == null) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialTouch.x = (int) ev.getX();
            mInitialTouch.y = (int) ev.getY();
        }
        ev.offsetLocation(mCenter.x - mInitialTouch.x, mCenter.y - mInitialTouch.y);
        return mPager.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The side pages lie outside the pager, so the container must redraw while scrolling.
        if (mNeedsRedraw) invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mNeedsRedraw = state != ViewPager.SCROLL_STATE_IDLE;
    }
}
