package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.Calendar;

public class StudyCentreLiveCalendarWeekView extends WeekView {
    /**
     * Sunday is first. The modulo keeps any non-negative getWeek() inside the array, e.g. 8 maps to 周一.
     */
    private final String[] weekNames = new String[]{
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"
    };

    public StudyCentreLiveCalendarWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int _x = x + mItemWidth / 2;
        // The number is raised by mItemHeight / 6 and the week name lowered by mItemHeight / 8
        // relative to mTextBaseLine; with mItemHeight 48 that is 8 px up and 6 px down.
        int _y = -mItemHeight / 6;
        canvas.drawText(String.valueOf(calendar.getDay()), _x, _y + mTextBaseLine, mCurDayTextPaint);
        canvas.drawText(weekNames[calendar.getWeek() % weekNames.length], _x, mItemHeight / 8 + mTextBaseLine, mCurDayLunarTextPaint);
    }
}
