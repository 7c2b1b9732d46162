/*
 * The engine is a lazily created singleton: sharedInstance ignores its context and keeps returning
 * the same engine until destroySharedInstance drops it. The volume getters and setters only store
 * a value, which starts at 100. enableEncSmallVideoStream, setLocalVideoProcessListener and
 * setRemoteVideoStreamType return the same error code that enterRoom passes to onError. The two
 * send methods return false, and the remaining methods do nothing.
 */
package org.jaltavia.sdk;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the BRTC (Vloud) RTC engine (outside code, not served): an engine with no device. It captures,
 * sends and plays nothing; entering a room reports to the listener that the device is not supported.
 */
public class BRTC {
    private static final int ERROR_DEVICE_NOT_SUPPORTED = -41;
    private static BRTC instance;

    private final BRTCDeviceManager deviceManager = new BRTCDeviceManager();
    private final BRTCAudioEffectManager audioEffectManager = new BRTCAudioEffectManager();
    private final BRTCBeautyManager beautyManager = new BRTCBeautyManager();
    private BRTCListener listener;
    private int audioCaptureVolume = 100;
    private int audioPlayoutVolume = 100;

    public static synchronized BRTC sharedInstance(Context context) {
        if (instance == null) {
            instance = new BRTC();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(BRTCListener listener) {
        this.listener = listener;
    }

    public void enterRoom(BRTCDef.BRTCParams params) {
        if (listener != null) {
            listener.onError(ERROR_DEVICE_NOT_SUPPORTED, "no RTC device", null);
        }
    }

    public void exitRoom() {
    }

    public BRTCDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public BRTCAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public BRTCBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public int getAudioCaptureVolume() {
        return audioCaptureVolume;
    }

    public void setAudioCaptureVolume(int volume) {
        audioCaptureVolume = volume;
    }

    public int getAudioPlayoutVolume() {
        return audioPlayoutVolume;
    }

    public void setAudioPlayoutVolume(int volume) {
        audioPlayoutVolume = volume;
    }

    public void callExperimentalAPI(String jsonParam) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public int enableEncSmallVideoStream(boolean enable, BRTCDef.BRTCVideoEncParam param) {
        return ERROR_DEVICE_NOT_SUPPORTED;
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
    }

    public void muteRemoteVideoStream(String userId, BRTCDef.BRTCVideoStreamType type, boolean mute) {
    }

    public void pauseScreenCapture() {
    }

    public void resumeScreenCapture() {
    }

    public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        return false;
    }

    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        return false;
    }

    public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener) {
    }

    public void setAudioRoute(int route) {
    }

    public void setConsoleEnabled(boolean enabled) {
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
    }

    public void setLocalRenderParams(BRTCDef.BRTCRenderParams params) {
    }

    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
        return ERROR_DEVICE_NOT_SUPPORTED;
    }

    public void setLogDirPath(String path) {
    }

    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
    }

    public void setLogListener(BRTCLogListener listener) {
    }

    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
    }

    public void setRemoteAudioVolume(String userId, int volume) {
    }

    public void setRemoteRenderParams(String userId, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCRenderParams params) {
    }

    public int setRemoteVideoStreamType(String userId, BRTCDef.BRTCVideoStreamType type) {
        return ERROR_DEVICE_NOT_SUPPORTED;
    }

    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setVideoEncoderParam(BRTCDef.BRTCVideoEncParam param) {
    }

    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
    }

    public void setVideoMuteImage(Bitmap image, int fps) {
    }

    public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
    }

    public void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType type, BRTCListener.BRTCSnapShotListener listener) {
    }

    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
    }

    public void stopLocalAudio() {
    }

    public void startLocalPreview(boolean frontCamera, BRTCVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view) {
    }

    public void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType type) {
    }

    public void updateRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view) {
    }

    public void startScreenCapture(BRTCDef.BRTCVideoEncParam param, BRTCDef.BRTCScreenShareParams params) {
    }

    public void startScreenCapture(int sourceType, BRTCVideoView view, BRTCDef.BRTCVideoEncParam param, BRTCDef.BRTCScreenShareParams params) {
    }

    public void stopScreenCapture() {
    }
}
