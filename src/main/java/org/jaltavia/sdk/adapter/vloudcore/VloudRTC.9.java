package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.RequiresApi;
import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;
import java.util.Map;
import java.util.UUID;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.utils.LogConverter;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudMusicObserver;
import org.jaltavia.webrtc.sdk.VloudMusicParam;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;

public class VloudRTC extends ABRTC {
    private static final String TAG = "BRTC-Impl";

    private VloudClient client;
    private int configuredAudioAttribute;
    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
    private BRTCDef.BRTCSystemVolumeType configuredSystemVolumeType;
    private final BRTCVideoFrameListener videoFrameListener = new BRTCVideoFrameListener();
    private MainThreadProxyEventHandler eventHandler;
    private boolean isStartLocalAudio;
    private Boolean isFrontCamera;
    private BRTCVideoView cameraView;

    private BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor;
    private CameraCaptureWrapper cameraCaptureWrapper;
    private BRTCDef.BRTCVideoQosPreference brtcVideoQosPreference = BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceSmooth;
    private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
    private BRTCScreenCapture screenCapture;
    private BRTCDef.BRTCVideoRotation videoEncoderRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;

    private BRTCDef.BRTCGSensorMode gravitySensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
    private DisplayOrientationDetector orientationEventListener;

    private BRTCDef.BRTCVideoStreamType ScreenType;
    private LocalStreamWrapper localStreams;
    private boolean isSetWatermarked;

    @Override
    public void setListener(BRTCListener listener) {
        // Listener calls are routed through mainHandler. The screen capture gets the same wrapper
        // so its events follow the same path.
        this.eventHandler = new MainThreadProxyEventHandler(mainHandler, listener);
        if (screenCapture != null) {
            this.screenCapture.setEventHandler(this.eventHandler);
        }
    }

