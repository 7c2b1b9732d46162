// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A one-row page of seven days (calendar_show_mode only_week_view). Subclasses draw each day
 * through the three hooks; x is the left edge of the day's cell, whose top is 0.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** @return true to draw the scheme of a selected day with a scheme as well */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    void initWeek(int firstEpochDay) {
        mItems.clear();
        for (int i = 0; i < 7; i++) {
            mItems.add(Calendar.ofEpochDay(firstEpochDay + i));
        }
        invalidate();
    }

    @Override
    int lineCount() {
        return 1;
    }

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y) {
        boolean isSelected = mCalendarView != null && mCalendarView.isSelected(calendar);
        boolean hasScheme = calendar.hasScheme();
        if (isSelected) {
            boolean drawScheme = onDrawSelected(canvas, calendar, x, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x);
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
