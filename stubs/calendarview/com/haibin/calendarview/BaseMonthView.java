// Stand-in for com.haibin:calendarview (haibin's CalendarView; not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;

/** A month page: six rows of seven days, starting on the week that holds the 1st. */
public abstract class BaseMonthView extends BaseView {

    int mYear;
    int mMonth;

    public BaseMonthView(Context context) {
        super(context);
    }

    void initMonth(int year, int month, int weekStart) {
        mYear = year;
        mMonth = month;
        mItems.clear();
        int first = CalendarUtil.weekStartDay(CalendarUtil.toEpochDay(year, month, 1), weekStart);
        for (int i = 0; i < 42; i++) {
            Calendar calendar = Calendar.ofEpochDay(first + i);
            calendar.currentMonth = calendar.getYear() == year && calendar.getMonth() == month;
            mItems.add(calendar);
        }
        invalidate();
    }

    @Override
    int lineCount() {
        return 6;
    }
}
