package org.jaltavia.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the BRTC (Vloud) RTC engine's video view (outside code, not served): an empty view; no video is
 * rendered.
 */
public class BRTCVideoView extends FrameLayout {
    public BRTCVideoView(Context context) {
        super(context);
    }

    public BRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
