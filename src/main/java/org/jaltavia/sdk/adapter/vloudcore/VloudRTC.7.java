package org.jaltavia.sdk.adapter.vloudcore;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import androidx.annotation.RequiresApi;

import com.baijiayun.CameraEnumerationAndroid;
import com.baijiayun.Logging;
import com.baijiayun.Size;
import com.baijiayun.ThreadUtils;
import com.baijiayun.utils.LogUtil;
import java.util.Collections;
import java.util.List;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.utils.HandlerManager;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.webrtc.sdk.VloudBeautyManager;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.util.CpuUtil;
import org.jaltavia.webrtc.sdk.util.Utils;

public class VloudRTC extends ABRTC {

    private final BRTCVloudStreamCanvas brtcVloudStreamCanvas = new BRTCVloudStreamCanvas();

    private VloudStream.EncMirrorMode videoEncodeMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;

    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
    private BRTCDef.BRTCVideoStreamType ScreenType;
    private BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor;

    private Boolean isCameraPublish;
    private Boolean isCameraPreview;
    private Boolean isFrontCamera;

    private final Runnable statisticsProcess;
    private HandlerThread statisticsThread;
    private Handler statisticsHandler;
    private long statisticsProcessTimestamp; // 上一次发送定时消息的时间戳
    private VloudStreamObserver streamObserver;
    private final BRTCStatistics statistics;
    private final Object statisticsLock = new Object();

    private BRTCVideoView cameraView;
    private VloudClient client;
    private JoinConfig config;
    private boolean enableAudioVolume;
    private int audioVolumeIntervalMs;
    private boolean isSpeakerOn;
    private DisplayOrientationDetector orientationEventListener;
    private CameraCaptureWrapper cameraCaptureWrapper;
    private BRTCScreenCapture screenCapture;
    private HandlerThread screenShareThread;
    private LocalStreamWrapper localStreams;
    private boolean isPublished;

