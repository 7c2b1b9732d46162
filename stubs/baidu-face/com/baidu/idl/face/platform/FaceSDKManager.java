// Stand-in for Baidu's face detection/liveness SDK (com.baidu.idl.face.platform; not served by any registry): only the members this app calls.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

/**
 * The face engine (native models and licence) is not part of this build. initialize reports a
 * failure, and the strategies handed out never recognise a face: on the first frame they report
 * DetectRemindCodeNoFaceDetected, and once the configured time is up DetectRemindCodeTimeout.
 * OK is never reported and no image is ever returned.
 */
public class FaceSDKManager {

    /** Error code given to IInitCallback.initFailure: engine not present. */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = -1;

    static final String MSG_NO_FACE = "未检测到人脸";
    static final String MSG_TIMEOUT = "人脸识别服务不可用";

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (callback != null) {
            callback.initFailure(ERROR_ENGINE_NOT_AVAILABLE, "face engine not available in this build");
        }
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        this.faceConfig = config == null ? new FaceConfig() : config;
    }

    public IDetectStrategy getDetectStrategyModule() {
        return new NoFaceDetect(faceConfig.getTimeDetectModule());
    }

    public ILivenessStrategy getLivenessStrategyModule(ILivenessViewCallback viewCallback) {
        return new NoFaceLiveness(faceConfig.getTimeLivenessCourse());
    }

    /** Tracks the first frame and the time limit; says which status (if any) is due now. */
    private static final class Clock {
        private final long limitMillis;
        private long startedAt = -1;
        private boolean timedOut;

        Clock(long limitMillis) {
            this.limitMillis = limitMillis;
        }

        /** Null when nothing new is to be reported for this frame. */
        FaceStatusNewEnum onFrame() {
            long now = SystemClock.elapsedRealtime();
            if (startedAt < 0) {
                startedAt = now;
                return FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
            }
            if (!timedOut && now - startedAt >= limitMillis) {
                timedOut = true;
                return FaceStatusNewEnum.DetectRemindCodeTimeout;
            }
            return null;
        }

        void reset() {
            startedAt = -1;
            timedOut = false;
        }
    }

    private static String messageFor(FaceStatusNewEnum status) {
        return status == FaceStatusNewEnum.DetectRemindCodeTimeout ? MSG_TIMEOUT : MSG_NO_FACE;
    }

    private static final class NoFaceDetect implements IDetectStrategy {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Clock clock;
        private IDetectStrategyCallback callback;

        NoFaceDetect(long limitMillis) {
            this.clock = new Clock(limitMillis);
        }

        @Override public void setPreviewDegree(int degree) { }

        @Override public void setDetectStrategySoundEnable(boolean enable) { }

        @Override
        public void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void detectStrategy(byte[] imageData) {
            final FaceStatusNewEnum status = clock.onFrame();
            final IDetectStrategyCallback cb = callback;
            if (status != null && cb != null) {
                main.post(() -> cb.onDetectCompletion(status, messageFor(status), null, null));
            }
        }

        @Override
        public void reset() {
            clock.reset();
            main.removeCallbacksAndMessages(null);
        }
    }

    private static final class NoFaceLiveness implements ILivenessStrategy {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Clock clock;
        private ILivenessStrategyCallback callback;

        NoFaceLiveness(long limitMillis) {
            this.clock = new Clock(limitMillis);
        }

        @Override public void setPreviewDegree(int degree) { }

        @Override public void setLivenessStrategySoundEnable(boolean enable) { }

        @Override
        public void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void livenessStrategy(byte[] imageData) {
            final FaceStatusNewEnum status = clock.onFrame();
            final ILivenessStrategyCallback cb = callback;
            if (status != null && cb != null) {
                main.post(() -> cb.onLivenessCompletion(status, messageFor(status), null, null, 0));
            }
        }

        @Override
        public void reset() {
            clock.reset();
            main.removeCallbacksAndMessages(null);
        }
    }
}
