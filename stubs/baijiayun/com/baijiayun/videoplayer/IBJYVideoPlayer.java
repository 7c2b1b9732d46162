// Stand-in for Baijiayun's player interface (not served by any registry): only the members this app calls.
package com.baijiayun.videoplayer;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.listeners.OnBufferUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

/** The player API the app drives. Positions and durations are in seconds. */
public interface IBJYVideoPlayer {

    void bindPlayerView(BJYPlayerView playerView);

    void setupOnlineVideoWithId(long videoId, String token);

    void setUserInfo(String userName, String userIdentity);

    void play();

    void pause();

    void stop();

    void release();

    void seek(int position);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    float getPlayRate();

    void setPlayRate(float rate);

    void changeDefinition(VideoDefinition definition);

    VideoItem getVideoInfo();

    void setOnTokenInvalidListener(OnTokenInvalidListener listener);

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void addOnBufferingListener(OnBufferingListener listener);

    void addOnBufferUpdateListener(OnBufferUpdateListener listener);

    void addOnPlayerErrorListener(OnPlayerErrorListener listener);
}