    private void stopLocalPreviewInternal() {
        orientationEventListener.disable();
        isCameraPreview = false;
        cameraView = null;
        try {
            if (localStreams != null) {
                // The main stream's preview and canvases are released only when screen capture is
                // off or the screen goes out on the sub stream. Camera capture below is stopped in
                // every case.
                if (!screenCapture.isEnabled() || ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {

                    VloudStream localVloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    if (localVloudStream != null) {
                        localVloudStream.unPreview();
                    }

                    localStreams.getMainBRTCVloudStream().clearAllCanvas();
                    brtcVloudStreamCanvas.removeStreamCanvas(localStreams.getMainBRTCVloudStream());
                }
            }
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
        if (cameraCaptureWrapper != null) {
            cameraCaptureWrapper.stopCapture();
        }
    }

    private void subscribe(BRTCVloudStream stream) {
        checkIsOnJavaWorkThread();
        VloudStream vloudStream = stream.getVloudStream();
        if (vloudStream != null) {
            LogUtil.i("BRTC-Impl", "subscribe " + vloudStream.getUserId() + ", " + vloudStream.getStreamId());
            stream.setSendSubscribe(true);
            // The observer is registered before subscribing so early events are not lost. Audio
            // level is polled every 100 ms.
            vloudStream.registerObserver(streamObserver);
            vloudStream.subscribe();
            vloudStream.startReportStatus();
            vloudStream.startGetAudioLevel(100);
        }
    }

    /**
     * streamType is an int code. Small selects encoding index 0, and any other type selects 1.
     * Nothing changes if the stream has a single video encoding or already has the requested type.
     */
    private void switchStreamIndex(BRTCVloudStream stream, int streamType) {
        checkIsOnJavaWorkThread();
        if (stream == null) {
            LogUtil.w("BRTC-Impl", "Not found BRTCVloudStream by type(" + streamType + ")");
            return;
        }
        if (stream.getStreamType().getValue() == streamType) {
            Log.v("BRTC-Impl", "Same stream type(" + streamType + "), skip switch");
            return;
        }
        VloudStream vloudStream = stream.getVloudStream();
        if (vloudStream == null) {
            LogUtil.w("BRTC-Impl", "Not found VloudStream by type(" + streamType + ")");
            return;
        }
        try {

            VloudStreamConfig JoinConfig = vloudStream.getConfig();
            if (JoinConfig != null) {
                if (JoinConfig.getVideoStreamCount() > 1) {
                    stream.setStreamType(BRTCDef.BRTCVideoStreamType.fromInt(streamType));
                    int index = 1;
                    if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall.ordinal()) {
                        index = 0;
                    }
                    LogUtil.i("BRTC-Impl", "Switch stream index to " + index + " for " + stream.getStreamId());
                    vloudStream.toggleVideoStream(index);
                }

            }
        } catch (IllegalStateException ise) {
            LogUtil.e("BRTC-Impl", "Failed to switch stream index for stream id: " + vloudStream.getStreamId());
            ise.printStackTrace();
        }
    }

    /**
     * Runs on statisticsHandler and reschedules itself. A missing handler means the reporter was
     * torn down, so the chain stops here.
     */
    private void timerStatistics() {
        if (statisticsHandler == null) {
            return;
        }

        // Drops any pending run so an extra call does not start a second, parallel schedule.
        statisticsHandler.removeCallbacks(statisticsProcess);

        BRTCStatistics statistics = new BRTCStatistics();
        // Takes a snapshot under the lock and empties the shared per-stream arrays. Each report
        // then carries only the entries gathered since the previous report, and the callback below
        // runs without holding the lock.
        synchronized (statisticsLock) {
            statistics.appCpu = CpuUtil.getAppCpuUsage();
            statistics.rtt = this.statistics.rtt;
            statistics.upLoss = this.statistics.upLoss;
            statistics.downLoss = this.statistics.downLoss;
            statistics.sendBytes = this.statistics.sendBytes;
            statistics.receiveBytes = this.statistics.receiveBytes;
            statistics.localArray.addAll(this.statistics.localArray);
            statistics.remoteArray.addAll(this.statistics.remoteArray);
            this.statistics.remoteArray.clear();
            this.statistics.localArray.clear();
        }
        Log.v("BRTC-stats", statistics.toString());
        getEventHandler().onStatistics(statistics);

        long delay = 0;
        // Schedule the next run on a fixed 2 s grid so callback delays do not accumulate.
        if (statisticsProcessTimestamp == 0) {
            statisticsProcessTimestamp = System.currentTimeMillis();
        }
        // The first run targets now + 2000 ms. Later, if the grid time is 12000 and now is 12300,
        // the delay is 1700. If the run was late (now 12500), the negative delay is clamped to 0
        // and the next run fires at once.
        delay = (statisticsProcessTimestamp + 2000) - System.currentTimeMillis();
        statisticsHandler.postDelayed(statisticsProcess, delay > 0 ? delay : 0);
        // Advances the grid after posting, so it always points at the target time of the run just
        // scheduled.
        statisticsProcessTimestamp += 2000;
    }

    private void togglePublishStream(boolean publish) {
        checkIsOnJavaWorkThread();
        if (localStreams == null) {
            LogUtil.e("BRTC-Impl", "Failed to togglePublishStream because localStreams object is null.");
            return;
        }
        try {
            VloudStream baseVloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (baseVloudStream == null) {
                LogUtil.d("BRTC-Impl", "Failed to togglePublishStream because base vloud stream object is null.");
                return;
            }
            // Publish order: add the stream to the client, then publish, then apply the mirror
            // mode and start status reports.
            if (publish) {
                LogUtil.i("BRTC-Impl", "Publish stream");
                client.addStream(baseVloudStream);
                baseVloudStream.publish();
                baseVloudStream.setVideoEncoderMirror(videoEncodeMirrorMode);
                baseVloudStream.startReportStatus();
                isPublished = true;
            } else {
                LogUtil.i("BRTC-Impl", "Unpublish stream");
                // Cleared in both branches, whatever the role.
                isCameraPublish = false;
                // An anchor keeps the local stream object and only detaches it from the client. An
                // audience member releases the local big stream entirely.
                if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAnchor) {
                    baseVloudStream.stopReportStatus();
                    baseVloudStream.stopGetAudioLevel();
                    baseVloudStream.unregisterObserver();
                    baseVloudStream.unPublish(false);
                    client.removeStream(baseVloudStream);
                    isPublished = false;
                } else {// 音频观众
                    this.releaseLocalStream(true, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                }
            }
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void unInitScreenCapturer() {
        if (screenShareThread != null) {
            screenShareThread.quitSafely();
            try {
                screenShareThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                screenShareThread.interrupt();
            }
            screenShareThread = null;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void unInitStatisticsReporter() {
        // Teardown runs inline when already on the work thread. Otherwise it is posted there. If
        // the work thread is gone, nothing is released here.
        if (Thread.currentThread() == handlerThread) {
            unInitStatisticsReporterInternal();
        } else if (handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(() -> unInitStatisticsReporterInternal());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void unInitStatisticsReporterInternal() {
        if (statisticsThread != null) {
            // quitSafely lets messages already due finish before the looper stops. The join waits
            // at most 4 s, so a stuck thread cannot block teardown forever.
            statisticsThread.quitSafely();
            try {
                statisticsThread.join(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                statisticsThread.interrupt();
            }
            statisticsThread = null;
            // Clearing the handler makes timerStatistics return early if it is still called.
            statisticsHandler = null;
        }
    }

    private void unsubscribe(BRTCVloudStream stream) {
        checkIsOnJavaWorkThread();
        // The flag is cleared even when no VloudStream is attached yet.
        stream.setSendSubscribe(false);
        VloudStream vloudStream = stream.getVloudStream();
        if (vloudStream != null) {
            LogUtil.i("BRTC-Impl", "unsubscribe " + vloudStream.getUserId() + ", " + vloudStream.getStreamId());
            vloudStream.stopReportStatus();
            vloudStream.stopGetAudioLevel();
            vloudStream.unSubscribe();
        }
    }

    private void updateClosestSupportedCameraCaptureResolution() {
        if (cameraCaptureWrapper == null || videoConfig == null || videoConfig.resolution == null) {
            return;
        }
        // Replaces the requested resolution in videoConfig with the closest size the camera
        // supports, so later reads see the supported size.
        Size size = cameraCaptureWrapper.getClosestSizeByResolution(videoConfig.resolution.width, videoConfig.resolution.height);
        LogUtil.i("BRTC-Impl", "Update closest camera capture resolution, request("
                + videoConfig.resolution.width + "x" + videoConfig.resolution.height + "), closest("
                + size.width + "x" + size.height + ")");
        videoConfig.resolution.width = size.width;
        videoConfig.resolution.height = size.height;
    }

    @Override
    public void addLocalPreview(BRTCVideoView cameraView) {
        if (!this.checkVideoViewType(cameraView)) {
            return;
        }
        if (mainHandler == null) {
            return;
        }
        // View setup must happen on the main thread. The request is dropped if the view type is
        // rejected or there is no main handler.
        mainHandler.post(() -> addLocalPreviewOnMainThread(cameraView));
    }

    @Override
    public void addRemoteView(String userId, int streamType, BRTCVideoView videoView) {
        if (!this.checkVideoViewType(videoView)) {
            return;
        }
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(() -> addRemoteViewOnMainThread(videoView, userId, streamType));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void destroy() {
        LogUtil.i("BRTC-Impl", "VloudRTC destroy, handler: " + this.handler + ", handlerThread:" + this.handlerThread);
        unInitStatisticsReporter();
        if (screenCapture != null) {
            screenCapture.hideFloatingWindow();
            screenCapture.setHandler(null);
        }

        // The API task thread is stopped and given up to 2 s before the remaining cleanup is
        // queued.
        HandlerManager.instance().getApiTaskThread().quitSafely();
        try {
            HandlerManager.instance().getApiTaskThread().join(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                clearBRTCVloudStream();
                enableAudioVolume = false;
                if (orientationEventListener != null) {
                    orientationEventListener.setListener(null);
                    orientationEventListener = null;
                }
                if (cameraCaptureWrapper != null) {
                    cameraCaptureWrapper.dispose();
                    cameraCaptureWrapper = null;
                }
                clearRemoteUserMap();
                //移除监听
                Utils.getActivityLifecycle().removeOnAppStatusChangedListener(VloudRTC.class);
                unInitScreenCapturer();
                VloudClient.uninitGlobals();
            }
        };

        // If the work thread is unavailable, cleanup runs synchronously on the caller. Otherwise
        // it is queued behind pending work.
        if (handlerThread == null || !handlerThread.isAlive() || handler == null) {
            LogUtil.d("BRTC-Impl", "handlerThread is not alive");
            runnable.run();
        } else {
            // Pending statistics runs are removed so none fire after the streams are cleared.
            handler.removeCallbacks(statisticsProcess);
            handler.post(runnable);
        }
        // Called right after posting, so it can run before the queued cleanup has finished.
        super.destroy();
    }

    @Override
    public void enableAudioVolumeEvaluation(int intervalMs) {
        // Zero or a negative interval turns evaluation off. The stored interval is never below 100
        // ms: 50 becomes 100.
        enableAudioVolume = intervalMs > 0;
        audioVolumeIntervalMs = Math.max(100, intervalMs);
    }

    public int enableCameraAutoFocus(boolean enabled) {
        if (cameraCaptureWrapper == null) {
            return 0;
        }
        return cameraCaptureWrapper.enableCameraAutoFocus(enabled);
    }

    @Override
    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig smallVideoConfig) {
        LogUtil.i("BRTC-Impl", "enableEncSmallVideoStream, enable:" + enable + ", config:" + smallVideoConfig);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return -1;
        }
        // Blocks the caller until the work thread has run the task. Returns -1 without blocking
        // when the work thread is unavailable.
        return ThreadUtils.invokeAtFrontUninterruptibly(handler,
                () -> enableEncSmallVideoStreamOnWorkThread(enable, smallVideoConfig));
    }

    @Override
    public boolean enableTorch(boolean torch) {
        return cameraCaptureWrapper == null ? false : cameraCaptureWrapper.enableTorch(torch);
    }

    public void enableVoiceEarMonitor(boolean enable) {
        if (client != null) {
            client.EnableVoiceEarMonitor(enable);
        }
    }

    @Override
    public int getAudioCaptureVolume() {
        // Blocks the caller until the work thread returns the volume.
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> getAudioCaptureVolumeOnWorkThread());
    }

    @Override
    public int getAudioPlayoutVolume() {
        return VloudClient.getSpeakerVolume(isSpeakerOn);
    }

    public String[] getCameraNames() {
        // Without a capture wrapper these queries return empty or zero values instead of failing.
        return cameraCaptureWrapper == null ? new String[0] : cameraCaptureWrapper.getCameraNames();
    }

    public List<CameraEnumerationAndroid.CaptureFormat> getCameraSupportFormats(String cameraName) {
        return cameraCaptureWrapper == null ? Collections.emptyList() : cameraCaptureWrapper.getCameraSupportFormats(cameraName);
    }

    public float getCameraZoomMaxRatio() {
        return cameraCaptureWrapper == null ? 0 : cameraCaptureWrapper.getCameraZoomMaxRatio();
    }

    public long getMusicCurrentPosInMS(int id) {
        if (client != null) {
            return client.GetMusicCurrentPosInMS(id);
        }
        return 0;
    }

    public long getMusicDurationInMS(String path) {
        if (client != null) {
            return client.GetMusicDurationInMS(path);
        }
        return 0;
    }

    public VloudBeautyManager getVloudBeautyManager() {
        return VloudClient.getVloudBeautyManager();
    }

    public boolean isCameraAutoFocusEnable() {
        return cameraCaptureWrapper == null ? false : cameraCaptureWrapper.isCameraAutoFocusEnable();
    }

    @Override
    public boolean isCameraTorchSupported() {
        return cameraCaptureWrapper == null ? false : cameraCaptureWrapper.isCameraTorchSupported();
    }

    @Override
    public boolean isCameraZoomSupported() {
        return cameraCaptureWrapper == null ? false : cameraCaptureWrapper.isCameraZoomSupported();
    }

    public boolean isFrontCamera() {
        // With no capture wrapper the camera is reported as front-facing.
        CameraCaptureWrapper.CameraFacing cameraFacing = cameraCaptureWrapper == null ? CameraCaptureWrapper.CameraFacing.FRONT
                : cameraCaptureWrapper.getCameraFacing();
        return cameraFacing == CameraCaptureWrapper.CameraFacing.FRONT;
    }

    @Override
    public void joinRoom(BRTCDef.BRTCParams params) {
        // The shared work thread is fetched from HandlerManager only on the first join, and later
        // calls reuse it. The call is dropped silently if that thread is not alive.
        if (this.handlerThread != null) {
            LogUtil.i("BRTC-Impl", "joinRoom, handlerThread = " + this.handlerThread + "-" + this.handlerThread.getThreadId());
        } else {
            handler = HandlerManager.instance().getVloudJava();
            this.handlerThread = HandlerManager.instance().getVloudJavaThread();
        }
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> joinRoomOnWorkThread(params));
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        LogUtil.i("BRTC-Impl", "muteAllRemoteAudio: " + mute);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> muteAllRemoteAudioOnWorkThread(mute));
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean mute) {
        LogUtil.i("BRTC-Impl", "muteAllRemoteVideoStreams: " + mute);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> muteAllRemoteVideoStreamsOnWorkThread(mute));
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute local audio: " + mute);
        // An audience member cannot unmute local audio, but muting is still passed through.
        if (handler == null || handlerThread == null || !handlerThread.isAlive()
                || roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && mute == false) {
            return;
        }
        handler.post(() -> muteLocalAudioOnWorkThread(mute));
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute local video: " + mute);
        // Same rule as audio: an audience member may mute local video but not unmute it.
        if (handler == null || handlerThread == null || !handlerThread.isAlive()
                || roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && mute == false) {
            return;
        }
        handler.post(() -> muteLocalVideoOnWorkThread(mute));
    }
}
