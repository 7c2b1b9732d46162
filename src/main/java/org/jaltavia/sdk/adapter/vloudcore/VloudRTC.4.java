package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import androidx.annotation.RequiresApi;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.utils.LogUtil;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.sdk.utils.LogConverter;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;

public class VloudRTC extends ABRTC {

    private String comments;
    private int roomType = BRTCInternalParams.BRTCRoomType.NORMAL.ordinal();

    private boolean silence = false;

    private BRTCVideoView cameraView;
    private BRTCVideoView screenView;
    private Boolean isFrontCamera;
    private Boolean isCameraPublish;
    private Boolean isCameraPreview;

    private JoinConfig config;
    private boolean inRoom;
    private boolean isPublished;
    private long roomEnterTime;
    private final Map<String, BRTCVloudStreamWrapper> remoteUsers = new ConcurrentHashMap<>();
    private LocalStreamWrapper localStreams;

    private VloudClient client;
    private final BRTCVloudStreamCanvas brtcVloudStreamCanvas = new BRTCVloudStreamCanvas();
    private MainThreadProxyEventHandler eventHandler;
    private BRTCDef.BRTCVideoStreamType ScreenType;
    private ScreenCapturerAndroid screenCapturerAndroid;
    private HandlerThread screenShareThread;
    private Handler screenShareHandler;
    private BRTCScreenCapture screenCapture;

    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
    private BRTCSendVideoConfig smallVideoConfig;
    private BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor;
    private BRTCDef.BRTCGSensorMode gravitySensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;

    private boolean isAudioAllMute;
    private boolean isVideoAllMute;

    private BRTCDef.BRTCLogLevel nativeLogLevel;
    private boolean enableNativeLog;
    private final String[] nativeTagBlacklist;

    private boolean printStatsReport;

    private Handler statisticsHandler;
    private HandlerThread statisticsThread;

    private void initNativeLogSink() {
        if (!enableNativeLog) {
            return;
        }

        VloudClient.setLoggable(new Loggable() {
            @Override
            public void onLogMessage(String message, Logging.Severity severity, String tag) {
                // Stats reports are checked before the level filter and the blacklist, so with
                // printStatsReport set they always reach the Android log under "BRTC-stats". They
                // never go through LogUtil.
                if (printStatsReport &&
                        severity == Logging.Severity.LS_VERBOSE && tag.startsWith("vld_client") &&
                        message.contains("UploadReportStats")) {
                    Log.v("BRTC-stats", ("[" + tag + "]" + message));
                    return;
                }

                if (!LogConverter.compareLogLevel(nativeLogLevel, severity)) {
                    return;
                }
                // A tag is dropped if it starts with any blacklist entry.
                for (String blackListTag : nativeTagBlacklist) {
                    if (tag.startsWith(blackListTag)) {
                        return;
                    }
                }
                String rawMessage = "[" + tag + "]" + message;
                switch (severity) {
                    case LS_VERBOSE:
                        LogUtil.v("BRTC-native", rawMessage);
                        break;
                    case LS_INFO:
                        LogUtil.i("BRTC-native", rawMessage);
                        break;
                    case LS_WARNING:
                        LogUtil.w("BRTC-native", rawMessage);
                        break;
                    case LS_ERROR:
                        LogUtil.e("BRTC-native", rawMessage);
                        break;
                    default:
                        break;
                }
            }
        }, Logging.Severity.LS_VERBOSE);
    }

