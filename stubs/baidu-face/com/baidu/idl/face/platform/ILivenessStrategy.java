// Stand-in for Baidu's face detection/liveness SDK (com.baidu.idl.face.platform; not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

import android.graphics.Rect;

import java.util.List;

/** Liveness check over camera preview frames. */
public interface ILivenessStrategy {

    void setPreviewDegree(int degree);

    void setLivenessStrategySoundEnable(boolean enable);

    void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback);

    void livenessStrategy(byte[] imageData);

    void reset();
}
