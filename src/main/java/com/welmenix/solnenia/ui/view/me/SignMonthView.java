package com.welmenix.solnenia.ui.view.me;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;
import com.solnenia.commonutil.DensityUtil;

public class SignMonthView extends MonthView {
    private int radius;

    public SignMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeTextPaint);
    }

    @Override
    protected void onPreviewHook() {
        // Half the smaller of mItemHeight and mItemWidth, minus 4dp; with 100, 120 and 4dp as 12 px this gives
        // 38. It turns negative once half of the smaller value is below 4dp.
        radius = Math.min(mItemHeight, mItemWidth) / 2 - DensityUtil.dp2px(getContext(), 4.0F);

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The circle is centred in the area spanned by mItemWidth and mItemHeight from (x, y).
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Returns true without drawing anything.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // The paint depends only on hasScheme; isSelected is not used here.
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        }
    }
}
