package org.jaltavia.sdk.adapter.vloudcore;

import android.view.Surface;

import com.baijiayun.Logging;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudDevice;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;
import org.jaltavia.webrtc.sdk.util.Utils;

public class VloudRTC extends ABRTC {

    private CameraCaptureWrapper cameraCaptureWrapper;
    private DisplayOrientationDetector orientationEventListener;

    private VloudClient client;
    private LocalStreamWrapper localStreams;

    /**
     * Holds the ordinal of BRTCRoomType rather than the enum, so comparisons must also use
     * ordinal().
     */
    private int roomType = BRTCInternalParams.BRTCRoomType.NORMAL.ordinal(); // 普通模式
    /**
     * Only read together with the BIG room type, where it lets an unknown remote user be added on
     * lookup.
     */
    private boolean silence = false; // 大班模式是否静音

    /**
     * Keyed by remote user id; each wrapper holds that user's streams by stream type.
     */
    private final Map<String, BRTCVloudStreamWrapper> remoteUsers = new ConcurrentHashMap<>();

    private final BRTCVloudStreamCanvas brtcVloudStreamCanvas = new BRTCVloudStreamCanvas();

    /**
     * 当前是否是前置摄像头
     */
    private Boolean isFrontCamera;

    private MainThreadProxyEventHandler eventHandler;

    /**
     * 视频质量偏好
     */
    private BRTCDef.BRTCVideoQosPreference brtcVideoQosPreference =
            BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceSmooth;
    private int configuredAudioAttribute;

    private final CameraCaptureWrapper.CameraDeviceEventListener cameraDeviceEventListener;

    /**
     * Guards statistics, whose totals and local and remote arrays are written by
     * calculateStatistics.
     */
    private final Object statisticsLock = new Object();

    private final BRTCStatistics statistics;

    private VloudClientObserver clientObserver;

    private BRTCScreenCapture screenCapture;

    private BRTCVideoView cameraView;
    private BRTCVideoView screenView;

    /**
     * Uses the test endpoint when apiUrl names an apitest or apibeta host, and the production
     * endpoint otherwise. apiUrl must not be null.
     */
    private String getErrorReportUrl(BRTCInternalParams brtcInternalParams) {
        String errorReportUrl = "https://report.example/brtcsdkreport";
        if (brtcInternalParams.apiUrl.contains("apitest") || brtcInternalParams.apiUrl.contains("apibeta")) {
            errorReportUrl = "https://test-report.example/brtcsdkreport";
        }
        return errorReportUrl;
    }

    /**
     * Construction and init happen in one step, so callers never get an instance without a client.
     */
    public static VloudRTC createVloudRTC(BRTCInternalParams brtcInternalParams) {
        VloudRTC vloudRTC = new VloudRTC(brtcInternalParams);
        vloudRTC.init();
        return vloudRTC;
    }

    private void init() {
        orientationEventListener = new DisplayOrientationDetector(context);
        orientationEventListener.setListener(this::checkEncRotation);

        cameraCaptureWrapper = new CameraCaptureWrapper(context);
        cameraCaptureWrapper.setCameraDeviceListener(cameraDeviceEventListener);

        // These static settings are applied before initGlobals and VloudClient.create, so the
        // client is created with them already in place.
        VloudClient.addFieldTrails("WebRTC-FlexFEC-03/Enabled/");
        VloudClient.addFieldTrails("WebRTC-FlexFEC-03-Advertised/Enabled/");
        VloudClient.addFieldTrails("WebRTC-SendNackDelayMs/10/");
        VloudClient.setOpusEncodeRedundancy(10f);
        VloudClient.setVideoAdapter(VloudClient.VideoLowQualityType.BALANCED);
        // The log and audio sinks are installed before the client exists, so errors during its
        // audio setup are already routed.
        initNativeLogSink();
        initAudioEventSink();
        VloudClient.initGlobals(context);
        client = VloudClient.create(proxyInfoReqUri, clientObserver);
        client.AddDevice(new VloudDevice(context, "2.6.6"));
        // reportInterval is taken in seconds here; for example, 2 gives a 2000 ms statistics
        // period.
        client.statisticsStatus(true, reportInterval * 1000, 1);

        remoteUsers.clear();
        // The lifecycle listener below is keyed by VloudRTC.class and calls client, so it is added
        // only after client has been created.
        initScreenCapturer();
        // 添加生命周期监听器
        Utils.getActivityLifecycle()
                .addOnAppStatusChangedListener(VloudRTC.class, new Utils.OnAppStatusChangedListener() {
                    @Override
                    public void onForeground() {
                        LogUtil.i("BRTC-Impl", "AppToggleBackground: false");
                        client.appToggleBackground(false);
                    }

                    @Override
                    public void onBackground() {
                        LogUtil.i("BRTC-Impl", "AppToggleBackground: true");
                        client.appToggleBackground(true);
                    }
                });
    }

