package com.solnenia.faceplatformui;

import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;

/** Lets the liveness strategy set the action that the hint animation shows, and stop or reset it. */
class LivenessViewCallback implements ILivenessViewCallback {

    private final FaceLivenessActivity activity;

    LivenessViewCallback(FaceLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setCurrentLiveType(LivenessTypeEnum liveType) {
        activity.livenessType = liveType;
    }

    @Override
    public void viewReset() {
        activity.roundView.updateProgress(0, activity.faceConfig.getLivenessTypeList().size());
    }

    @Override
    public void animStop() {
        activity.stopAnimation();
    }
}
