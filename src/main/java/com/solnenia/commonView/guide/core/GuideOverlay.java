/*
 * Draws one guide page over a window. Each frame it paints the page colour into an offscreen
 * layer, clears each highlight's shape out of it, and then draws the child views on top. setGuide
 * rebuilds those children (the background layout and one tip per highlight that has a tip) and
 * keeps each tip paired with its highlight. onLayout records where every highlight sits and places
 * the tips beside them. While the view is attached, a pre-draw listener compares those recorded
 * rects with fresh ones and lays out again when a target has moved.
 */
package com.solnenia.commonView.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.solnenia.commonView.guide.model.Guide;
import com.solnenia.commonView.guide.model.GuideComponent;
import com.solnenia.commonView.guide.model.GuideTip;
import com.solnenia.commonView.guide.model.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * The view that shows one guide page over a window: the page's background colour with a hole for
 * every highlight, the page's background layout, and each highlight's tip placed next to its hole.
 * It takes every touch; a tap is reported to the listener (the controller turns the page).
 */
public class GuideOverlay extends FrameLayout {

    interface OnOverlayClickListener {
        void onOverlayClick(GuideOverlay overlay);
    }

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Guide guide;
    /**
     * Parallel to tipHighlights: index i of one list belongs to index i of the other. setGuide
     * fills both together and onLayout reads them by the same index.
     */
    private final List<View> tipViews = new ArrayList<>();
    private final List<Highlight> tipHighlights = new ArrayList<>();
    /**
     * Rects of all of the page's highlights as of the last onLayout, including highlights without
     * a tip and empty rects. The pre-draw check compares against this list.
     */
    private List<RectF> laidOutRects = new ArrayList<>();
    private OnOverlayClickListener clickListener;

    /**
     * Runs before every frame while the view is attached. Returning true lets that frame draw,
     * even when a new layout has just been requested.
     */
    private final ViewTreeObserver.OnPreDrawListener targetWatcher = () -> {
        // A highlighted view that moved or got its size after the last layout re-places the tips.
        if (guide != null && !sameRects(laidOutRects, currentRects())) {
            requestLayout();
            invalidate();
        }
        return true;
    };

    public GuideOverlay(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        clearPaint.setColor(Color.BLACK);
        // With CLEAR, every pixel the paint covers becomes fully transparent in the layer, so the
        // paint colour has no effect on the result.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setOnOverlayClickListener(OnOverlayClickListener listener) {
        this.clickListener = listener;
    }

    public Guide getGuide() {
        return guide;
    }

