package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.models.LPRemoteStreamStats;

import io.reactivex.Flowable;

/**
 * Stand-in for the Baijiayun live SDK's remote stream player (outside code, not served): it plays nothing.
 */
public interface LPPlayer {
    void playAVClose(String mediaId);

    void playAudio(String mediaId);

    Flowable<LPRemoteStreamStats> getObservableOfDownLinkLossRate();
}
