// Stand-in for com.github.chrisbanes.pulltorefresh:library 2.1.1 (handmark PullToRefresh; served only as an apklib): only the
// members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a scrollable view: pulling down past its top (or up past its bottom) shows a header (or
 * footer); releasing it far enough starts a refresh, reported to the OnRefreshListener2, until
 * {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        /** Pulled from the start (down at the top) and released: refresh. */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** Pulled from the end (up at the bottom) and released: load more. */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = Math.round(60 * density);
        header = makeIndicator(context);
        footer = makeIndicator(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView makeIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setTextSize(13);
        return view;
    }

    /** Makes the wrapped scrollable view. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view is scrolled to its start, so a pull from the start may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view is scrolled to its end, so a pull from the end may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
    }

    /** The direction of the latest pull (before any pull: the mode, or PULL_FROM_START for BOTH). */
    public Mode getCurrentMode() {
        return currentMode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    /** Ends the refresh: hides the header/footer. */
    public void onRefreshComplete() {
        refreshing = false;
        setIndicatorHeight(header, 0);
        setIndicatorHeight(footer, 0);
    }

    private void setIndicatorHeight(TextView view, int height) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    currentMode = Mode.PULL_FROM_START;
                    pulling = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    currentMode = Mode.PULL_FROM_END;
                    pulling = true;
                }
                if (pulling) downY = event.getY();
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) return super.onTouchEvent(event);
        boolean fromStart = currentMode == Mode.PULL_FROM_START;
        TextView indicator = fromStart ? header : footer;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                int height = (int) Math.max(0, (fromStart ? dy : -dy) / FRICTION);
                setIndicatorHeight(indicator, height);
                boolean armed = height >= triggerDistance;
                indicator.setText(fromStart ? (armed ? "松开刷新" : "下拉刷新") : (armed ? "松开加载" : "上拉加载更多"));
                if (!fromStart) scrollToEndOfList();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                pulling = false;
                boolean armed = indicator.getLayoutParams().height >= triggerDistance
                        && event.getActionMasked() == MotionEvent.ACTION_UP;
                if (armed) {
                    refreshing = true;
                    setIndicatorHeight(indicator, triggerDistance);
                    indicator.setText(fromStart ? "正在刷新…" : "正在加载…");
                    if (refreshListener != null) {
                        if (fromStart) refreshListener.onPullDownToRefresh(this);
                        else refreshListener.onPullUpToRefresh(this);
                    }
                } else {
                    setIndicatorHeight(indicator, 0);
                }
                return true;
            }
            default:
                return true;
        }
    }

    /** Keeps the last rows in view while the footer grows. */
    protected void scrollToEndOfList() {
    }
}