    private void initScreenCapturer() {
        //Initialize screen share capture preparation class
        //初始化屏幕分享能力准备类
        if (screenCapture == null) {
            screenCapture = new BRTCScreenCapture(context);

            screenShareThread = new HandlerThread("screen_setup_thread", Thread.NORM_PRIORITY);
            screenShareThread.start();
            screenShareHandler = new Handler(screenShareThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 2:
                            if (localStreams == null) {
                                return;
                            }

                            BRTCVloudStream userStream = localStreams.getBRTCVloudStreamByStreamType(ScreenType);
                            // When the screen takes the Big slot, the camera stream in that slot
                            // is released first and isCameraPublish is set, so the camera can be
                            // brought back when sharing stops.
                            if (ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
                                if (localStreams.getVloudStream(ScreenType) != null) {
                                    isCameraPublish = true;
                                    releaseLocalStream(true, ScreenType);
                                }
                            }

                            if (userStream != null) {
                                userStream.clearAllCanvas();
                            }
                            // A missing stream, or one whose id is the literal text "null", gets a
                            // new stream id of "screen-" plus a random UUID.
                            if (userStream == null || userStream.getStreamId().equals("null")) {
                                localStreams.addStream("screen-" + UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
                                userStream = localStreams.getBRTCVloudStreamByStreamType(ScreenType);
                                userStream.setMutedVideo(false);
                            }
                            if (userStream.findCanvas(screenView) != null) {
                                LogUtil.w("BRTC-Impl", "Already set preview video view(" + userStream + ")");
                                return;
                            }
                            if (mainHandler == null) {
                                return;
                            }

                            // Message 2 carries two ints in arg1 and arg2 and an Intent in obj,
                            // all passed to initProjection unchanged.
                            screenCapturerAndroid = screenCapture.initProjection(msg.arg1, msg.arg2, (Intent) msg.obj);
                            final BRTCVloudStream stream = userStream;
                            // The canvas is set up on the main thread first; the stream is then
                            // prepared and published on the SDK handler thread.
                            mainHandler.post(() -> {
                                if (screenView != null) {
                                    setupCanvas(screenView, "Screen_" + stream.getUserId(), true);
                                }

                                // Posting to a handler whose thread has ended would drop the task,
                                // so the work stops here instead.
                                if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
                                    return;
                                }

                                handler.post(() -> {
                                    if (!prepareLocalStream(ScreenType, true)) {
                                        LogUtil.e("BRTC-Impl", "Failed to create local stream, cannot start preview");
                                        return;
                                    }

                                    VloudStream vloudStream = stream.getVloudStream();
                                    client.addStream(vloudStream);
                                    // A failed publish is only logged, so the view is still bound
                                    // and status reporting still starts.
                                    try {
                                        vloudStream.publish();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }

                                    if (screenView != null) {
                                        brtcVloudStreamCanvas.addStreamCanvas(stream, screenView);
                                        stream.renderCanvas(((BRTCAdaptCanvas) screenView).getCanvas(), new FirstRenderListener(new RenderCallback() {
                                            @Override
                                            public void onFrameSize(int width, int height, BRTCAdaptCanvas adaptCanvas) {
                                                getEventHandler().onFirstVideoFrame(stream.getUserId(), stream.getStreamType().ordinal(), width, height);
                                            }
                                        }, (BRTCAdaptCanvas) screenView));
                                    }
                                    // Status reporting starts only after the publish attempt;
                                    // message 4 stops it before the stream is released.
                                    vloudStream.startReportStatus();
                                });
                            });
                            break;
                        case 3:
                            screenCapture.doScreenSetup();
                            break;
                        case 4:
                            // Stop order: clear the canvases, stop the preview and status
                            // reporting, release the stream, then notify the listener with code 0.
                            if (localStreams != null) {
                                VloudStream vloudStream = localStreams.getVloudStream(ScreenType);
                                if (localStreams.getBRTCVloudStreamByStreamType(ScreenType) != null) {
                                    localStreams.getBRTCVloudStreamByStreamType(ScreenType).clearAllCanvas();
                                }
                                if (vloudStream != null) {
                                    vloudStream.unPreview();
                                    vloudStream.stopReportStatus();
                                    releaseLocalStream(true, ScreenType);
                                    if (eventHandler != null) {
                                        eventHandler.onScreenCaptureStoped(0);
                                    }
                                }
                            }

                            screenCapturerAndroid = null;
                            screenView = null;

                            // Camera preview is restarted only when the screen used the Big slot
                            // and preview was on before.
                            if (ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig && isCameraPreview) {
                                startLocalPreview(isFrontCamera, cameraView);
                            }
                            break;
                        case 5:
                            screenCapture.rejectProjection();
                            break;
                    }
                }
            };

        }
        // This runs on every call, even when the capture objects already exist.
        screenCapture.setHandler(screenShareHandler);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initStatisticsReporter() {
        // On the SDK handler thread this runs at once; from other threads it is posted, and
        // dropped if that thread is gone.
        if (Thread.currentThread() == handlerThread) {
            initStatisticsReporterInternal();
        } else {
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
                return;
            }
            handler.post(() -> initStatisticsReporterInternal());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initStatisticsReporterInternal() {
        // Any earlier statistics thread is torn down first, so repeated calls do not leave extra
        // threads running.
        unInitStatisticsReporter();

        statisticsThread = new HandlerThread("VloudStatisticsThread");
        statisticsThread.start();
        statisticsHandler = new Handler(statisticsThread.getLooper());

        timerStatistics();
    }

    private void setupLocalPreviewCanvas(BRTCVideoView adapt) {
        if (localStreams == null) {
            return;
        }

        // The local canvas is named "local_" plus the user id of the main stream.
        setupCanvas(adapt, "local_" + localStreams.getMainBRTCVloudStream().getUserId(), true);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> startLocalPreviewRender(adapt));
    }

    private void setupRemoteViewCanvas(BRTCVideoView renderView, final String remoteId,
                                       final int streamType) {
        setupCanvas(renderView, remoteId, false);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> startRemoteViewRender(remoteId, streamType, renderView));
    }

    private Integer enableEncSmallVideoStreamInternal(boolean enable, BRTCSendVideoConfig smallVideoConfig) throws Exception {
        int ret = -1;

        if (enable) {
            // The small stream must be strictly smaller in both sizes. With a 1280x720 big stream,
            // 640x360 is accepted but 1280x360 is not. A rejected config returns -1 and leaves the
            // old small config in place.
            if (this.videoConfig.resolution.width > smallVideoConfig.resolution.width &&
                    this.videoConfig.resolution.height > smallVideoConfig.resolution.height) {
                this.smallVideoConfig = smallVideoConfig;
            } else {
                return ret;
            }
        } else {
            this.smallVideoConfig = null;
        }

        // The config is stored before this check, so with no main stream it only takes effect when
        // a stream is next created.
        if (localStreams == null || !localStreams.isMainStreamExist()) {
            return ret;
        }

        // The Big stream is rebuilt so it picks up the new small config. It is republished if it
        // was published, otherwise previewed only if camera preview is on.
        releaseLocalStream(isPublished, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);

        try {
            if (!prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false)) {
                LogUtil.e("BRTC-Impl", "Failed to create local video stream");
            } else {
                VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                if (isPublished) {
                    client.addStream(vloudStream);
                    vloudStream.publish();
                } else {
                    if (isCameraPreview)
                        vloudStream.preview();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // This returns 0 even when recreating the stream failed.
        return 0;
    }

    private Integer getAudioCaptureVolumeInternal() throws Exception {
        int ret = 0;
        if (localStreams != null) {
            // The main stream is read first and the sub stream only as a fallback. With neither,
            // the result is 0.
            VloudStream vloudStream = localStreams.getMainBRTCVloudStream().getVloudStream();
            try {
                if (vloudStream != null) {
                    ret = vloudStream.getRecordVolume();
                } else {
                    vloudStream = localStreams.getSubBRTCVloudStream().getVloudStream();
                    if (vloudStream != null) {
                        ret = vloudStream.getRecordVolume();
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    private void onGravityRotationChanged(BRTCDef.BRTCVideoRotation rotation) {
        // Encoder rotation follows the device only while the gravity sensor mode is enabled.
        if (gravitySensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            checkEncRotation(rotation);
        }
    }

    private void joinRoomInternal(BRTCDef.BRTCParams params) {
        BRTCInternalParams internalParams = (BRTCInternalParams) params;
        String userId = internalParams.userId;
        // The user id and token are checked before any state changes, so a failed join leaves the
        // previous room state as it was.
        if (userId == null) {
            reportError(-3319);
            return;
        }

        String token = internalParams.token;
        if (token == null) {
            reportError(-2001);
            return;
        }

        localUserId = userId;
        roomId = internalParams.roomId;
        roleType = internalParams.role;
        roomType = internalParams.roomType.ordinal();
        silence = internalParams.silecne;
        // Each join gets a fresh local stream set and an empty remote user map.
        localStreams = new LocalStreamWrapper(localUserId, client);
        clearRemoteUserMap();

        JoinConfig config = new JoinConfig();
        this.config = config;
        config.roomId = internalParams.roomId;
        config.userId = internalParams.userId;
        config.roomType = internalParams.roomType.ordinal();
        config.isSilence = internalParams.silecne;
        config.platform = "Android";
        config.version = "2.6.6";
        config.customInfo = getJoinCustomConfig(comments);
        config.videoLoss = internalParams.videoLoss;
        config.audioLoss = internalParams.audioLoss;
        config.downVideoLoss = internalParams.downVideoLoss;
        config.downAudioLoss = internalParams.downAudioLoss;
        config.videoFrameRate = internalParams.videoFrameRate;
        config.videoInterval = internalParams.videoInterval;
        config.audioInterval = internalParams.audioInterval;
        config.retryInterval = internalParams.retryInterval;
        config.retryTimes = internalParams.retryTimes;
        config.proxiesInfo = internalParams.services;
        config.timestampDiff = internalParams.timestampDiff;
        config.isSpeedConnect = internalParams.isSpeedConnect;
        config.enableLogReport = internalParams.enableLogReport;
        config.uSig = internalParams.sign;
        config.errorReportUrl = getErrorReportUrl(internalParams);
        // A redundancy of 0 leaves the Opus encoder setting unchanged.
        if (internalParams.audioRedundancy != 0) {
            VloudClient.setOpusEncodeRedundancy(internalParams.audioRedundancy);
        }
        client.joinRoom(config, token);

        // The enter time and inRoom are set once joinRoom has been called, not when the join
        // completes.
        roomEnterTime = System.currentTimeMillis();
        inRoom = true;

        // The Big stream id is a random UUID, created after the join request.
        localStreams.addStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    }

    private void leaveRoomInternal() {
        // Streams are cleared before the client leaves the room.
        clearBRTCVloudStream();
        inRoom = false;
        client.leaveRoom();
        LogUtil.i("BRTC-Impl", "Native leave room finished");
    }

    private void muteAllRemoteAudioInternal(boolean mute) {
        // The flag is stored as well as applied to every remote stream known now.
        isAudioAllMute = mute;
        for (Map.Entry<String, BRTCVloudStreamWrapper> streamWrapper : remoteUsers.entrySet()) {
            BRTCVloudStreamWrapper mutedStreams = streamWrapper.getValue();
            if (mutedStreams == null) {
                continue;
            }

            for (BRTCVloudStream stream : mutedStreams.getAllStreams()) {
                muteRemoteAudioStreamInternal(stream, mute);
            }
        }
    }

    private void muteAllRemoteVideoStreamsInternal(boolean mute) {
        isVideoAllMute = mute;
        for (Map.Entry<String, BRTCVloudStreamWrapper> streamWrapper : remoteUsers.entrySet()) {
            BRTCVloudStreamWrapper mutedStreams = streamWrapper.getValue();
            if (mutedStreams == null) {
                continue;
            }

            for (BRTCVloudStream stream : mutedStreams.getAllStreams()) {
                muteRemoteVideoStreamInternal(stream, mute);
            }
        }
    }

    private void muteLocalAudioInternal(boolean mute) {
        // Only unmuting needs audio permission; muting always goes ahead.
        if (!mute && !hasAudioPurview()) {
            reportError(-1317);
            return;
        }
        if (localStreams == null) {
            LogUtil.i("BRTC-Impl", "muteLocalAudio localStreams is null!!!");
            return;
        }
        BRTCDef.BRTCVideoStreamType streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        BRTCStream stream = localStreams.getBRTCStream(streamType);
        if (stream == null) {
            LogUtil.i("BRTC-Impl", "muteLocalAudio BRTCStream is null!!!");
            return;
        }
        boolean oldMute = stream.isMuteAudio();
        // A request that matches the current state does nothing.
        if (mute == oldMute) {
            return;
        }
        boolean createOK = true;
        boolean oldMuteVideo = stream.isMuteVideo();
        // Unmuting audio while video is muted first prepares the Big stream again. If that fails,
        // the mute flag is left unchanged.
        if (oldMuteVideo && !mute){
            createOK = prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false);
        }
        if (createOK) {
            VloudStream localStream = localStreams.getVloudStream(streamType);
            if (localStream == null) {
                LogUtil.i("BRTC-Impl", "muteLocalAudio VloudStream is null!!!");
                return;
            }
            // With video muted, only the audio track is toggled, and publishing is switched on or
            // off along with the audio.
            if (stream.isMuteVideo()) {
                try {
                    localStream.enableAudioTrack(!mute);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                togglePublishStream(!mute);
            } else {
                try {
                    localStream.enableAudio(!mute);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            // The flag is updated only after the stream was found and toggled.
            stream.setMuteAudio(mute);
        }
    }

    private void muteLocalVideoInternal(boolean mute) {
        // Only unmuting needs video permission; muting always goes ahead.
        if (!mute && !hasVideoPurview()) {
            reportError(-1314);
            return;
        }
        if (localStreams == null) {
            LogUtil.i("BRTC-Impl", "muteLocalVideo localStreams is null!!!");
            return;
        }
        BRTCDef.BRTCVideoStreamType streamType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
        BRTCStream stream = localStreams.getBRTCStream(streamType);
        if (stream == null) {
            LogUtil.i("BRTC-Impl", "muteLocalVideo BRTCStream is null!!!");
            return;
        }
        boolean oldMute = stream.isMuteVideo();
        if (mute == oldMute) {
            return;
        }
        boolean createOK = true;
        boolean oldMuteAudio = stream.isMuteAudio();
        // Unmuting video while audio is muted first prepares the Big stream again. If that fails,
        // the mute flag is left unchanged.
        if (oldMuteAudio && !mute){
            createOK = prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false);
        }
        if (createOK) {
            VloudStream localStream = localStreams.getVloudStream(streamType);
            if (localStream == null) {
                LogUtil.i("BRTC-Impl", "muteLocalVideo VloudStream is null!!!");
                return;
            }
            // With audio muted, only the video track is toggled, and publishing is switched on or
            // off along with the video.
            if (stream.isMuteAudio()) {
                try {
                    localStream.enableVideoTrack(!mute);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                togglePublishStream(!mute);
            } else {
                try {
                    localStream.enableVideo(!mute);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            stream.setMuteVideo(mute);
        }
    }

}
