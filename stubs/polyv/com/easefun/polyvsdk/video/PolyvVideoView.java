// Stand-in for Polyv's VOD player view (not served by any registry): only the members this app calls.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

/**
 * A plain, empty view with no video engine: it keeps the options and the video id it is given,
 * plays nothing, reports nothing, and its position, duration and playing state stay at zero/false.
 */
public class PolyvVideoView extends PolyvVideoViewListenerEvent {

    private String vid;
    private int bitRate = PolyvBitRate.ziDong.getNum();
    private float speed = 1.0f;
    private boolean openAd, openTeaser, openQuestion, openSRT, openPreload, openMarquee;
    private int preloadSeconds;
    private boolean autoContinue;
    private boolean needGestureDetector = true;
    private PolyvAuxiliaryVideoView auxiliaryVideoView;
    private PolyvMarqueeView marqueeView;
    private PolyvMarqueeItem marqueeItem;

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOpenAd(boolean open) { this.openAd = open; }

    public void setOpenTeaser(boolean open) { this.openTeaser = open; }

    public void setOpenQuestion(boolean open) { this.openQuestion = open; }

    public void setOpenSRT(boolean open) { this.openSRT = open; }

    public void setOpenPreload(boolean open, int seconds) {
        this.openPreload = open;
        this.preloadSeconds = seconds;
    }

    public void setOpenMarquee(boolean open) { this.openMarquee = open; }

    public void setAutoContinue(boolean autoContinue) { this.autoContinue = autoContinue; }

    public void setNeedGestureDetector(boolean need) { this.needGestureDetector = need; }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView view) { this.auxiliaryVideoView = view; }

    public void setMarqueeView(PolyvMarqueeView view, PolyvMarqueeItem item) {
        this.marqueeView = view;
        this.marqueeItem = item;
        if (view != null) {
            view.setMarqueeItem(item);
        }
    }

    /** Remembers the video; no playback starts because there is no engine. */
    public void setVid(String vid, int bitRate) {
        this.vid = vid;
        this.bitRate = bitRate;
    }

    public String getCurrentVid() {
        return vid;
    }

    /** Returns false: with nothing loaded there is no stream to switch. */
    public boolean changeBitRate(int bitRate) {
        return false;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void start() {
    }

    public void pause() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void seekTo(int msec) {
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void onActivityStop() {
    }

    public void onActivityResume() {
    }

    /** Forgets the loaded video. */
    public void release() {
        vid = null;
    }

    /** Forgets the video and every listener. */
    public void destroy() {
        release();
        clearListeners();
        auxiliaryVideoView = null;
        marqueeView = null;
        marqueeItem = null;
    }
}
