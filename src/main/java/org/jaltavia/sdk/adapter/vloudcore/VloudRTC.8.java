package org.jaltavia.sdk.adapter.vloudcore;
import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import com.baijiayun.HardwareVideoEncoderFactory;
import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;
import java.util.Arrays;
import java.util.Iterator;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.utils.LogConverter;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that implements ABRTC on top of VloudClient. Most calls are posted to the handler thread
 * and are silently dropped when that thread is missing or no longer alive, so callers get no error
 * for calls made before setup or after teardown.
 */
public class VloudRTC extends ABRTC {
    private VloudClient client;
    private boolean enableNativeLog;
    private BRTCDef.BRTCLogLevel nativeLogLevel;
    private LocalStreamWrapper localStreams;
    private BRTCScreenCapture screenCapture;
    private CameraCaptureWrapper cameraCaptureWrapper;
    private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
    private BRTCSendVideoConfig.VideoCodec chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
    private BRTCDef.BRTCGSensorMode gravitySensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
    private String cameraEnumType;
    private boolean cameraToTexture;
    private VloudStream.EncMirrorMode videoEncodeMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
    private boolean enableVideoColored;
    private boolean isSpeakerOn;
    private boolean isAudioAllMute;
    private boolean isVolumeSeted;
    private String comments;
    private final BRTCAudioFrameListener audioFrameListener;

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        LogUtil.i("BRTC-Impl", "muteRemoteAudio: uid:" + userId + ", mute:" + mute+", isAudioAllMute:"+isAudioAllMute);
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute remote audio(" + userId + "): " + mute +", " + isAudioAllMute);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> muteRemoteAudioOnHandler(mute, userId));
    }

    public void pausePlayMusic(int id) {
        if (client == null || handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> pausePlayMusicOnHandler(id));
    }

    @Override
    public void pauseScreenCapture() {
        // This is a no-op when no screen capture exists or it is not enabled. The paused event
        // fires only if pause() reports success.
        if (screenCapture == null || !screenCapture.isEnabled()) {
            return;
        }
        if (screenCapture.pause()) {
            getEventHandler().onScreenCapturePaused();
        } else {
            LogUtil.e("BRTC-Impl", "Failed pause resume screen capture");
        }
    }

    @Override
    public void pullUsers(int count) {
        // Zero and negative counts are rejected before anything is posted.
        if (count <= 0) {
            LogUtil.e("BRTC-Impl", "count is illegal! count: " + count);
            return;
        }

        LogUtil.i("BRTC-Impl", "pullUsers: count: " + count);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> pullUsersOnHandler(count));
    }

    @Override
    public void queryUser(final String[] queryUserIds) {
        if (queryUserIds.length <= 0) {
            return;
        }

        LogUtil.i("BRTC-Impl", "queryUser: queryUserIds: " + Arrays.toString(queryUserIds));
        // On the handler thread the query runs synchronously instead of being posted, so it takes
        // effect before this method returns.
        if (Thread.currentThread() == handlerThread) {
            if (client != null) {
                client.queryUser(queryUserIds);
            }
            return;
        }

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> queryUserOnHandler(queryUserIds));
    }

    @Override
    public void removeLocalPreview(BRTCVideoView localView) {
        if (!checkVideoViewType(localView)) {
            return;
        }

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> removeLocalPreviewOnHandler(localView));
    }

    @Override
    public void removeRemoteView(String userId, int streamType, BRTCVideoView remoteView) {
        if (!checkVideoViewType(remoteView)) {
            return;
        }

        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> removeRemoteViewOnHandler(userId, streamType, remoteView));
    }

    @Override
    public void renewToken(@NonNull String newToken) {
        client.refreshToken(newToken);
    }

    public void resumePlayMusic(int id) {
        if (null == client || handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> resumePlayMusicOnHandler(id));
    }

    @Override
    public void resumeScreenCapture() {
        // As with pause, the resumed event fires only when resume() returns true.
        if (screenCapture == null || !screenCapture.isEnabled()) {
            return;
        }
        if (screenCapture.resume()) {
            getEventHandler().onScreenCaptureResumed();
        } else {
            LogUtil.e("BRTC-Impl", "Failed to resume screen capture");
        }
    }

    public void seekMusicToPosInMS(int id, int timeMillis) {
        if (null != client) {
            client.SeekMusicToPosInMS(id, timeMillis);
        }
    }

    @Override
    public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        client.sendMessage(cmdId, null, new String(data));
        return true;
    }

    @Override
    public boolean sendSEIMsg(final byte[] data, final int repeatCount) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return false;
        }
        // Returning true means only that the message was queued on the handler thread, not that it
        // was sent.
        handler.post(() -> sendSEIMsgOnHandler(data, repeatCount));
        return true;
    }

    public void setAllMusicVolume(int volume) {
        if (null != client) {
            client.SetAllMusicVolume(volume);
        }
    }

    @Override
    public void setAudioCaptureVolume(final int volume) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> setAudioCaptureVolumeOnHandler(volume));
    }

    @Override
    public void setAudioEncoderConfiguration(final BRTCSendAudioConfig audioConfig) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }

        handler.post(() -> setAudioEncoderConfigurationOnHandler(audioConfig));
    }

    @Override
    public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener) {
        audioFrameListener.setListener(listener);
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "Set audio playout volume: " + volume);
        // This is a static call that does not depend on client, so it also applies before a client
        // exists.
        VloudClient.setSpeakerVolume(volume);
    }

    @Override
    public void setAudioRoute(final BRTCDef.BRTCAudioRoute route) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "setAudioRoute: " + route.name());
        // Routes other than earpiece and speakerphone keep the previous isSpeakerOn value, but it
        // is still re-applied below.
        switch (route) {
            case BRTCAudioModeEarpiece:
                isSpeakerOn = false;
                break;
            case BRTCAudioModeSpeakerphone:
                isSpeakerOn = true;
                break;
            default:
                break;
        }
        VloudClient.setSpeakerPhoneOn(isSpeakerOn);
    }

    @Override
    public void setExtraParameters(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
            return;
        }

        // Debug parameters are checked first. When processDebugParams handles the string, none of
        // the config keys below are read.
        if (processDebugParams(jsonString)) {
            return;
        }
        // Any JSONException that reaches the outer catch stops processing of all remaining
        // top-level keys. Settings already applied earlier in this call are kept, not rolled back.
        try {
            JSONObject allObj = new JSONObject(jsonString);
            Iterator<String> keyItr = allObj.keys();
            while (keyItr.hasNext()) {
                String key = keyItr.next();
                // Every top-level value must be a JSON object; a string or array here throws into
                // the outer catch.
                JSONObject obj = allObj.getJSONObject(key);

                LogUtil.i("BRTC-Impl", "extParams, " + "(" + key + ")=(" + obj.toString() + ")");

                // compareToIgnoreCase returning 0 makes the section names case-insensitive.
                if (key.compareToIgnoreCase("brtc.audio.config") == 0) {

                    if (null == audioConfig) {
                        audioConfig = new BRTCSendAudioConfig();
                    }
                    //音频配置
                    if (obj.has("aec")) {
                        audioConfig.enableAec = obj.getBoolean("aec");
                    }

                    if (obj.has("ns")) {
                        audioConfig.enableNs = obj.getBoolean("ns");
                    }

                    if (obj.has("agc")) {
                        audioConfig.enableAgc = obj.getBoolean("agc");
                    }

                    if (obj.has("highpass_filter")) {
                        audioConfig.enableHighpassFilter = obj.getBoolean("highpass_filter");
                    }

                    if (obj.has("daaec")) {
                        audioConfig.enableDaAec = obj.getBoolean("daaec");
                    }

                    if (obj.has("builtInaec")) {
                        VloudClient.setAcousticEchoCanceler(obj.getBoolean("builtInaec"));
                    }

                    if (obj.has("builtInns")) {
                        VloudClient.setNoiseSuppressor(obj.getBoolean("builtInns"));
                    }

                    if (obj.has("builtInagc")) {
                        VloudClient.setAutomaticGainControl(obj.getBoolean("builtInagc"));
                    }

                    if (obj.has("aec_dump_enable")) {
                        audioConfig.enableAecDumpFile = obj.getBoolean("aec_dump_enable");
                    }

                    if (obj.has("agc2")) {
                        audioConfig.enableAgc2 = obj.getBoolean("agc2");
                    }

                    if (obj.has("agc2_gain_db")) {
                        audioConfig.valueAgc2GainDb = obj.getInt("agc2_gain_db");
                    }

                    if (obj.has("android_builtinaec_whitelist")) {
                        Object value = obj.getJSONArray("android_builtinaec_whitelist");
                        if (value instanceof JSONArray) {
                            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                                String wl = ((JSONArray) value).getString(i);
                                // The device is matched against MANUFACTURER and MODEL
                                // concatenated with no separator. This list can only switch
                                // built-in AEC on, and it runs after "builtInaec", so a match
                                // overrides an explicit false in the same object.
                                if (wl != null && wl.equals(android.os.Build.MANUFACTURER + android.os.Build.MODEL)) {
                                    VloudClient.setAcousticEchoCanceler(true);
                                    break;
                                }
                            }
                        }
                    }

                    if (obj.has("android_daaec_blacklist")) {
                        Object value = obj.getJSONArray("android_daaec_blacklist");
                        if (value instanceof JSONArray) {
                            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                                String wl = ((JSONArray) value).getString(i);
                                if (wl != null && wl.equals(android.os.Build.MANUFACTURER + android.os.Build.MODEL)) {
                                    // This runs after "daaec" is read, so a blacklisted device
                                    // ends up with DA-AEC off even if the same object asked for
                                    // it.
                                    audioConfig.enableDaAec = false;
                                    break;
                                }
                            }
                        }
                    }

                    if (obj.has("android_audio_source_whitelist")) {
                        Object value = obj.getJSONArray("android_audio_source_whitelist");
                        if (value instanceof JSONArray) {
                            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                                String wl = ((JSONArray) value).getString(i);
                                // Unlike the two lists above, this one compares against MODEL
                                // alone.
                                if (wl != null && wl.equals(android.os.Build.MODEL)) {
                                    VloudClient.setToggleAudioSource(true);
                                    break;
                                }
                            }
                        }
                    }

                    if (obj.has("sdk_default_microphone_volume")) {
                        VloudClient.setMicrophoneVolume(obj.getInt("sdk_default_microphone_volume"));
                    }

                    if (obj.has("sdk_default_speaker_volume")) {
                        if (isVolumeSeted) {
                            break;
                        }
                        // The requested level is clamped to 0..100 and treated as a percentage of
                        // each stream's maximum. Volumes are only ever raised, never lowered, and
                        // isVolumeSeted limits this to once per instance. Example: voice max 7,
                        // current 3, requested 60 gives a current of 3 * (100/7) = 42 (truncated).
                        // That is below 60, so the voice stream is set to round(7 * 60 / 100) = 4.
                        int volume = Math.max(Math.min(obj.getInt("sdk_default_speaker_volume"), 100), 0);
                        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        int voiceMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                        int musicMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // A zero maximum would divide by zero in the percentage conversion below.
                        if (voiceMaxVolume == 0 || musicMaxVolume == 0) {
                            break;
                        }
                        int voiceCurrentVolume = (int) (am.getStreamVolume(AudioManager.STREAM_VOICE_CALL) * (100f / voiceMaxVolume));
                        int musicCurrentVolume = (int) (am.getStreamVolume(AudioManager.STREAM_MUSIC) * (100f / musicMaxVolume));
                        if (voiceCurrentVolume < volume) {
                            am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, (int) Math.round((double) voiceMaxVolume * volume / 100), AudioManager.FLAG_PLAY_SOUND);
                        }
                        if (musicCurrentVolume < volume) {
                            am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) Math.round((double) musicMaxVolume * volume / 100), AudioManager.FLAG_PLAY_SOUND);
                        }
                        isVolumeSeted = true;
                    }
                    LogUtil.i("BRTC-Impl", "Set extra audio params, current config: " + audioConfig.toString());
                }

                if (key.compareToIgnoreCase("brtc.video.params") == 0) {
                    if (obj.has("local_mirror")) {
                        // The value is clamped to the ordinal range NONE..HORIZONTAL_VERTICAL
                        // before it indexes values(), so out-of-range input picks the nearest end
                        // instead of throwing.
                        int localMirror = Math.min(Math.max(obj.getInt("local_mirror"), InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal()), InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal());
                        setLocalViewMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[localMirror]);
                    }

                    if (obj.has("enc_mirror")) {
                        // Values outside 0..3 leave the previous mirror mode unchanged. The mode
                        // is pushed only to the big stream, and only if it already exists.
                        int encodeMirror = obj.getInt("enc_mirror");
                        if (encodeMirror == 0) {
                            videoEncodeMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
                        } else if (encodeMirror == 1) {
                            videoEncodeMirrorMode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                        } else if (encodeMirror == 2) {
                            videoEncodeMirrorMode = VloudStream.EncMirrorMode.VERTICAL_MIRROR;
                        } else if (encodeMirror == 3) {
                            videoEncodeMirrorMode = VloudStream.EncMirrorMode.HORIZON_VERTICAL_MIRROR;
                        }
                        if (localStreams != null) {
                            VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                            if (stream != null) {
                                stream.setVideoEncoderMirror(videoEncodeMirrorMode);
                            }
                        }
                    }

                    if (obj.has("codec_name")) {
                        // Codec values other than 0 and 1 keep the previously chosen codec.
                        int codecType = obj.getInt("codec_name");
                        if (codecType == 0) {
                            chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
                        } else if (codecType == 1) {
                            chooseCodec = BRTCSendVideoConfig.VideoCodec.VP8;
                        }
                    }

                    // A missing key makes getJSONArray throw. Catching it here keeps the rest of
                    // the video block (camera and decoder limits) running.
                    try {
                        JSONArray deviceBlacklist = obj.getJSONArray("android_hardware_encode_blacklist");
                        if (deviceBlacklist != null) {
                            for (int i = 0; i < deviceBlacklist.length(); i++) {
                                String device = deviceBlacklist.getString(i);
                                // The contains check keeps repeated calls from adding the same
                                // model to the shared exception list twice.
                                if (!HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.contains(device)) {
                                    HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.add(device);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.w("BRTC-Impl", "Error occurswhen parsing json array: android_hardware_encode_blacklist");
                    }
                    if (obj.has("camera_enum_type")) {
                        // On any parse error both fields fall back to camera2 with texture output.
                        // A missing "to_texture" also overwrites a "type" that was already read
                        // successfully.
                        try {
                            JSONObject cameraEnumsType = obj.getJSONObject("camera_enum_type");
                            cameraEnumType = cameraEnumsType.getString("type");
                            cameraToTexture = cameraEnumsType.getBoolean("to_texture");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w("BRTC-Impl", "Error occurs when parsing json value: camera_enum_type");
                            cameraEnumType = "camera2";
                            cameraToTexture = true;
                        }
                    }

                    if (obj.has("video_hw_decoder_limit")) {
                        try {
                            JSONObject wh = obj.getJSONObject("video_hw_decoder_limit");
                            VloudClient.setVideoDecoderWHLimit(wh.getInt("width"), wh.getInt("height"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtil.w("BRTC-Impl", "Error occurs when parsing json value: video_hw_decoder_limit");
                        }
                    }
                }

                if (key.compareToIgnoreCase("brtc.field.trials") == 0) {
                    Iterator<String> fieldTrialItr = obj.keys();
                    while (fieldTrialItr.hasNext()) {
                        String trial = fieldTrialItr.next();
                        if (obj.has(trial)) {
                            String value = obj.getString(trial);
                            LogUtil.i("BRTC-Impl", "Add field trial: " + trial + ", value:" + value);
                            // The trial name and value are joined with nothing between them, so
                            // any separator must already be in the JSON strings.
                            VloudClient.addFieldTrails(trial + value);
                        }
                    }
                }

                if (key.compareToIgnoreCase("brtc.global.config") == 0) {
                    if (obj.has("native_log")) {
                        Object nativeLogConfig = obj.getJSONObject("native_log");
                        if (nativeLogConfig instanceof JSONObject) {
                            Iterator<String> nativeLogItr = ((JSONObject) nativeLogConfig).keys();
                            while (nativeLogItr.hasNext()) {
                                String nativeItr = nativeLogItr.next();
                                if (nativeItr.compareToIgnoreCase("enable") == 0) {
                                    enableNativeLog = ((JSONObject) nativeLogConfig).getBoolean(nativeItr);
                                } else if (nativeItr.compareToIgnoreCase("level") == 0) {
                                    nativeLogLevel = LogConverter.convertIntToBRTCLogLevel(((JSONObject) nativeLogConfig).getInt(nativeItr));
                                }
                            }
                        }
                    }

                    if (obj.has("hw_dec_limit")) {
                        Object hwDecLimit = obj.getJSONArray("hw_dec_limit");
                        if (hwDecLimit instanceof JSONArray) {
                            // Each entry needs both "Codec" and "MaxCount". A missing field throws
                            // into the outer catch and skips the remaining keys.
                            for (int i = 0; i < ((JSONArray) hwDecLimit).length(); i++) {
                                Object pair = ((JSONArray) hwDecLimit).getJSONObject(i);
                                if (pair instanceof JSONObject) {
                                    String codec = ((JSONObject) pair).getString("Codec");
                                    int maxCount = ((JSONObject) pair).getInt("MaxCount");
                                    LogUtil.i("BRTC-Impl", "Set video hardware decoder max instance count: " + codec + "," + maxCount);
                                    VloudClient.addVideoDecoderLimitInfo(codec, maxCount);
                                }
                            }
                        }
                    }

                    if (obj.has("debug_view_back_color")) {
                        enableVideoColored = obj.getBoolean("debug_view_back_color");
                    }
                }

                if (key.compareToIgnoreCase("brtc.app.config") == 0) {
                    if (obj.has("comments")) {
                        // The comments are stored even when there is no client yet, so they are
                        // kept in the field for later use.
                        comments = obj.getString("comments");
                        if (null != client) {
                            client.setComments(comments);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int setFocusPosition(int x, int y) {
        // Returns 0 when there is no camera capture.
        return cameraCaptureWrapper == null ? 0 : cameraCaptureWrapper.setFocusPosition(x, y);
    }

    public void setForceOrientation(int degrees) {
        if (cameraCaptureWrapper != null) {
            cameraCaptureWrapper.setForceOrientation(degrees);
        }
    }

    @Override
    public void setGSensorMode(BRTCDef.BRTCGSensorMode gSensorMode) {
        if (screenCapture.isEnabled()) {
            LogUtil.w("BRTC-Impl", "Not allowed to set gravity sensor mode for screen sharing");
            return;
        }
        // The mode is only stored here; screen sharing blocks the change.
        gravitySensorMode = gSensorMode;
    }

}
