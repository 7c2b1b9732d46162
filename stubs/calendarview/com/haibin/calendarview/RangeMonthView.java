// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Month page for range selection (select_mode range_mode). A day is selected when it lies between
 * the chosen start and end, both included; while only a start is chosen, only the start is.
 */
public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    /**
     * Draws the background of a selected day.
     *
     * @param isSelectedPre  the day before is selected too
     * @param isSelectedNext the day after is selected too
     * @return true to draw the day's scheme as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /** Draws the day's text; called last for every day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y) {
        boolean isSelected = calendar.isCurrentMonth() && mCalendarView != null
                && mCalendarView.isInSelectedRange(calendar.epochDay());
        boolean hasScheme = calendar.hasScheme();
        if (isSelected) {
            int day = calendar.epochDay();
            boolean pre = mCalendarView.isInSelectedRange(day - 1);
            boolean next = mCalendarView.isInSelectedRange(day + 1);
            boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, pre, next);
            if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x, y, true);
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
