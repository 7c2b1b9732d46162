package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LPConstants;

/**
 * Stand-in for the Baijiayun live SDK's video view (outside code, not served): an empty view; no video is rendered.
 */
public class LPVideoView extends FrameLayout {
    public LPVideoView(Context context) {
        super(context);
    }

    public LPVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(LPConstants.LPAspectRatio aspectRatio) {
    }
}
