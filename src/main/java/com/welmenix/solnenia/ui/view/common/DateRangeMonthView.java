package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.RangeMonthView;
import com.haibin.calendarview.b_2;
import com.solnenia.commonutil.DensityUtil;

/**
 * Month view that draws selected date ranges as circles joined by bars.
 */
public class DateRangeMonthView extends RangeMonthView {

    private int circleRadius;

    public DateRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void h() {
        // Example: p=100, q=120 and 4dp=8px give min 100, half 50, radius 42.
        circleRadius = Math.min(p, q) / 2 - DensityUtil.dp2px(getContext(), 4f);
    }

    @Override
    protected void z(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {

    }

    @Override
    protected boolean A(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isLeftSide, boolean isRightSide) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        // 相邻日期同在区间内时，用矩形把圆连到该侧格子边缘
        if (isLeftSide) {
            if (isRightSide) {
                // Both neighbours are in the range: a bar from x to x+q and no circle.
                canvas.drawRect(x, cy - circleRadius, x + q, cy + circleRadius, hasScheme ? h : i);
            } else {
                // Only isLeftSide: a bar from the left edge to the centre, plus the circle.
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, hasScheme ? h : i);
                canvas.drawCircle(cx, cy, circleRadius, hasScheme ? h : i);
            }
        } else {
            if (isRightSide) {
                // Only isRightSide: a bar from the centre to x+q; the circle below is drawn either
                // way.
                canvas.drawRect(cx, cy - circleRadius, x + q, cy + circleRadius, hasScheme ? h : i);
            }
            canvas.drawCircle(cx, cy, circleRadius, hasScheme ? h : i);
        }

        return false;
    }

    @Override
    protected void B(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + r;
        int cx = x + q / 2;
        boolean isInRange = d(calendar);
        // Text paint precedence: selected, then hasScheme, then d(calendar) choosing between b and
        // c.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.j()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.j()), cx, baselineY, j);
        } else {
            canvas.drawText(String.valueOf(calendar.j()), cx, baselineY, isInRange ? b : c);
        }
    }
}
