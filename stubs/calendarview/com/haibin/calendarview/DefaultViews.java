// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): plain day views used when the
// layout names no month_view / week_view class.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Holder of the fallback day views: a filled circle for the selected day, a dot under scheme days. */
final class DefaultViews {
    private DefaultViews() {
    }

    static void circle(BaseView v, Canvas canvas, int x, int y, android.graphics.Paint paint) {
        canvas.drawCircle(x + v.mItemWidth / 2f, y + v.mItemHeight / 2f,
                Math.min(v.mItemWidth, v.mItemHeight) / 2f * 0.8f, paint);
    }

    static void dot(BaseView v, Canvas canvas, int x, int y) {
        canvas.drawCircle(x + v.mItemWidth / 2f, y + v.mItemHeight * 0.85f,
                Math.max(2f, v.mItemHeight / 20f), v.mSchemePaint);
    }

    /**
     * Draws only the day number: there is no lunar text here, and hasScheme is ignored. The
     * library's default month view draws the lunar text under the number as well.
     */
    static void text(BaseView v, Canvas canvas, Calendar c, int x, int y, boolean hasScheme, boolean isSelected) {
        android.graphics.Paint paint = isSelected ? v.mSelectTextPaint
                : !c.isCurrentMonth() || !v.isInRange(c) ? v.mOtherMonthTextPaint
                : c.equals(CalendarUtil.today()) ? v.mCurDayTextPaint
                : v.mCurMonthTextPaint;
        canvas.drawText(String.valueOf(c.getDay()), x + v.mItemWidth / 2f, y + v.mTextBaseLine, paint);
    }

    static final class Month extends MonthView {
        Month(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            circle(this, canvas, x, y, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            dot(this, canvas, x, y);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            text(this, canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    static final class Range extends RangeMonthView {
        Range(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            canvas.drawRect(x, y + mItemHeight * 0.1f, x + mItemWidth, y + mItemHeight * 0.9f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            dot(this, canvas, x, y);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            text(this, canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    static final class Week extends WeekView {
        Week(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            circle(this, canvas, x, 0, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            dot(this, canvas, x, 0);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            text(this, canvas, calendar, x, 0, hasScheme, isSelected);
        }
    }
}
