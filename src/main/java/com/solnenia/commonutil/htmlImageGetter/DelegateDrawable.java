/*
 * Stands in for an image that is not loaded yet. Draw, alpha and colour filter calls go to the
 * inner drawable once one is set and do nothing before that. Invalidate and schedule requests from
 * the inner drawable are passed up to this wrapper's own callback when it has one.
 */
package com.solnenia.commonutil.htmlImageGetter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class DelegateDrawable extends Drawable implements Drawable.Callback {

    private Drawable drawable;

    /**
     * The argument must not be null. The old inner drawable is detached first, so its later
     * invalidations no longer reach this wrapper.
     */
    public void setDrawable(Drawable drawable) {
        if  (this.drawable != null) {
            this.drawable.setCallback(null);
        }
        drawable.setCallback(this);
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : 0;
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        if (getCallback() != null) {
            getCallback().invalidateDrawable(who);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (getCallback() != null) {
            getCallback().scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (getCallback() != null) {
            getCallback().unscheduleDrawable(who, what);
        }
    }
}
