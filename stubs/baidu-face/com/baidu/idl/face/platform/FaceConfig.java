// Stand-in for Baidu's face detection/liveness SDK (com.baidu.idl.face.platform; not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/** Detection settings: liveness actions, sound, quality thresholds and time limits. */
public class FaceConfig {

    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom;
    private boolean sound = true;
    private long timeDetectModule = 15000L;
    private long timeLivenessCourse = 15000L;
    private float blurnessValue = 0.5f;
    private float brightnessValue = 40f;
    private float occlusionValue = 0.5f;
    private int headPitchValue = 10;
    private int headYawValue = 10;
    private int headRollValue = 10;
    private int minFaceSize = 200;
    private float notFaceValue = 0.6f;
    private int cropFaceValue = 400;
    private boolean checkFaceQuality = true;

    public List<LivenessTypeEnum> getLivenessTypeList() { return livenessTypeList; }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        this.livenessTypeList = list == null ? new ArrayList<LivenessTypeEnum>() : list;
    }

    public boolean isLivenessRandom() { return livenessRandom; }

    public void setLivenessRandom(boolean livenessRandom) { this.livenessRandom = livenessRandom; }

    public boolean isSound() { return sound; }

    public void setSound(boolean sound) { this.sound = sound; }

    /** Milliseconds a detection may run before it reports DetectRemindCodeTimeout. */
    public long getTimeDetectModule() { return timeDetectModule; }

    public void setTimeDetectModule(long millis) { this.timeDetectModule = millis; }

    /** Milliseconds a liveness check may run before it reports DetectRemindCodeTimeout. */
    public long getTimeLivenessCourse() { return timeLivenessCourse; }

    public void setTimeLivenessCourse(long millis) { this.timeLivenessCourse = millis; }

    public float getBlurnessValue() { return blurnessValue; }

    public void setBlurnessValue(float v) { this.blurnessValue = v; }

    public float getBrightnessValue() { return brightnessValue; }

    public void setBrightnessValue(float v) { this.brightnessValue = v; }

    public float getOcclusionValue() { return occlusionValue; }

    public void setOcclusionValue(float v) { this.occlusionValue = v; }

    public int getHeadPitchValue() { return headPitchValue; }

    public void setHeadPitchValue(int v) { this.headPitchValue = v; }

    public int getHeadYawValue() { return headYawValue; }

    public void setHeadYawValue(int v) { this.headYawValue = v; }

    public int getHeadRollValue() { return headRollValue; }

    public void setHeadRollValue(int v) { this.headRollValue = v; }

    public int getMinFaceSize() { return minFaceSize; }

    public void setMinFaceSize(int v) { this.minFaceSize = v; }

    public float getNotFaceValue() { return notFaceValue; }

    public void setNotFaceValue(float v) { this.notFaceValue = v; }

    public int getCropFaceValue() { return cropFaceValue; }

    public void setCropFaceValue(int v) { this.cropFaceValue = v; }

    public boolean isCheckFaceQuality() { return checkFaceQuality; }

    public void setCheckFaceQuality(boolean v) { this.checkFaceQuality = v; }
}
