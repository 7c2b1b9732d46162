/*
 * Hosts a content view in a window of its own, added straight to the WindowManager so it floats
 * over other screens. show builds top-start window params at the given size and offset, then
 * either adds the window or, once added, only updates its layout; dismiss removes it. The added
 * flag is the state both share, so addView and removeView each run once per show/dismiss cycle.
 */
package com.baijiayun.liveuibase.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A small window over other apps (picture in picture) that holds the given content: show places it, dismiss takes
 * it away. Needs the overlay permission.
 */
public class FloatingView extends FrameLayout {
    private final WindowManager windowManager;
    /**
     * True from the addView in show until the removeView in dismiss; it decides between adding and
     * updating.
     */
    private boolean added;

    public FloatingView(Context context, View content) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void show(int width, int height, int x, int y) {
        // Uses the overlay window type from Android O on and the phone type below it; the window
        // is not focusable, so key input stays with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        if (added) {
            windowManager.updateViewLayout(this, params);
        } else {
            windowManager.addView(this, params);
            added = true;
        }
    }

    public void dismiss() {
        if (added) {
            windowManager.removeView(this);
            added = false;
        }
    }
}
