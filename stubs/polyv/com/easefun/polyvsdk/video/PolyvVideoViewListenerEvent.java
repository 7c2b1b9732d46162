// Stand-in for Polyv's VOD player listener base view (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnBufferingUpdateListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;

/**
 * Holds the listeners the app registers on the player view. The stand-in player has no engine,
 * so none of them is ever called.
 */
public abstract class PolyvVideoViewListenerEvent extends FrameLayout {

    protected IPolyvOnPreparedListener2 onPreparedListener;
    protected IPolyvOnInfoListener2 onInfoListener;
    protected IPolyvOnBufferingUpdateListener onBufferingUpdateListener;
    protected IPolyvOnPlayPauseListener onPlayPauseListener;
    protected IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    protected IPolyvOnAdvertisementCountDownListener onAdvertisementCountDownListener;
    protected IPolyvOnAdvertisementEventListener2 onAdvertisementEventListener;

    public PolyvVideoViewListenerEvent(Context context) {
        super(context);
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        this.onPreparedListener = l;
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 l) {
        this.onInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IPolyvOnBufferingUpdateListener l) {
        this.onBufferingUpdateListener = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        this.onPlayPauseListener = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        this.onVideoPlayErrorListener = l;
    }

    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener l) {
        this.onAdvertisementCountDownListener = l;
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 l) {
        this.onAdvertisementEventListener = l;
    }

    /** Drops every registered listener. */
    protected void clearListeners() {
        onPreparedListener = null;
        onInfoListener = null;
        onBufferingUpdateListener = null;
        onPlayPauseListener = null;
        onVideoPlayErrorListener = null;
        onAdvertisementCountDownListener = null;
        onAdvertisementEventListener = null;
    }
}
