package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPError;
import com.baijiayun.livecore.models.LPLocalStreamStats;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * Stand-in for the Baijiayun live SDK's local publisher (outside code, not served): no device is there.
 */
public interface LPRecorder {
    boolean isVideoAttached();

    boolean isAudioAttached();

    Flowable<LPLocalStreamStats> getObservableOfUpPacketLossRate();

    Observable<Boolean> getObservableOfCameraOn();

    boolean isPublishing();

    void publish();

    /** true: the front camera */
    boolean getCameraOrientation();

    void switchCamera();

    LPConstants.LPResolutionType getMaxVideoDefinition();

    LPConstants.LPResolutionType getVideoDefinition();

    /** null when the definition is set, else why not */
    LPError setCaptureVideoDefinition(LPConstants.LPResolutionType definition);
}
