// Stand-in for Polyv's VOD SDK marquee view (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain, empty view: the stand-in draws no running text. */
public class PolyvMarqueeView extends FrameLayout {

    private PolyvMarqueeItem item;

    public PolyvMarqueeView(Context context) {
        super(context);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarqueeItem(PolyvMarqueeItem item) {
        this.item = item;
    }

    public PolyvMarqueeItem getMarqueeItem() {
        return item;
    }
}
