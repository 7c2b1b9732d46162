package com.solnenia.commonutil;

import android.view.View;

/**
 * Hit tests for touch points given in window coordinates, as an activity's dispatchTouchEvent
 * or a touch listener on a window's root view receives them.
 */
public class ViewUtil {

    public static boolean isTouchInView(View view, float x, float y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    public static boolean isTouchInside(View view, float x, float y) {
        return isTouchInView(view, x, y);
    }
}
