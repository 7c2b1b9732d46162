package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.models.LPLocalStreamStats;

import io.reactivex.Flowable;

/**
 * Stand-in for the Baijiayun live SDK's local publisher (outside code, not served): no device is there.
 */
public interface LPRecorder {
    boolean isVideoAttached();

    boolean isAudioAttached();

    Flowable<LPLocalStreamStats> getObservableOfUpPacketLossRate();
}
