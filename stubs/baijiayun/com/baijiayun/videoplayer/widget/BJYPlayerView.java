// Stand-in for Baijiayun's player view (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain, empty view: the stand-in player renders nothing into it. */
public class BJYPlayerView extends FrameLayout {

    public BJYPlayerView(Context context) {
        super(context);
    }

    public BJYPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BJYPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
