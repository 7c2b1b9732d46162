package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.annotation.RequiresApi;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.utils.LogUtil;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;

public class VloudRTC extends ABRTC {

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON reason) {
        LogUtil.i(TAG,"leaveRoom, reason:" +reason);
        Logging.report(Logging.Severity.LS_INFO, LOG_REPORT_TAG, "leave room: " + reason);
        unInitStatisticsReporter();
        // The floating window and media service are only torn down if a screen capture object
        // exists.
        if (null != screenCapture) {
            screenCapture.hideFloatingWindow();
            // The service is only started on Android 10 and above (see startScreenCapture), so it
            // is only stopped there too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.stopService(new Intent(context, MediaService.class));
            }
        }
        if (handler != null && handlerThread != null && handlerThread.isAlive()) {
            // quitSafely() lets messages already queued, including this _leaveRoom, run before the
            // looper stops. A plain quit() could drop the exit.
            handler.post(this::_leaveRoom);
            if (handlerThread != null) {
                handlerThread.quitSafely();
                try {
                    // Waits at most 2 seconds for the worker to finish. After that, leaving goes
                    // ahead even if the thread is still running.
                    handlerThread.join(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag so callers further up can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                }
                // Clearing both fields makes any later posting call see a dead worker and do
                // nothing.
                handlerThread = null;
                handler = null;
            }
        }
    }

    private void reportError(int errorCode) {
        // The message is empty and no extra info is sent.
        reportError(errorCode, "");
    }

    private void reportError(int errorCode, String message) {
        getEventHandler().onError(errorCode, message, null);
    }

    private void reportError(int errorCode, String message, Bundle extInfo) {
        getEventHandler().onError(errorCode, message, extInfo);
    }

    @Override
    public void switchCamera() {
        // If the worker thread is gone, for example after leaveRoom, the request is dropped
        // silently.
        if (handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(this::_switchCamera);
        }
    }

    /**
     * Returns 0 when the camera already faces the requested way. Returns 1 when a switch was
     * posted, but the switch runs later and is skipped if the worker is not alive.
     */
    public int switchCamera(boolean frontCamera) {
        if (isFrontCamera() == frontCamera) {
            LogUtil.w(TAG, "Want to switch camera facing but current facing is already is it");
            return 0;
        }
        switchCamera();
        return 1;
    }

    @Override
    public void muteRemoteVideoStream(String userId, int streamType, boolean mute) {
        muteRemoteVideoStreamByType(streamType, userId, mute);
    }

    @Override
    public void muteRemoteVideoStream(String userId, boolean mute) {
        // Without a stream type, the big stream is muted.
        muteRemoteVideoStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.ordinal(), userId, mute);
    }

    @Override
    public void startScreenCapture(int type,BRTCVideoView videoView,BRTCSendVideoConfig encConfig,BRTCScreenShareConfig roomConfig) {
        // screenView is only replaced when the view passes the type check. Otherwise the earlier
        // view stays.
        if (checkVideoViewType(videoView)) {
            screenView = videoView;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.startService(new Intent(context, MediaService.class));
        }
        // Without a capture object nothing else happens, though on Android 10+ the service has
        // already been started.
        if (screenCapture == null) {
            return;
        }
        // Orientation tracking is turned off while the screen is being shared.
        orientationEventListener.disable();
        // A null encoder config keeps the previous screenConfig.
        if (encConfig != null) {
            this.screenConfig = encConfig;
        }
        // roomConfig must not be null; it is read without a check.
        if (roomConfig.floatingView != null) {
            screenCapture.showFloatingWindow(roomConfig.floatingView);
        }
        // The stream type is stored before capture starts, so it is already set when start() runs.
        this.ScreenType = BRTCDef.BRTCVideoStreamType.fromInt(type);
        if (screenCapture.start() == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
            // Only the unsupported-OS result is reported as an error. Other start results are
            // ignored here.
            reportError(-1309);
        }
    }

    @Override
    @Deprecated
    // 已经废弃
    public void startScreenCapture(BRTCSendVideoConfig encConfig, BRTCScreenShareConfig roomConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.startService(new Intent(context, MediaService.class));
        }
        if (screenCapture == null) {
            return;
        }
        orientationEventListener.disable();
        if (encConfig != null) {
            this.screenConfig = encConfig;
        }
        if (roomConfig.floatingView != null) {
            screenCapture.showFloatingWindow(roomConfig.floatingView);
        }
        if (screenCapture.start() == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
            reportError(-1309);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void leaveRoom() {
        // A call without a reason counts as an active, user-requested exit.
        leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE);
    }

    private final Map<String, BRTCVloudStreamWrapper> remoteUsers = new ConcurrentHashMap<>();
    private final BRTCVloudStreamCanvas brtcVloudStreamCanvas = new BRTCVloudStreamCanvas();
    private final String[] nativeTagBlacklist;
    private int mVideoBitmapFps;
    private boolean isStartLocalAudio;
    private boolean isPublished;
    private String comments;
    private Handler screenShareHandler;
    private HandlerThread screenShareThread;
    private boolean enableNativeLog;
    private static final int AUDIO_LEVEL_INTERVAL_MS = 100;
    private static final int STATISTICS_DELAY = 2000;
    private int audioVolumeIntervalMs;
    private boolean enableVideoColored;
    private boolean isPaging;
    private int roomType = BRTCInternalParams.BRTCRoomType.NORMAL.ordinal();
    private boolean inRoom;
    private boolean isRoomErroring;
    private Boolean isFrontCamera;
    private long roomEnterTime;
    private boolean silence = false;
    private Bitmap mVideoBitmap;
    private List<BRTCVideoView> oldCanvasList;
    private BRTCStream oldBRTCStream;
    private boolean printStatsReport;
    private Boolean isCameraPreview;
    private VloudClient client;
    private int configuredAudioAttribute;
    private BRTCDef.BRTCSystemVolumeType configuredSystemVolumeType;
    private boolean isAudioAllMute;
    private boolean isVideoAllMute;
    private boolean isVolumeSeted;
    private long reportVolumeTs;
    private final ConcurrentHashMap<String, Integer> uidToVolumeState;
    private JoinConfig config;
    /**
     * Limit on camera recovery attempts, used together with CAMERA_EXCEPTION_RETRY_TIME_INTERVAL,
     * which is in milliseconds.
     */
    private static final int CAMERA_EXCEPTION_RETRY_COUNT = 10;
    private int cameraErrorRecoveryCount;
    private int cameraFreezedRetryCount;
    private boolean enableAudioVolume;
    private BRTCVideoView cameraView;
    private BRTCVideoView screenView;
    private BRTCScreenCapture screenCapture;
    private ScreenCapturerAndroid screenCapturerAndroid;
    private CameraCaptureWrapper cameraCaptureWrapper;
    private String cameraEnumType;
    private boolean cameraToTexture;
    private LocalStreamWrapper localStreams;
    private final CameraCaptureWrapper.CameraDeviceEventListener cameraDeviceEventListener;

    private final BRTCAudioFrameListener audioFrameListener;
    private final BRTCVideoFrameListener videoFrameListener = new BRTCVideoFrameListener();
    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
    private BRTCSendVideoConfig smallVideoConfig;
    private BRTCSendVideoConfig screenConfig = new BRTCSendVideoConfig();
    private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
    private BRTCSendVideoConfig.VideoCodec chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
    private InternalConstant.BRTC_VIDEO_MIRROR_MODE mVideoRenderMirror = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
    private DisplayOrientationDetector orientationEventListener;
    private boolean isSetWatermarked;
    /**
     * These are WebRTC field trial strings in "Name/Value/" form, so several can be joined into
     * one trial config.
     */
    private static final String TRIAL_CONFIG_VIDEO_FLEXFEC = "WebRTC-FlexFEC-03/Enabled/";
    private static final String TRIAL_CONFIG_VIDEO_FLEXFEC_ADVERTISED = "WebRTC-FlexFEC-03-Advertised/Enabled/";
    private static final String TRIAL_CONFIG_SEND_NACKDELAY = "WebRTC-SendNackDelayMs/10/";
    private BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor;
    private BRTCDef.BRTCVideoQosPreference brtcVideoQosPreference = BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceSmooth;
    private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
    private BRTCDef.BRTCVideoRotation videoEncoderRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
    private BRTCDef.BRTCGSensorMode gravitySensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
    private VloudStream.EncMirrorMode videoEncodeMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
    private static final int CAMERA_EXCEPTION_RETRY_TIME_INTERVAL = 2000;
    private VloudClientObserver clientObserver;
    private VloudStreamObserver streamObserver;
    private static final String SDK_ERROR_REPORT_URL_TEST = "https://test-qs.rtc-report.example/brtcsdkreport";
    private static final String SDK_ERROR_REPORT_URL_ONLINE = "https://qs.rtc-report.example/brtcsdkreport";
    private boolean isSpeakerOn;
    private final Runnable statisticsProcess;
    private Handler statisticsHandler;
    private HandlerThread statisticsThread;
    private long statisticsProcessTimestamp;
    /**
     * Lock object for the statistics state, kept separate from this instance's monitor.
     */
    private final Object statisticsLock = new Object();
    private final BRTCStatistics statistics;
    private BRTCDef.BRTCVideoStreamType ScreenType;
    private Boolean isCameraPublish;
    private MainThreadProxyEventHandler eventHandler;
    private BRTCDef.BRTCLogLevel nativeLogLevel;

    private static final String TAG = "BRTC-Impl";
    private static final String AUDIO_EVENT_SINK_TAG = "BRTC-AudioEvent";
    private static final String CLIENT_OBSERVER_TAG = "BRTC-ClientObserver";
    private static final String STREAM_OBSERVER_TAG = "BRTC-StreamObserver";
    private static final String NATIVE_TAG = "BRTC-native";
    private static final String NATIVE_TAG_STATS_REPORT = "BRTC-stats";
    private static final String LOG_REPORT_TAG = "VloudRTC";
}
