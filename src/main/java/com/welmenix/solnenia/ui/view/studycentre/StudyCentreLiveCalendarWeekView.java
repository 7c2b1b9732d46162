package com.welmenix.solnenia.ui.view.studycentre;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.b_2;

public class StudyCentreLiveCalendarWeekView extends WeekView {
    /**
     * Sunday is first. The modulo keeps any non-negative x() inside the array, e.g. 8 maps to 周一.
     */
    private final String[] weekNames = new String[]{
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"
    };

    public StudyCentreLiveCalendarWeekView(Context context) {
        super(context);
    }

    @Override
    protected void w(Canvas canvas, b_2 calendar, int x) {
    }

    @Override
    protected boolean x(Canvas canvas, b_2 calendar, int x, boolean hasScheme) {
        canvas.drawRect(x, 0, x + q, p, i);
        return false;
    }

    @Override
    protected void y(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelected) {
        int _x = x + q / 2;
        // The number is raised by p / 6 and the week name lowered by p / 8 relative to r; with p
        // 48 that is 8 px up and 6 px down.
        int _y = -p / 6;
        canvas.drawText(String.valueOf(calendar.j()), _x, _y + r, l);
        canvas.drawText(weekNames[calendar.x() % weekNames.length], _x, p / 8 + r, m);
    }
}
