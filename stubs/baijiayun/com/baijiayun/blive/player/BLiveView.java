package com.baijiayun.blive.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baijiayun BLive SDK's mixed-stream player view (outside code, not served): it plays nothing.
 */
public class BLiveView extends FrameLayout {
    public BLiveView(Context context) {
        super(context);
    }

    public BLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
