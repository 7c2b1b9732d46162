package com.welmenix.solnenia.ui.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;
import com.solnenia.commonutil.DensityUtil;

/**
 * Month cell that draws a rounded rectangle under the day number and, when a scheme is present, a
 * second line of text below it.
 */
public class LiveCalendarMonthView extends MonthView {
    private int radius;

    public LiveCalendarMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeTextPaint);
    }

    @Override
    protected void onPreviewHook() {
        // Corner radius of 4dp, used for both x and y radii in drawRoundRect.
        radius = DensityUtil.dp2px(getContext(), 4.0F);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, radius, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Both lines are centred on x + mItemWidth / 2, offset by a sixth of mItemHeight around
        // y + mTextBaseLine; with mItemHeight of 60
        // the day number sits 10 px above and the scheme text 10 px below.
        int _x = x + mItemWidth / 2;
        int _y = y - mItemHeight / 6;
        canvas.drawText(String.valueOf(calendar.getDay()), _x, _y + mTextBaseLine, isSelected ? mSelectTextPaint : mCurDayTextPaint);
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getScheme()), _x, mTextBaseLine + y + mItemHeight / 6, isSelected ? mSelectedLunarTextPaint : mCurDayLunarTextPaint);
        }
    }
}