    @Override
    public void setLocalRenderMode(final BRTCDef.BRTCVideoFillMode mode) {
        // Like the other setters, the change is dropped silently if the worker thread is not
        // running.
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setLocalRenderMode$27(mode));
        }
    }

    @Override
    public int setLocalVideoProcessListener(
            int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
        // pixelFormat and bufferType are not used. A null listener is still stored and yields -1.
        videoFrameListener.setListener(listener);
        return listener != null ? 0 : -1;
    }

    @Override
    public void setLocalViewMirror(final InternalConstant.BRTC_VIDEO_MIRROR_MODE mVideoRenderMirror) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setLocalViewMirror$17(mVideoRenderMirror));
        }
    }

    @Override
    public void setLocalViewRotation(final int rotation) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setLocalViewRotation$29(rotation));
        }
    }

    @Override
    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        LogUtil.setLevel(LogConverter.convertToLogUtilLogLevel(level));
    }

    @Override
    public void setLogPath(String path) {
        LogUtil.setLogDirPath(path);
    }

    /**
     * The worker thread must be alive, yet the observer is set directly on the calling thread.
     */
    public void setMusicObserver(int musicId, VloudMusicObserver observer) {
        if (null == client) {
            return;
        }
        if (null == handler || null == handlerThread || !handlerThread.isAlive()) {
            return;
        }
        client.SetMusicObserver(musicId, observer);
    }

    public void setMusicPitch(int musicId, float pitch) {
        if (null == client) {
            return;
        }
        client.SetMusicPitch(musicId, pitch);
    }

    public void setMusicPlayoutVolume(int musicId, int volume) {
        if (null == client) {
            return;
        }
        client.SetMusicPlayoutVolume(musicId, volume);
    }

    public void setMusicPublishVolume(int musicId, int volume) {
        if (null == client) {
            return;
        }
        client.SetMusicPublishVolume(musicId, volume);
    }

    public void setMusicSpeedRate(int musicId, float speedRate) {
        if (null == client) {
            return;
        }
        client.SetMusicSpeedRate(musicId, speedRate);
    }

    @Override
    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
        // Only the preference is kept from the param.
        this.brtcVideoQosPreference = param.preference;
    }

    @Override
    public void setRemoteAudioVolume(String userId, int volume) {
        LogUtil.i(TAG, "setRemoteAudioVolume: uid:" + userId + ", volume:" + volume);
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setRemoteAudioVolume$9(userId, volume));
        }
    }

    @Override
    public void setRemoteRenderMode(final String userId, final BRTCDef.BRTCVideoFillMode mode) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setRemoteRenderMode$28(userId, mode));
        }
    }

    @Override
    public int setRemoteVideoStreamType(final String userId, final int streamType) {
        // Returns 0 once the change is queued on the worker thread, -1 if that thread is gone.
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setRemoteVideoStreamType$32(userId, streamType));
            return 0;
        }
        return -1;
    }

    @Override
    public void setRemoteViewMirror(final String userId, final BRTCDef.BRTCVideoStreamType streamType, final BRTCDef.BRTCVideoMirrorType mirrorType) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setRemoteViewMirror$18(userId, streamType, mirrorType));
        }
    }

    @Override
    public void setRemoteViewRotation(String userId, int rotation) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setRemoteViewRotation$30(userId, rotation));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType) {
        this.configuredSystemVolumeType = volumeType;
        // 1: media volume, 2: call volume
        int audioAttribute;
        switch (volumeType) {
            case BRTCSystemVolumeTypeAuto:
                // In Auto mode the choice follows the local audio state: call volume (2) while the
                // microphone is started, media volume (1) otherwise. startLocalAudio and
                // stopLocalAudio call back in here after flipping isStartLocalAudio.
                audioAttribute = isStartLocalAudio ? 2 : 1;
                break;
            case BRTCSystemVolumeTypeMedia:
                audioAttribute = 1;
                break;
            default:
                audioAttribute = 2;
                break;
        }
        final int audioMode = audioAttribute == 2
                ? AudioManager.MODE_IN_COMMUNICATION
                : AudioManager.MODE_NORMAL;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The mode is written only when it differs, so repeated calls leave AudioManager
        // untouched.
        if (audioManager.getMode() != audioMode) {
            audioManager.setMode(audioMode);
        }
        // The client is told only when the attribute actually changes. configuredAudioAttribute
        // starts at 0, which is neither value, so the first call always reports and forwards.
        if (audioAttribute != configuredAudioAttribute) {
            Logging.report(Logging.Severity.LS_INFO, "VloudRTC",
                    "setSystemVolumeType from " + configuredAudioAttribute + " to " + audioAttribute);
            configuredAudioAttribute = audioAttribute;
            client.setSystemVolumeType(audioAttribute);
        }
    }

    @Override
    public void setVideoEncoderMirror(boolean mirror) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setVideoEncoderMirror$33(mirror));
        }
    }

    @Override
    public void setVideoEncoderParam(BRTCSendVideoConfig videoConfig) {
        // Returns early when the new config matches the stored one, so identical settings are not
        // posted again.
        if (this.videoConfig.configEquals(videoConfig)) {
            return;
        }
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            LogUtil.i(TAG, "setVideoEncoderParam: " + videoConfig.toString());
            handler.post(() -> _lambda$setVideoEncoderParam$10(videoConfig));
        }
    }

    @Override
    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
        // Manual encoder rotation is ignored whenever the gravity sensor mode is anything but
        // disabled.
        if (gravitySensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) return;
        this.videoEncoderRotation = rotation;
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setVideoEncoderRotation$34(rotation));
        }
    }

    @Override
    public void setVideoMuteImage(Bitmap bitmap, int fps) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setVideoMuteImage$35(bitmap, fps));
        }
    }

    public void setVoiceEarMonitorVolume(int volume) {
        if (null == client) {
            return;
        }
        client.SetVoiceEarMonitorVolume(volume);
    }

    @Override
    public void setWatermark(
            final Bitmap image,
            final int streamType,
            final float x,
            final float y,
            final float width) {
        LogUtil.i(
                TAG,
                "setWatermark: streamType: "
                        + streamType
                        + ", x: "
                        + x
                        + ", y: "
                        + y
                        + ", width: "
                        + width);
        if (null == localStreams) {
            return;
        }
        VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (null != vloudStream) {
            if (null != image) {
                Bitmap bitmap = rotateBitmap(image);
                // The watermark position uses x and y crossed: x scales the height and y scales
                // the width, measured back from the far edge minus the bitmap width. For a 640x360
                // config, x=0.1, y=0.2 and a 100 px wide bitmap: offsetX = 640*0.8-100 = 412,
                // offsetY = 360*0.1 = 36.
                int offsetX = (int) (videoConfig.resolution.width * (1 - y) - bitmap.getWidth());
                int offsetY = (int) (videoConfig.resolution.height * x);
                vloudStream.addImageLogo(vloudStream.getUserId(), bitmap, offsetX, offsetY, 1.0);
                isSetWatermarked = true;
            } else {
                // A null image removes the logo only if one was added here, so clearing twice does
                // nothing.
                if (!isSetWatermarked) {
                    return;
                }
                vloudStream.removeLogo(vloudStream.getUserId());
                isSetWatermarked = false;
            }
        }
    }

    @Override
    public void setZoom(int factor) {
        if (cameraCaptureWrapper != null) {
            cameraCaptureWrapper.setZoom(factor);
        }
    }

    @Override
    public void snapShotVideo(final String userId, final BRTCDef.BRTCVideoStreamType streamType, final BRTCListener.BRTCSnapShotListener listener) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$snapShotVideo$38(userId, streamType, listener));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
        LogUtil.i(TAG, "startLocalAudio with quality :" + quality);
        Handler handler = mainHandler;
        // Without the main handler the call returns before audioQuality is stored or the worker
        // thread is used.
        if (handler == null) {
            return;
        }
        handler.post(() -> _lambda$startLocalAudio$2());
        audioQuality = quality;
        if (null != this.handler && null != handlerThread && handlerThread.isAlive()) {
            this.handler.post(client::startLocalAudio);
            // The old flag is read before it is set, so EnableFakeAudioSourcePlay(true) runs only
            // on the first start, not on each repeated call.
            boolean hasStartedLocalAudio = isStartLocalAudio;
            this.isStartLocalAudio = true;
            // Re-run after the flag flips so Auto mode switches to call volume now that capture is
            // on.
            if (configuredSystemVolumeType == BRTCDef.BRTCSystemVolumeType.BRTCSystemVolumeTypeAuto) {
                setSystemVolumeType(configuredSystemVolumeType);
            }
            if (null != client && !hasStartedLocalAudio) {
                client.EnableFakeAudioSourcePlay(true);
            }
        }
    }

    @Override
    public void startLocalPreview(boolean isFrontCamera, BRTCVideoView view) {
        if (!checkVideoViewType(view)) return;
        // The view and camera facing are stored before the join check, so they are kept even when
        // the call returns early.
        cameraView = view;
        this.isFrontCamera = isFrontCamera;
        if (null == localStreams) {
            LogUtil.w(TAG, "Start local video preview need to join room first");
            return;
        }
        // While screen sharing holds the big stream, this call only stops the screen capture and
        // does not start the preview.
        if (screenCapture.isEnabled() && ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
            stopScreenCapture();
            return;
        }
        BRTCVloudStream mainBRTCVloudStream = localStreams.getMainBRTCVloudStream();
        String streamId = mainBRTCVloudStream.getStreamId();
        // A stream id of the literal text "null" means no main stream exists yet; a new one is
        // created under a random UUID and fetched again.
        if (streamId.equals("null")) {
            streamId = UUID.randomUUID().toString();
            localStreams.addStream(streamId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            mainBRTCVloudStream = localStreams.getMainBRTCVloudStream();
        }
        // A view that is already attached to the main stream is not added a second time.
        if (null != mainBRTCVloudStream.findCanvas(((BRTCAdaptCanvas) view).getCanvas())) {
            LogUtil.w(TAG, "Already set preview video view(" + view + ")");
            return;
        }
        orientationEventListener.enable();
        Handler handler = mainHandler;
        if (handler == null) {
            return;
        }
        final BRTCVloudStream stream = mainBRTCVloudStream;
        handler.post(() -> _lambda$startLocalPreview$13(view, stream, isFrontCamera));
    }

    /**
     * Returns true on every path, including when nothing is queued.
     */
    public boolean startPlayMusic(VloudMusicParam param) {
        if (null == client) {
            return true;
        }
        if (null == handler || null == handlerThread || !handlerThread.isAlive()) {
            return true;
        }
        handler.post(() -> _lambda$startPlayMusic$45(param));
        return true;
    }

    @Override
    public void startRemoteView(String userId, int streamType, BRTCVideoView view) {
        if (!checkVideoViewType(view)) return;
        // View attachment is posted to the main handler instead of the worker thread used by most
        // setters.
        Handler handler = mainHandler;
        if (handler == null) {
            return;
        }
        handler.post(() -> _lambda$startRemoteView$20(view, userId, streamType));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void stopLocalAudio() {
        LogUtil.i(TAG, "stopLocalAudio");
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            this.handler.post(client::stopLocalAudio);
            // Mirrors startLocalAudio: fake playback is disabled only if audio had been started,
            // and Auto volume type falls back to media volume.
            boolean hasStartedLocalAudio = isStartLocalAudio;
            this.isStartLocalAudio = false;
            if (configuredSystemVolumeType == BRTCDef.BRTCSystemVolumeType.BRTCSystemVolumeTypeAuto) {
                setSystemVolumeType(configuredSystemVolumeType);
            }
            if (null != client && hasStartedLocalAudio) {
                client.EnableFakeAudioSourcePlay(false);
            }
        }
    }

    @Override
    public void stopLocalPreview() {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(this::stopLocalPreviewInternal);
        } else {
            LogUtil.w(TAG, "Cannot stop local preview because handler thread had been destroyed");
        }
    }

    public void stopPlayMusic(int musicId) {
        if (null == client) {
            return;
        }
        if (null == handler || null == handlerThread || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> _lambda$stopPlayMusic$46(musicId));
    }

    @Override
    public void stopRemoteView(String userId, int streamType) {
        // A null user id is ignored instead of being posted to the worker thread.
        if (null == userId) {
            return;
        }
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$stopRemoteView$23(userId, streamType));
        }
    }

    @Override
    public void stopScreenCapture() {
        if (screenCapture != null) {
            screenCapture.hideFloatingWindow();
            // MediaService is stopped only after a successful stop, and only on API 29 and up.
            if (!screenCapture.stop()) {
                LogUtil.e(TAG, "Failed pause stop screen capture");
            } else if (Build.VERSION.SDK_INT >= 29) {
                Intent mediaIntent = new Intent(context, MediaService.class);
                context.stopService(mediaIntent);
            }
        }
    }

    @Override
    public void switchRole(BRTCDef.BRTCRoleType role) {
        // Asking for the current role does nothing and fires no callback.
        if (role == roleType) {
            return;
        }
        LogUtil.i(TAG, "switchRole: " + role);
        this.roleType = role;
        // Becoming audience mutes local audio and video. Switching back to anchor does not unmute
        // them.
        if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience) {
            muteLocalAudio(true);
            muteLocalVideo(true);
        }
        if (null != eventHandler) {
            // The role switch is always reported with code 0 and an empty message.
            eventHandler.onSwitchRole(0, "");
        }
    }

    @Override
    public void updateRemoteView(final String userId, final int streamType, final BRTCVideoView view) {
        if (!checkVideoViewType(view)) return;
        Handler handler = mainHandler;
        if (handler == null) {
            return;
        }
        handler.post(() -> _lambda$updateRemoteView$22(view, userId, streamType));
    }

    /**
     * A snapshot of a stream's state, read once in the constructor. Later changes to the stream do
     * not show up here.
     */
    private class StreamPropertyCollection {
        private String bridgeUrl;
        private VloudStreamConfig config;
        private Map<String, String> relationalMap;
        private VloudStream stream;
        private String roomId;
        private String streamId;
        private String userId;
        private boolean isLocal;
        private boolean isAudioEnable;
        private boolean isVideoEnable;
        private boolean hasAudio;
        private boolean hasVideo;
        private boolean isScreenShare;

        public StreamPropertyCollection(VloudStream stream) {
            this.stream = stream;
            roomId = stream.getRoomId();
            streamId = stream.getStreamId();
            userId = stream.getUserId();
            isLocal = stream.isLocal();
            isAudioEnable = stream.isAudioEnable();
            isVideoEnable = stream.isVideoEnable();
            hasAudio = stream.hasAudio();
            hasVideo = stream.hasVideo();
            isScreenShare = stream.isScreenShare();
        }

        public String getBridgeUrl() {
            return bridgeUrl;
        }

        public Map<String, String> getRelationalMap() {
            return relationalMap;
        }

        public String getRoomId() {
            return roomId;
        }

        public VloudStream getStream() {
            return stream;
        }

        public String getStreamId() {
            return streamId;
        }

        public String getUserId() {
            return userId;
        }

        public boolean hasAudio() {
            return hasAudio;
        }

        public boolean hasVideo() {
            return hasVideo;
        }

        public boolean isAudioEnable() {
            return isAudioEnable;
        }

        public boolean isLocal() {
            return isLocal;
        }

        public boolean isScreenShare() {
            return isScreenShare;
        }

        public boolean isVideoEnable() {
            return isVideoEnable;
        }
    }

    private enum MEDIATRACK_EVENT_TYPE {
        VIDEO_TRACK_ADDED,
        VIDEO_TRACK_REMOVED,
        AUDIO_TRACK_ADDED,
        AUDIO_TRACK_REMOVED
    }
}
