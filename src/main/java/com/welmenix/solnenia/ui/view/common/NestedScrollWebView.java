/*
 * WebView that acts as a nested-scrolling child, so an enclosing parent can scroll before or after
 * the page. Touch moves are offered to the parent first, split into the part the page can take and
 * the remainder, and reported through NestedScrollingChildHelper; on release a fast enough
 * velocity starts an OverScroller fling. computeScroll turns each frame of that fling into
 * non-touch nested-scroll dispatches until the scroller finishes. lastTouchY, lastScrollerY and
 * the velocity tracker carry state between these calls, and the NestedScrollingChild2 methods
 * delegate to the helper.
 */
package com.welmenix.solnenia.ui.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends BaseWebView implements NestedScrollingChild2 {

    private int lastTouchY;//最后一次触摸的位置

    /**
     * Output arrays reused on every move: scrollConsumed receives what the parent took in
     * pre-scroll, scrollOffset how far this view moved in the window.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];

    private final NestedScrollingChildHelper childHelper;

    private VelocityTracker velocityTracker;
    private OverScroller scroller;
    private int maxFlingVelocity;
    private int minFlingVelocity;

    /**
     * Scroller Y at the previous computeScroll frame, so each frame dispatches only the delta;
     * reset to 0 when the fling ends.
     */
    private int lastScrollerY;

    private static final String TAG = "NestedScrollWebView";

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);

        //去掉水平滚动条
        setHorizontalScrollBarEnabled(false);

        scroller = new OverScroller(getContext());

        // Density-scaled fling limits: a release speed at or below the minimum starts no fling,
        // and measured velocity is capped at the maximum.
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }


    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 根据 OverScroller 的惯性滚动进度，把每帧的偏移作为非触摸类型的嵌套滚动分发给父View。
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // Example: currY 480 after 400 gives dy 80; the WebView's own scroll position is not
            // changed here, only reported to the parent.
            int dy = currY - lastScrollerY;
            if (dy != 0) {
                int range = getScrollY();
                if (range == 0) {
                    //WebView处于顶部，偏移全部交给父View
                    dispatchNestedScroll(0,
                            0,
                            0,
                            dy,
                            null,
                            ViewCompat.TYPE_NON_TOUCH);
                } else {
                    //当前滚动模式：惯性滚动
                    int overScrollY = range + dy;
                    // Example: scrollY 30 and dy -50 give overScrollY -20, so -30 is reported
                    // consumed and -20 is left for the parent.
                    if (overScrollY < 0) {
                        //WebView只能消费到顶部，超出的部分交给父View
                        dispatchNestedScroll(0,
                                -range,
                                0,
                                overScrollY,
                                null,
                                ViewCompat.TYPE_NON_TOUCH);
                    } else {
                        // Moving down, or up without passing the top, the whole dy counts as
                        // consumed by the WebView.
                        dispatchNestedScroll(0,
                                dy,
                                0,
                                0,
                                null,
                                ViewCompat.TYPE_NON_TOUCH);
                    }
                }
            }

            lastScrollerY = currY;
            // Schedules another frame so computeScroll runs again while the fling lasts.
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            if (hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            }

            lastScrollerY = 0;
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * 以给定的纵向速度开始惯性滚动，并开始非触摸类型的嵌套滚动，后续偏移在{@link #computeScroll()}中分发。
     */
    public void fling(int velocityY) {
        startNestedScroll(SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
        // Y bounds are unlimited, so the fling ends only when its velocity decays; starting at
        // getScrollY makes the first computeScroll delta relative to the current position.
        scroller.fling(getScrollX(), getScrollY(),  // start
                0, velocityY,  // velocities
                0, 0,  // x
                Integer.MIN_VALUE, Integer.MAX_VALUE,  // y
                0, 0);
        lastScrollerY = getScrollY();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker lives from ACTION_DOWN until it is recycled on UP or CANCEL; vtev is a copy,
        // so offsets applied to it never alter the caller's event.
        initVelocityTracker();
        final MotionEvent vtev = MotionEvent.obtain(event);

        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen Y keeps the distance correct when the parent moves this view during
                // the nested scroll.
                lastTouchY = (int) event.getRawY();
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                velocityTracker.addMovement(vtev);
                //这个是触摸得太快了，OverScroll还没有fling到终点时做的处理。
                scroller.computeScrollOffset();//还在惯性移动中
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int moveRawY = (int) event.getRawY();
                // Positive when the finger moves up, e.g. from 500 to 480 gives 20, meaning
                // scrollY should grow.
                int dY1 = lastTouchY - moveRawY;
                if (dispatchNestedPreScroll(0, dY1, scrollConsumed, scrollOffset)) {
                    //按父View预先消费的距离修正事件坐标
                    dY1 -= scrollConsumed[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                }

                int dY2 = dY1;
                lastTouchY = moveRawY;

                //dY2为WebView消费不了、需要交给父View的距离
                int range = getScrollY();
                // At scrollY 0 all of dY1 stays in dY2 for the parent. Example: scrollY 15 and dY1
                // -40 give overScrollY -25, so the WebView takes -15 and dY2 is -25.
                if (range != 0) {
                    int overScrollY = range + dY1;
                    if (overScrollY < 0) {
                        dY2 = overScrollY;
                        vtev.offsetLocation(0, -overScrollY);
                    } else {
                        dY2 = 0;
                    }
                }
                velocityTracker.addMovement(vtev);
                // A move is handled here and returns early, so the shared super.onTouchEvent call
                // after the switch is skipped for ACTION_MOVE.
                boolean b = super.onTouchEvent(vtev);


                //dY1表示总共移动的距离，dY1-dY2表示WebView消费掉的距离，dY2交给父View继续消费
                dispatchNestedScroll(0,
                        dY1 - dY2,
                        0,
                        dY2,
                        scrollConsumed);

                vtev.recycle();
                return b;
            }
            case MotionEvent.ACTION_UP: {
                // Velocity comes from the moves recorded up to the last ACTION_MOVE; it is negated
                // for fling because an upward finger gives negative velocity but must increase
                // scrollY.
                final VelocityTracker velocityTracker = this.velocityTracker;
                //计算速度 在 1 秒里经过了多少像素
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    fling(-velocityY);
                }
            }
            // ACTION_UP falls through to here, so both release paths stop the touch nested scroll
            // and recycle the tracker; a fling started above continues as a separate non-touch
            // scroll.
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                recycleVelocityTracker();
                break;
        }

        // DOWN, UP and CANCEL still reach the WebView's own handling through the copied event.
        boolean handled = super.onTouchEvent(vtev);
        vtev.recycle();
        return handled;
    }
}
