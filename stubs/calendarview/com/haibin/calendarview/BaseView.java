// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Common base of the month and week pages: the paints and cell sizes that app subclasses draw
 * with, and the tap handling that reports a day to the owning {@link CalendarView}.
 */
public abstract class BaseView extends View {

    CalendarView mCalendarView;

    /** Day numbers of the shown month. */
    protected Paint mCurMonthTextPaint = new Paint();
    /** Day numbers of the leading/trailing days of other months, and of days out of range. */
    protected Paint mOtherMonthTextPaint = new Paint();
    /** Second-line (scheme/lunar) text of the selected day. */
    protected Paint mSelectedLunarTextPaint = new Paint();
    /** Fill of days with a scheme. */
    protected Paint mSchemePaint = new Paint();
    /** Fill of the selected day(s). */
    protected Paint mSelectedPaint = new Paint();
    /** Day number in the current-day colour (by default the same as the current month's). */
    protected Paint mCurDayTextPaint = new Paint();
    /** Second-line (scheme/lunar) text in the current-day colour. */
    protected Paint mCurDayLunarTextPaint = new Paint();
    /** Day numbers of days with a scheme. */
    protected Paint mSchemeTextPaint = new Paint();
    /** Day number of the selected day(s). */
    protected Paint mSelectTextPaint = new Paint();

    /** Cell size in pixels; set before {@link #onPreviewHook()} and each draw. */
    protected int mItemHeight;
    protected int mItemWidth;
    /** Baseline offset from a cell's top that centres the day number vertically. */
    protected float mTextBaseLine;

    /** Days shown on this page, row by row. */
    final List<Calendar> mItems = new ArrayList<>();

    private int hookedWidth = -1;
    private int hookedHeight = -1;
    private float downX;
    private float downY;
    private boolean clickPending;
    private final int touchSlop;

    public BaseView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSelectedLunarTextPaint,
                mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(14 * density);
        }
        for (Paint p : new Paint[]{mSchemePaint, mSelectedPaint}) {
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
        }
        applyColors(0xFF333333, 0xFFCCCCCC, 0xFF333333, 0xFF999999, 0xFFFFFFFF,
                0xFF3A96FF, 0xFF3A96FF, 0xFFFFFFFF, 0xFFFFFFFF);
        setClickable(true);
    }

    void applyColors(int curMonthText, int otherMonthText, int curDayText, int curDayLunarText,
                     int selectedLunarText, int schemeFill, int selectedFill, int schemeText, int selectedText) {
        mCurMonthTextPaint.setColor(curMonthText);
        mOtherMonthTextPaint.setColor(otherMonthText);
        mCurDayTextPaint.setColor(curDayText);
        mCurDayLunarTextPaint.setColor(curDayLunarText);
        mSelectedLunarTextPaint.setColor(selectedLunarText);
        mSchemePaint.setColor(schemeFill);
        mSelectedPaint.setColor(selectedFill);
        mSchemeTextPaint.setColor(schemeText);
        mSelectTextPaint.setColor(selectedText);
    }

    /** Takes colours, text sizes and the row height from the owning calendar. */
    void setup(CalendarView calendarView) {
        mCalendarView = calendarView;
        applyColors(calendarView.curMonthTextColor, calendarView.otherMonthTextColor,
                calendarView.curDayTextColor, calendarView.curDayLunarTextColor,
                calendarView.selectedLunarTextColor, calendarView.schemeThemeColor,
                calendarView.selectedThemeColor, calendarView.schemeTextColor,
                calendarView.selectedTextColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint}) {
            p.setTextSize(calendarView.dayTextSize);
        }
        for (Paint p : new Paint[]{mSelectedLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextSize(calendarView.lunarTextSize);
        }
        mItemHeight = calendarView.itemHeight;
        hookedWidth = -1;
        requestLayout();
        invalidate();
    }

    /** Called once the cell size is known (and again when it changes), before drawing. */
    protected void onPreviewHook() {
    }

    /** Whether the day lies inside the calendar's selectable range (see CalendarView.setRange). */
    protected boolean isInRange(Calendar calendar) {
        return mCalendarView == null || mCalendarView.isInRange(calendar);
    }

    /** Rows this page shows. */
    abstract int lineCount();

    /** Draws one day at the top-left corner (x, y) of its cell. */
    abstract void drawItem(Canvas canvas, Calendar calendar, int x, int y);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = lineCount() * rowHeight() + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    int rowHeight() {
        return mCalendarView != null ? mCalendarView.itemHeight : mItemHeight;
    }

    private void prepareSizes() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = rowHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        if (mItemWidth != hookedWidth || mItemHeight != hookedHeight) {
            hookedWidth = mItemWidth;
            hookedHeight = mItemHeight;
            onPreviewHook();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepareSizes();
        if (mItemWidth <= 0 || mItemHeight <= 0) return;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth() && mCalendarView != null
                    && mCalendarView.monthShowMode == CalendarView.MONTH_SHOW_ONLY_CURRENT) {
                continue;
            }
            if (mCalendarView != null) mCalendarView.applyScheme(calendar);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = getPaddingTop() + (i / 7) * mItemHeight;
            drawItem(canvas, calendar, x, y);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareSizes();
    }

    /** The day under a point of this view, or null. */
    Calendar calendarAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) prepareSizes();
        if (mItemWidth <= 0 || mItemHeight <= 0) return null;
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) ((y - getPaddingTop()) / mItemHeight);
        if (col < 0 || col > 6 || row < 0) return null;
        int i = row * 7 + col;
        if (i >= mItems.size()) return null;
        Calendar calendar = mItems.get(i);
        if (!calendar.isCurrentMonth() && mCalendarView != null
                && mCalendarView.monthShowMode == CalendarView.MONTH_SHOW_ONLY_CURRENT) {
            return null;
        }
        return calendar;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                clickPending = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    clickPending = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (clickPending) {
                    clickPending = false;
                    Calendar calendar = calendarAt(downX, downY);
                    if (calendar != null && mCalendarView != null) {
                        mCalendarView.onDayClicked(calendar);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clickPending = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
