// Stand-in for Baijiayun's player factory (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.listeners.OnBufferUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the player. The player built here has no video engine: it keeps what it is given,
 * plays nothing, reports nothing, and stays at position 0, duration 0, not playing.
 */
public class VideoPlayerFactory {

    /**
     * No instances: the player comes only from Builder.build().
     */
    private VideoPlayerFactory() {
    }

    public static class Builder {
        private Context context;
        private boolean supportLooping;
        private boolean supportBackgroundAudio;
        private boolean supportBreakPointPlay;
        private final List<VideoDefinition> preferredDefinitions = new ArrayList<>();
        private Lifecycle lifecycle;

        public Builder() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSupportLooping(boolean supportLooping) {
            this.supportLooping = supportLooping;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean supportBackgroundAudio) {
            this.supportBackgroundAudio = supportBackgroundAudio;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean supportBreakPointPlay) {
            this.supportBreakPointPlay = supportBreakPointPlay;
            return this;
        }

        public Builder setPreferredDefinitions(List<VideoDefinition> definitions) {
            preferredDefinitions.clear();
            if (definitions != null) {
                preferredDefinitions.addAll(definitions);
            }
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        /**
         * The setters store their values, but build never reads any of them and returns a new
         * SilentPlayer on each call; the SDK builder's player uses these settings.
         */
        public IBJYVideoPlayer build() {
            return new SilentPlayer();
        }
    }

    /** The engine-less player handed out by Builder.build(). */
    private static final class SilentPlayer implements IBJYVideoPlayer {
        private final VideoItem videoItem = new VideoItem();
        private final List<OnPlayerStatusChangeListener> statusListeners = new ArrayList<>();
        private final List<OnBufferingListener> bufferingListeners = new ArrayList<>();
        private final List<OnBufferUpdateListener> bufferUpdateListeners = new ArrayList<>();
        private final List<OnPlayerErrorListener> errorListeners = new ArrayList<>();
        private OnTokenInvalidListener tokenInvalidListener;
        private BJYPlayerView playerView;
        private String userName;
        private String userIdentity;
        private float playRate = 1.0f;

        @Override public void bindPlayerView(BJYPlayerView view) { this.playerView = view; }

        /**
         * Only the id is kept and the token is dropped, so getVideoInfo reports this id with a
         * null definition and an empty definition list; the SDK player would open the stream and
         * fill them.
         */
        @Override public void setupOnlineVideoWithId(long videoId, String token) { videoItem.setVideoId(videoId); }

        @Override public void setUserInfo(String userName, String userIdentity) {
            this.userName = userName;
            this.userIdentity = userIdentity;
        }

        @Override public void play() { }

        @Override public void pause() { }

        @Override public void stop() { }

        @Override public void release() {
            statusListeners.clear();
            bufferingListeners.clear();
            bufferUpdateListeners.clear();
            errorListeners.clear();
            tokenInvalidListener = null;
            playerView = null;
        }

        @Override public void seek(int position) { }

        @Override public boolean isPlaying() { return false; }

        @Override public int getCurrentPosition() { return 0; }

        @Override public int getDuration() { return 0; }

        @Override public float getPlayRate() { return playRate; }

        @Override public void setPlayRate(float rate) { this.playRate = rate; }

        /**
         * Ignored here, so the definition in getVideoInfo stays null; the SDK player switches the
         * stream to the given definition.
         */
        @Override public void changeDefinition(VideoDefinition definition) { }

        @Override public VideoItem getVideoInfo() { return videoItem; }

        @Override public void setOnTokenInvalidListener(OnTokenInvalidListener l) { this.tokenInvalidListener = l; }

        /**
         * The listeners added here are stored but never called, because this player has no events
         * to report; the SDK player calls them on status, buffering and error changes.
         */
        @Override public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener l) { if (l != null) statusListeners.add(l); }

        @Override public void addOnBufferingListener(OnBufferingListener l) { if (l != null) bufferingListeners.add(l); }

        @Override public void addOnBufferUpdateListener(OnBufferUpdateListener l) { if (l != null) bufferUpdateListeners.add(l); }

        @Override public void addOnPlayerErrorListener(OnPlayerErrorListener l) { if (l != null) errorListeners.add(l); }
    }
}
