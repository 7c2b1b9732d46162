package com.baijiayun.livecore.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for the Baijiayun live SDK's display helpers (outside code, not served): dp and sp to pixels.
 */
public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
