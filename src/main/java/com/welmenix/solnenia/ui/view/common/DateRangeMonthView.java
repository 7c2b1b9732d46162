package com.welmenix.solnenia.ui.view.common;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.RangeMonthView;
import com.haibin.calendarview.Calendar;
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
    protected void onPreviewHook() {
        // Example: mItemHeight=100, mItemWidth=120 and 4dp=8px give min 100, half 50, radius 42.
        circleRadius = Math.min(mItemHeight, mItemWidth) / 2 - DensityUtil.dp2px(getContext(), 4f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isLeftSide, boolean isRightSide) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // 相邻日期同在区间内时，用矩形把圆连到该侧格子边缘
        if (isLeftSide) {
            if (isRightSide) {
                // Both neighbours are in the range: a bar from x to x+mItemWidth and no circle.
                canvas.drawRect(x, cy - circleRadius, x + mItemWidth, cy + circleRadius, hasScheme ? mSchemePaint : mSelectedPaint);
            } else {
                // Only isLeftSide: a bar from the left edge to the centre, plus the circle.
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, hasScheme ? mSchemePaint : mSelectedPaint);
                canvas.drawCircle(cx, cy, circleRadius, hasScheme ? mSchemePaint : mSelectedPaint);
            }
        } else {
            if (isRightSide) {
                // Only isRightSide: a bar from the centre to x+mItemWidth; the circle below is drawn either
                // way.
                canvas.drawRect(cx, cy - circleRadius, x + mItemWidth, cy + circleRadius, hasScheme ? mSchemePaint : mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, circleRadius, hasScheme ? mSchemePaint : mSelectedPaint);
        }

        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        // Text paint precedence: selected, then hasScheme, then isInRange(calendar) choosing between
        // mCurMonthTextPaint and mOtherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