    /**
     * Replaces what is shown with page.
     */
    void setGuide(Guide page) {
        this.guide = page;
        // Drops the previous page's background and tips before the new page's views are inflated.
        removeAllViews();
        tipViews.clear();
        tipHighlights.clear();
        // With no page, the view has no children and dispatchDraw paints no dim layer, so the
        // overlay shows nothing but still takes touches.
        if (page == null) {
            invalidate();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (page.getBackgroundLayout() != 0) {
            // Inflated against this parent without attaching, then added with MATCH_PARENT so it
            // covers the whole overlay.
            View background = inflater.inflate(page.getBackgroundLayout(), this, false);
            addView(background, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (Highlight highlight : page.getHighlights()) {
            GuideComponent component = highlight.getComponent();
            // Such highlights still get a hole in dispatchDraw but no tip, so tipHighlights can be
            // shorter than the page's highlight list.
            if (component == null || component.getTip() == null || component.getTip().getLayoutRes() == 0) {
                continue;
            }
            View tip = inflater.inflate(component.getTip().getLayoutRes(), this, false);
            // A tip is placed by onLayout, so a match_parent size in its layout means its content.
            ViewGroup.LayoutParams lp = tip.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            addView(tip, lp);
            tipViews.add(tip);
            tipHighlights.add(highlight);
        }
        // The new layout makes onLayout place the new tips and record the new rects.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and removed in onDetachedFromWindow, so an overlay taken
        // off the window stops polling its targets.
        getViewTreeObserver().addOnPreDrawListener(targetWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(targetWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap anywhere, including inside a hole, reports one click per ACTION_UP. A drag that
        // ends on the overlay counts too.
        if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
            clickListener.onOverlayClick(this);
        }
        // Nothing under the overlay gets a touch while it is shown.
        return true;
    }

    /**
     * Built in the same order as the page's highlights, and empty rects are kept, so sameRects can
     * compare the lists index by index.
     */
    private List<RectF> currentRects() {
        List<RectF> rects = new ArrayList<>();
        if (guide != null) {
            for (Highlight highlight : guide.getHighlights()) {
                rects.add(highlight.getRect(this));
            }
        }
        return rects;
    }

    /**
     * RectF.equals compares the four floats exactly, so even a sub-pixel shift of a target counts
     * as a change.
     */
    private static boolean sameRects(List<RectF> a, List<RectF> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).equals(b.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recorded here so that the next pre-draw check compares against the positions these tips
        // are being placed for.
        laidOutRects = currentRects();
        int width = right - left;
        int height = bottom - top;
        // The tip offset is in dp. For example, an offset of 8 at density 2.5 gives a 20 px gap.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tipViews.size(); i++) {
            View tip = tipViews.get(i);
            Highlight highlight = tipHighlights.get(i);
            GuideTip guideTip = highlight.getComponent().getTip();
            RectF rect = highlight.getRect(this);
            // A hidden or unlaid-out target gets a zero-size tip at the origin, which is not
            // visible.
            if (rect.isEmpty()) {
                tip.layout(0, 0, 0, 0);
                continue;
            }
            // super.onLayout has already placed the tips by FrameLayout rules, and this call moves
            // each one again. Its measured size comes from FrameLayout's measure pass.
            placeTip(tip, rect, guideTip.getGravity(), guideTip.getOffset() * density, width, height);
        }
    }

    private void placeTip(View tip, RectF rect, int gravity, float gap, int width, int height) {
        int w = tip.getMeasuredWidth();
        int h = tip.getMeasuredHeight();
        boolean left = (gravity & GuideTip.LEFT) != 0;
        boolean right = (gravity & GuideTip.RIGHT) != 0;
        boolean top = (gravity & GuideTip.TOP) != 0;
        boolean bottom = (gravity & GuideTip.BOTTOM) != 0;
        float x;
        float y;
        // Worked example: LEFT alone, rect.left 30, gap 20, tip width 100. Since 30 - 20 - 100 <
        // 0, the tip flips to the right side at rect.right + 20.
        if (!top && !bottom && left != right) {
            // Beside the highlight, vertically centred.
            boolean onLeft = left;
            if (onLeft && rect.left - gap - w < 0) {
                onLeft = false;
            } else if (!onLeft && rect.right + gap + w > width) {
                onLeft = true;
            }
            x = onLeft ? rect.left - gap - w : rect.right + gap;
            y = rect.centerY() - h / 2f;
        } else {
            // Only TOP without BOTTOM starts above. BOTTOM, TOP|BOTTOM, LEFT|RIGHT or 0 all start
            // below.
            boolean above = top && !bottom;
            if (above && rect.top - gap - h < 0) {
                above = false;
            } else if (!above && rect.bottom + gap + h > height) {
                above = true;
            }
            y = above ? rect.top - gap - h : rect.bottom + gap;
            if (left && !right) {
                x = rect.right - w;
            } else if (right && !left) {
                x = rect.left;
            } else {
                x = rect.centerX() - w / 2f;
            }
        }
        // Keeps the tip inside the overlay. With width 1080, w 300 and x 900, tipLeft becomes 780.
        // A tip wider than the overlay starts at 0.
        int tipLeft = Math.round(Math.max(0, Math.min(x, width - w)));
        int tipTop = Math.round(Math.max(0, Math.min(y, height - h)));
        tip.layout(tipLeft, tipTop, tipLeft + w, tipTop + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (guide != null) {
            // The holes are cleared in an offscreen layer, so they show what lies under the overlay.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(guide.getBackgroundColor());
            float density = getResources().getDisplayMetrics().density;
            for (Highlight highlight : guide.getHighlights()) {
                RectF rect = highlight.getRect(this);
                if (rect.isEmpty()) {
                    continue;
                }
                // CIRCLE rects come from getRect as squares, so half the width is the radius.
                switch (highlight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2f, clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        // round is in dp and is scaled like the padding.
                        float radius = highlight.getRound() * density;
                        canvas.drawRoundRect(rect, radius, radius, clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
            }
            canvas.restoreToCount(save);
        }
        // Drawn after the layer is restored, so the background layout and the tips sit on top of
        // the dim layer and are not cut by the holes.
        super.dispatchDraw(canvas);
    }
}
