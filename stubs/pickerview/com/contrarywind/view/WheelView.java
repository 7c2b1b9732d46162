// Stand-in for com.contrarywind:wheelview (Android-PickerView's wheel; not served by any registry): only the members the picker calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: drag or fling it, it settles with one item in the centre row, which
 * is drawn in the centre colour with the label after it; the others use the outer colour.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private String label;
    private float itemHeight;
    /** Scroll position in pixels; item i is centred when scrollPos == i * itemHeight. */
    private float scrollPos;
    private float lastY;
    private int selected;
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int last = Math.max(0, count() - 1);
        if (selected > last) selected = last;
        scroller.forceFinished(true);
        scrollPos = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        selected = Math.max(0, Math.min(index, count() - 1));
        scroller.forceFinished(true);
        scrollPos = selected * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        itemHeight = px * 2.2f;
        scrollPos = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth();
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) centerPaint.measureText(text(i)));
        }
        width += getPaddingLeft() + getPaddingRight() + (int) itemHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (itemHeight <= 0) return;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, dividerPaint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, dividerPaint);
        int n = count();
        if (n == 0) return;
        int first = Math.max(0, (int) Math.floor(scrollPos / itemHeight) - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(n - 1, (int) Math.ceil(scrollPos / itemHeight) + VISIBLE_ITEMS / 2 + 1);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Rows are drawn flat and fade with their distance from the centre. The library's wheel
        // bends its rows as if on a turning drum, scaling each row's text with its angle.
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - scrollPos;
            boolean center = Math.abs(i * itemHeight - scrollPos) < itemHeight / 2f;
            Paint paint = center ? centerPaint : outPaint;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            paint.setAlpha(center ? 255 : (int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(text(i), centerX, y + baselineShift, paint);
            if (center && label != null && label.length() > 0) {
                float half = paint.measureText(text(i)) / 2f;
                Paint.Align align = paint.getTextAlign();
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX + half + itemHeight * 0.1f, y + baselineShift, paint);
                paint.setTextAlign(align);
            }
        }
        centerPaint.setAlpha(255);
    }

    private float minScroll() {
        return 0;
    }

    private float maxScroll() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                lastY = event.getY();
                scrollPos = Math.max(minScroll() - itemHeight / 2f, Math.min(maxScroll() + itemHeight / 2f, scrollPos + dy));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 300) {
                    scroller.fling(0, (int) scrollPos, 0, velocity, 0, 0, (int) minScroll(), (int) maxScroll());
                    settling = false;
                    postInvalidateOnAnimation();
                } else {
                    // A tap without dragging only settles the wheel back on the row already
                    // centred. The library's wheel scrolls a tapped row into the centre and
                    // selects it.
                    snap();
                }
                return true;
            default:
                return true;
        }
    }

    private void snap() {
        int target = Math.max(0, Math.min(count() - 1, Math.round(scrollPos / itemHeight)));
        int dy = (int) (target * itemHeight - scrollPos);
        settling = true;
        if (dy == 0) {
            settle();
        } else {
            scroller.startScroll(0, (int) scrollPos, 0, dy, 200);
            postInvalidateOnAnimation();
        }
    }

    private void settle() {
        settling = false;
        int index = Math.max(0, Math.min(count() - 1, Math.round(scrollPos / itemHeight)));
        scrollPos = index * itemHeight;
        invalidate();
        if (index != selected) {
            selected = index;
            if (listener != null) listener.onItemSelected(index);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            settle();
        } else if (!scroller.isFinished() || scrollPos != Math.round(scrollPos / itemHeight) * itemHeight) {
            if (velocityTracker == null && itemHeight > 0) snap();
        }
    }
}