    /**
     * Routes AudioRecord and AudioTrack errors and state changes to Logging.report. Only a record
     * init error and a microphone conflict also reach reportError; the other errors are just
     * logged.
     */
    private void initAudioEventSink() {
        VloudClient.setRecordErrorCallback(new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent",
                        "AudioRecord init error: " + errorMessage);
                reportError(-1302);
            }

            @Override
            public void onWebRtcAudioRecordStartError(
                    JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent",
                        "AudioRecord start error: " + errorCode + ", " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioRecord start error: " + errorCode + ", " + errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioRecord error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioRecord error: " + errorMessage);
            }
        });
        VloudClient.setTrackErrorCallback(new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent",
                        "AudioTrack init error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack init error: " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(
                    JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent",
                        "AudioTrack start error: " + errorCode + ", " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack start error: " + errorCode + ", " + errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackRun() {
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Logging.report(Logging.Severity.LS_ERROR, "BRTC-AudioEvent", "AudioTrack error: " + errorMessage);
                LogUtil.e("BRTC-AudioEvent", "AudioTrack error: " + errorMessage);
            }
        });
        VloudClient.setRecordStateCallback(new JavaAudioDeviceModule.AudioRecordStateCallback() {
            @Override
            public void onWebRtcAudioRecordStart() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioRecord start");
            }

            @Override
            public void onWebRtcAudioRecordStop() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioRecord stop");
            }

            @Override
            public void onWebRtcAudioRecordMicConflict(int source) {
                Logging.report(Logging.Severity.LS_WARNING, "BRTC-AudioEvent",
                        "AudioRecord: Microphone conflict, source:" + source);
                reportError(-1319, "Microphone conflict when initialize AudioRecord with source " + source);
            }
        });
        VloudClient.setTrackStateCallback(new JavaAudioDeviceModule.AudioTrackStateCallback() {
            @Override
            public void onWebRtcAudioTrackCreated(int audioAttribute, String message) {
                // Keeps the attribute the playout track was created with. It stays 0 until this
                // callback fires.
                configuredAudioAttribute = audioAttribute;
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", message);
            }

            @Override
            public void onWebRtcAudioTrackStart() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioTrack start");
            }

            @Override
            public void onWebRtcAudioTrackStop() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioTrack stop");
            }

            @Override
            public void onWebRtcAudioTrackPaused() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioTrack paused");
            }

            @Override
            public void onWebRtcAudioTrackResumed() {
                Logging.report(Logging.Severity.LS_INFO, "BRTC-AudioEvent", "AudioTrack resumed");
            }
        });
    }

    /**
     * Turns one stream's stats report into a local or remote entry and appends it to statistics
     * under statisticsLock. It does nothing if the stream or report is null, or if the user id is
     * null or empty. The arrays accumulate across calls. sendBytes, rtt, upLoss, receiveBytes and
     * downLoss are overwritten by each call, so they hold the values from the last stream handled.
     */
    private void calculateStatistics(StreamPropertyCollection stream, VloudStatsReport vloudStats) {
        if (stream.getStream() == null || vloudStats == null) {
            return;
        }
        String userId = stream.getUserId();
        if (userId == null || userId.isEmpty()) {
            return;
        }
        boolean isSubStream = stream.isScreenShare();

        if (stream.isLocal()) {//local
            BRTCStatistics.BRTCLocalStatistics localStatistics =
                    new BRTCStatistics.BRTCLocalStatistics();
            // A disabled track reports 0 even if the stats report still carries a bitrate.
            localStatistics.audioBitrate = stream.isAudioEnable() ? (int) vloudStats.bitrate.audioUpload : 0;
            localStatistics.videoBitrate = stream.isVideoEnable() ? (int) vloudStats.bitrate.videoUpload : 0;
            // Sample rate is fixed at 48000 and is not read from the report.
            localStatistics.audioSampleRate = 48000;
            localStatistics.frameRate = vloudStats.framerate;
            localStatistics.height = vloudStats.resolution.height;
            localStatistics.width = vloudStats.resolution.width;
            localStatistics.streamType = (isSubStream ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                    : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig).getValue();
            synchronized (statisticsLock) {
                //传输
                statistics.sendBytes = vloudStats.statsStatistics.getAudioBytesSent() + vloudStats.statsStatistics.getVideoBytesSent();
                //网络状况
                if (vloudStats.transport_new != null) {
                    statistics.rtt = (int) vloudStats.transport_new[0].rtt;
                }
                // Loss is audio plus video summed; for example, 2 and 3 give 5.
                statistics.upLoss = (int) (vloudStats.packetLoss.audioUpload + vloudStats.packetLoss.videoUpload);
                statistics.localArray.add(localStatistics);
            }
            // Display rotation is rechecked with every local report, but only while screen capture
            // is off.
            if (orientationEventListener != null && !screenCapture.isEnabled()) {
                orientationEventListener.checkDisplayRotation();
            }
        } else {
            BRTCStatistics.BRTCRemoteStatistics remoteStatistics =
                    new BRTCStatistics.BRTCRemoteStatistics();
            remoteStatistics.userId = userId;
            remoteStatistics.finalLoss = (int) vloudStats.packetLoss.total;
            //平均码率
            remoteStatistics.audioBitrate = (int) vloudStats.bitrate.audioDownload;
            remoteStatistics.videoBitrate = (int) vloudStats.bitrate.videoDownload;
            //音频采样率
            remoteStatistics.audioSampleRate = 48000;
            //视频帧率
            remoteStatistics.frameRate = vloudStats.framerate;
            //分辨率
            remoteStatistics.height = vloudStats.resolution.height;
            remoteStatistics.width = vloudStats.resolution.width;
            //音频抖动缓冲延时
            remoteStatistics.jitterBufferDelay = (int) vloudStats.statsStatistics.getAudioJitterBufferMs();
            // The player stream supplies the actual stream type. If it is not found, streamType
            // keeps its default.
            BRTCVloudStream playerStream =
                    getStreamInfoByStreamType(userId, isSubStream ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                            : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (playerStream != null) {
                remoteStatistics.streamType = playerStream.getStreamType().getValue();
            }
            synchronized (statisticsLock) {
                //传输
                statistics.receiveBytes = vloudStats.statsStatistics.getAudioBytesReceived() + vloudStats.statsStatistics.getVideoBytesReceived();
                statistics.downLoss = (int) (vloudStats.packetLoss.audioDownload + vloudStats.packetLoss.videoDownload);
                statistics.remoteArray.add(remoteStatistics);
            }
        }
    }

    /**
     * 检查编码角度
     *
     * @param orientation orientation
     */
    private void checkEncRotation(BRTCDef.BRTCVideoRotation orientation) {
        if (localStreams == null) {
            return;
        }

        // Encoder rotation only applies to the big stream, so there is nothing to do until that
        // stream exists.
        if (localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) == null) {
            return;
        }

        // rot stays 0 for unmatched orientations, and for 90 or 270 when system auto-rotate is on.
        // For 180 with auto-rotate on, a display at rotation 0 gives 270 for the front camera and
        // 90 for the back; other display rotations give the reverse. With auto-rotate off, a
        // display at ROTATION_90 gives 90 front and 270 back, and anything else gives 180.
        int rot = 0;
        boolean autoRotate = Utils.isAutoRotateOn(context);
        int displayRotation = Utils.getDisplayRotation(context);
        switch (orientation) {
            case BRTCVideoRotation_90:
                if (!autoRotate) {
                    rot = 90;
                }
                break;
            case BRTCVideoRotation_270:
                if (!autoRotate) {
                    rot = 270;
                }
                break;
            case BRTCVideoRotation_180:
                if (autoRotate) {
                    if (isFrontCamera()) {
                        rot = displayRotation == 0 ? 270 : 90;
                    } else {
                        rot = displayRotation == 0 ? 90 : 270;
                    }
                } else {// 自动旋转关闭时
                    if (displayRotation == Surface.ROTATION_90) {
                        rot = isFrontCamera() ? 90 : 270;
                    } else {
                        rot = 180;
                    }
                }
                break;
            default:
                break;
        }
        // rot can only be 0, 90, 180 or 270 here, so every value maps to a mode.
        VloudStream.EncRotationMode encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
        switch (rot) {
            case 0:
                encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_0;
                break;
            case 90:
                encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
                break;
            case 180:
                encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
                break;
            case 270:
                encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
                break;
        }
        VloudStream vStream =
                localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (vStream != null) {
            vStream.setVideoEncoderRotation(encRotationMode);
        }
    }

    /**
     * 清理所有流
     */
    private synchronized void clearBRTCVloudStream() {
        cameraView = null;
        screenView = null;
        if (remoteUsers != null) {
            if (!remoteUsers.isEmpty()) {
                Set<Map.Entry<String, BRTCVloudStreamWrapper>> entrySet = remoteUsers.entrySet();
                for (Map.Entry<String, BRTCVloudStreamWrapper> entry : entrySet) {
                    BRTCVloudStreamWrapper brtcVloudStreamWrapper = entry.getValue();
                    if (brtcVloudStreamWrapper != null) {
                        for (BRTCVloudStream stream : brtcVloudStreamWrapper.getAllStreams()) {
                            if (stream != null) {
                                try {
                                    unsubscribe(stream);
                                    VloudStream vloudStream = stream.getVloudStream();
                                    if (vloudStream != null) {
                                        // The observer is unregistered before dispose so that no
                                        // callback arrives on a disposed stream.
                                        vloudStream.unregisterObserver();
                                        vloudStream.dispose();
                                    }
                                } catch (IllegalStateException e) {
                                    LogUtil.e("BRTC-Impl", e.getMessage());
                                }
                            }
                        }
                        brtcVloudStreamWrapper.removeAll();
                    }
                }
                remoteUsers.clear();
            }
        }

        try {
            if (localStreams != null) {
                localStreams.dispose();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally even if dispose throws, so a later call does not dispose the same
            // wrappers again.
            localStreams = null;
        }

        brtcVloudStreamCanvas.clearCanvasList();
    }

    /**
     * 清空用户列表
     */
    private void clearRemoteUserMap() {
        // Must run on the Java work thread. Unlike clearBRTCVloudStream, this only empties the
        // wrappers and the map; it does not unsubscribe or dispose any stream.
        checkIsOnJavaWorkThread();
        for (BRTCVloudStreamWrapper brtcVloudStreamWrapper : remoteUsers.values()) {
            if (null != brtcVloudStreamWrapper) {
                brtcVloudStreamWrapper.removeAll();
            }
        }
        remoteUsers.clear();
    }

    /**
     * Builds the publish config. A streamId containing "screen" has no subject audio, whatever the
     * audio purview.
     */
    private VloudStreamConfig createConfig(String streamId, BRTCSendAudioConfig audioConfig,
                                           BRTCSendVideoConfig videoConfig,
                                           BRTCSendVideoConfig subVideoConfig,
                                           BRTCDef.BRTCVideoStreamType streamType,
                                           boolean audioEnable, boolean videoEnable) {
        VloudStreamConfig.Builder builder = VloudStreamConfig.Builder.create();
        builder.setStreamId(streamId);
        boolean screenMode = streamId.contains("screen");
        builder.setSubjectHasAudio(screenMode ? false : this.hasAudioPurview());
        builder.setSubjectHasVideo(this.hasVideoPurview());
        builder.setSubjectAudioEnable(audioEnable);
        builder.setSubjectVideoEnable(videoEnable);
        // The Clear preference keeps resolution; every other preference keeps framerate.
        builder.setVloudDegradationPreference(this.brtcVideoQosPreference == BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear ? VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION : VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE);

        // With no audioConfig, highpass, noise suppression, AEC, AGC, delay-agnostic AEC and both
        // AEC3 flags are on; AEC dump and AGC2 are off.
        Map<String, Boolean> audioProcessConfig = new HashMap<>();
        audioProcessConfig.put("highpass_filter",
                audioConfig == null || audioConfig.enableHighpassFilter);
        audioProcessConfig.put("noise_suppression",
                audioConfig == null || audioConfig.enableNs);
        audioProcessConfig.put("echo_cancellation",
                audioConfig == null || audioConfig.enableAec);
        audioProcessConfig.put("auto_gain_control", audioConfig == null || audioConfig.enableAgc);
        audioProcessConfig.put("delay_agnostic_aec", audioConfig == null || audioConfig.enableDaAec);
        audioProcessConfig.put("aec_dump_file_enable",
                audioConfig != null && audioConfig.enableAecDumpFile);
        audioProcessConfig.put("auto_gain_control2", audioConfig != null && audioConfig.enableAgc2);
        // Delay-agnostic AEC turns on both AEC3 flags even when their own flags are off.
        audioProcessConfig.put("aec3_use_external_delay_estimator", audioConfig == null || audioConfig.enableAEC3ExternalDelayEstimator
                || audioConfig.enableDaAec);
        audioProcessConfig.put("aec3_use_the_ability", audioConfig == null || audioConfig.enableAec3
                || audioConfig.enableDaAec);

        Map<String, Integer> audioProcessValueConfig = new HashMap<>();
        audioProcessValueConfig.put("auto_gain_control2_db",
                audioConfig != null ? audioConfig.valueAgc2GainDb : 0);
        builder.setVideoStreamType(
                streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub ?
                        VloudStreamConfig.VideoStreamType.SCREEN : VloudStreamConfig.VideoStreamType.CAMERA);
        builder.setAudioProcessConfig(audioProcessConfig);
        builder.setAudioProcessValueConfig(audioProcessValueConfig);
        builder.setAudioNack(true).setAudioProcessing(true);
        if (audioConfig == null) {
            // Default audio: Opus with bandwidth 32.
            builder.setAudioCodec(BRTCSendAudioConfig.AudioCodec.OPUS.name()).setAudioBandWidth(32);
        } else {
            builder.setAudioBandWidth(audioConfig.bitrate).setAudioCodec(audioConfig.codec.name());
        }

        if (videoConfig == null) {
            // Default video: H264 at 15 fps with a single 640x360 layer at 400.
            builder.setVideoCodec(BRTCSendVideoConfig.VideoCodec.H264.name()).setFps(BRTCSendVideoConfig.FRAME_RATE.FRAME_RATE_FPS_15.getValue()).addVideoInfo(640, 360, 400);
        } else {
            builder.addVideoInfo(videoConfig.resolution.width, videoConfig.resolution.height,
                    videoConfig.bitrate);
            builder.setVideoCodec(videoConfig.codec.name()).setFps(videoConfig.frameRate);
        }

        // The sub config adds a second layer, and only to a non-sub stream. The main layer is
        // added first.
        if (subVideoConfig != null && streamType != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            builder.addVideoInfo(subVideoConfig.resolution.width, subVideoConfig.resolution.height,
                    subVideoConfig.bitrate);
        }

        return builder.getConfig();
    }

    /**
     * Only BRTCAdaptCanvas views are accepted; any other view is logged and rejected.
     */
    private boolean checkVideoViewType(BRTCVideoView videoView) {
        if (!(videoView instanceof BRTCAdaptCanvas)) {
            LogUtil.e("BRTC-Impl", "Wrong video view type, use BRTCAdaptCanvas");
            return false;
        }
        return true;
    }

    /**
     * Returns a listener that does nothing when no handler is set, so events can be fired without
     * null checks.
     */
    private BRTCListener getEventHandler() {
        return eventHandler == null ? new NullBRTCListener() : eventHandler;
    }

    /**
     * 获取远端流信息
     */
    private BRTCVloudStream getStreamInfoByStreamType(String userId,
                                                      BRTCDef.BRTCVideoStreamType videoStreamType) {
        // Returns null for a null user id or an unknown user. The exception is a BIG room with
        // silence set: there a new wrapper is created and stored for the user, so later lookups
        // find it. Any type other than Sub resolves to Big.
        checkIsOnJavaWorkThread();

        if (userId == null) {
            return null;
        }
        BRTCVloudStream stream = null;
        BRTCVloudStreamWrapper streamWrapper = remoteUsers.get(userId);
        if (streamWrapper != null) {
            stream = videoStreamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub
                    ? streamWrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub)
                    : streamWrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        } else if (roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && silence) {
            BRTCVloudStreamWrapper brtcVloudStreamWrapper = new BRTCVloudStreamWrapper(userId);
            brtcVloudStreamWrapper.addStream(userId, "",
                    videoStreamType);
            remoteUsers.put(userId, brtcVloudStreamWrapper);
            stream = brtcVloudStreamWrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        }
        return stream;
    }

}
