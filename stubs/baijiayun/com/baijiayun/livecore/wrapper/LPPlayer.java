package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.models.LPRemoteStreamStats;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import io.reactivex.Flowable;

/**
 * Stand-in for the Baijiayun live SDK's remote stream player (outside code, not served): it plays nothing.
 */
public interface LPPlayer {
    void playAVClose(String mediaId);

    void playAudio(String mediaId);

    void playVideo(String mediaId, LPVideoView view);

    Flowable<LPRemoteStreamStats> getObservableOfDownLinkLossRate();
}
