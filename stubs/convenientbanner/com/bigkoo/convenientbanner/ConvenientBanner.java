// Stand-in for com.bigkoo:convenientbanner 2.1.x (not served by any registry): only the members this app calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner: one full-width page per item, swiped sideways, optionally endless (setCanLoop),
 * turning by itself every few seconds after startTurning(), with a row of page dots at the bottom.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private static final long DEFAULT_TURNING_MS = 5000;
    private static final int LOOP_ROUNDS = 500;

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CBViewHolderCreator holderCreator;
    private List<T> items = new ArrayList<>();
    private int[] indicatorIds;
    private OnItemClickListener itemClickListener;
    private boolean canLoop = true;
    private boolean turning;
    private boolean touching;
    private long turningMs = DEFAULT_TURNING_MS;
    private int current;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || touching || items.size() < 2) return;
            int next = current + 1;
            if (next >= adapter.getItemCount()) {
                pager.scrollToPosition(0);
                setCurrent(0);
            } else {
                pager.smoothScrollToPosition(next);
            }
            handler.postDelayed(this, turningMs);
        }
    };

    private final RecyclerView.Adapter<Holder<T>> adapter = new RecyclerView.Adapter<Holder<T>>() {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(holderCreator.getLayoutId(), parent, false);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (Holder<T>) holderCreator.createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder<T> holder, int position) {
            final int real = realPosition(position);
            holder.updateUI(items.get(real));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(real);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (holderCreator == null || items.isEmpty()) return 0;
            return canLoop && items.size() > 1 ? items.size() * LOOP_ROUNDS : items.size();
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setOverScrollMode(OVER_SCROLL_NEVER);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(adapter);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position == RecyclerView.NO_POSITION) position = layoutManager.findFirstVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) setCurrent(position);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        dots.setGravity(Gravity.CENTER);
        int margin = dp(10);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsParams.addRule(ALIGN_PARENT_BOTTOM);
        dotsParams.addRule(CENTER_HORIZONTAL);
        dotsParams.bottomMargin = margin;
        addView(dots, dotsParams);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private int realPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    private void setCurrent(int position) {
        current = position;
        updateDots();
    }

    /** Shows the pages, one per item, starting at the first item. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.items = datas == null ? new ArrayList<T>() : datas;
        resetPages();
        if (indicatorIds != null) setPageIndicator(indicatorIds);
        return this;
    }

    private void resetPages() {
        adapter.notifyDataSetChanged();
        int start = adapter.getItemCount() > items.size() ? items.size() * (LOOP_ROUNDS / 2) : 0;
        pager.scrollToPosition(start);
        setCurrent(start);
    }

    /** The page dots: ids[0] for the other pages, ids[1] for the shown page. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        dots.removeAllViews();
        if (pageIndicatorIds == null || pageIndicatorIds.length < 2) return this;
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(5), 0, dp(5), 0);
            dots.addView(dot);
        }
        updateDots();
        return this;
    }

    private void updateDots() {
        if (indicatorIds == null || indicatorIds.length < 2) return;
        int real = realPosition(current);
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(i == real ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Endless paging (the last page is followed by the first) on or off. */
    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            int real = realPosition(current);
            this.canLoop = canLoop;
            adapter.notifyDataSetChanged();
            int start = adapter.getItemCount() > items.size() ? items.size() * (LOOP_ROUNDS / 2) + real : real;
            pager.scrollToPosition(start);
            setCurrent(start);
        }
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
        return this;
    }

    /** Turns to the next page every few seconds until stopTurning(). */
    public ConvenientBanner<T> startTurning() {
        handler.removeCallbacks(turnTask);
        turning = true;
        handler.postDelayed(turnTask, turningMs);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            handler.removeCallbacks(turnTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (turning) {
                handler.removeCallbacks(turnTask);
                handler.postDelayed(turnTask, turningMs);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningMs);
        }
    }
}
