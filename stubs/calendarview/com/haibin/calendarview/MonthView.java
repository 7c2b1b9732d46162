// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Month page for the single-selection modes. Subclasses draw each day through the three hooks;
 * (x, y) is the top-left corner of the day's cell, which is mItemWidth by mItemHeight.
 */
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    /**
     * Draws the selected day's background.
     *
     * @return true to draw the scheme of a selected day with a scheme as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's text; called last for every day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y) {
        boolean isSelected = calendar.isCurrentMonth() && mCalendarView != null && mCalendarView.isSelected(calendar);
        boolean hasScheme = calendar.hasScheme();
        if (isSelected) {
            boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x, y);
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
