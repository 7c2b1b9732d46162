package com.welmenix.solnenia.ui.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.b_2;
import com.solnenia.commonutil.DensityUtil;

/**
 * Month cell that draws a rounded rectangle under the day number and, when a scheme is present, a
 * second line of text below it.
 */
public class LiveCalendarMonthView extends MonthView {
    private int radius;

    public LiveCalendarMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, j);
    }

    @Override
    protected void h() {
        // Corner radius of 4dp, used for both x and y radii in x().
        radius = DensityUtil.dp2px(getContext(), 4.0F);
    }

    @Override
    protected void w(Canvas canvas, b_2 calendar, int x, int y) {
    }

    @Override
    protected boolean x(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {
        canvas.drawRoundRect(x, y, x + q, y + p, radius, radius, i);
        return false;
    }

    @Override
    protected void y(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Both lines are centred on x + q / 2, offset by a sixth of p around y + r; with p of 60
        // the day number sits 10 px above and the scheme text 10 px below.
        int _x = x + q / 2;
        int _y = y - p / 6;
        canvas.drawText(String.valueOf(calendar.j()), _x, _y + r, isSelected ? k : l);
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.q()), _x, r + y + p / 6, isSelected ? e : m);
        }
    }
}
