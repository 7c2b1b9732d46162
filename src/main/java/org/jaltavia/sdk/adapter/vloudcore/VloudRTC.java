/*
 * Adapts the Vloud client to the ABRTC interface. Most public calls post their work to one work
 * thread (handler/handlerThread), and the client and stream observers do the same with their
 * events, after copying each stream's properties into a StreamPropertyCollection. Views are first
 * prepared on the main thread through mainHandler and only then attached to streams on the work
 * thread. Room state lives in remoteUsers (one wrapper per remote user holding its Big and Sub
 * records), localStreams (the local Big and Sub records) and brtcVloudStreamCanvas (the views per
 * record). joinRoom must come first: it obtains the work thread and creates localStreams, and most
 * calls are dropped while that thread is missing or dead. Statistics are collected under
 * statisticsLock and flushed from their own thread every 2 s, and screen sharing is driven by
 * numbered messages on a third thread.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.baijiayun.CameraEnumerationAndroid;
import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.HardwareVideoEncoderFactory;
import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.Size;
import com.baijiayun.ThreadUtils;
import com.baijiayun.VideoCapturer;
import com.baijiayun.VloudFakeCameraCapturer;
import com.baijiayun.audio.JavaAudioDeviceModule;
import com.baijiayun.utils.LogUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.adapter.utils.HandlerManager;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.sdk.utils.LogConverter;
import org.jaltavia.sdk.utils.TransErrorCode;
import org.jaltavia.webrtc.sdk.VloudBeautyManager;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientImp;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudCustomAudio;
import org.jaltavia.webrtc.sdk.VloudDevice;
import org.jaltavia.webrtc.sdk.VloudMusicObserver;
import org.jaltavia.webrtc.sdk.VloudMusicParam;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.VloudUser;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;
import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;
import org.jaltavia.webrtc.sdk.util.CpuUtil;
import org.jaltavia.webrtc.sdk.util.Utils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Observers for the Vloud client, its streams and the camera; they forward room, user and
// stream events to the event handler.
public class VloudRTC extends ABRTC {

    /**
     * Stops the statistics reporter, hides the screen-share floating window and, on Android Q and
     * later, stops MediaService. It then queues _leaveRoom on the work thread and shuts that
     * thread down. quitSafely still runs messages that are already due, including the leave task
     * just posted, before the looper ends. join waits at most 2000 ms, so the caller is never
     * blocked for longer. Clearing handler and handlerThread afterwards makes every later call see
     * a dead thread and return early, and it lets joinRoom fetch a fresh pair from HandlerManager.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON reason) {
        LogUtil.i(TAG,"leaveRoom, reason:" +reason);
        Logging.report(Logging.Severity.LS_INFO, LOG_REPORT_TAG, "leave room: " + reason);
        unInitStatisticsReporter();
        if (null != screenCapture) {
            screenCapture.hideFloatingWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.stopService(new Intent(context, MediaService.class));
            }
        }
        if (handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(this::_leaveRoom);
            if (handlerThread != null) {
                handlerThread.quitSafely();
                try {
                    handlerThread.join(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag so callers higher on the stack can still see
                    // that the wait was cut short.
                    Thread.currentThread().interrupt();
                }
                handlerThread = null;
                handler = null;
            }
        }
    }

    /**
     * All three overloads end in the listener's onError; the shorter ones pass an empty message
     * and a null extra bundle.
     */
    private void reportError(int errorCode) {
        reportError(errorCode, "");
    }

    private void reportError(int errorCode, String message) {
        getEventHandler().onError(errorCode, message, null);
    }

    private void reportError(int errorCode, String message, Bundle extInfo) {
        getEventHandler().onError(errorCode, message, extInfo);
    }

    /**
     * Runs the switch on the work thread and drops it silently once leaveRoom has cleared the
     * thread.
     */
    @Override
    public void switchCamera() {
        if (handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(this::_switchCamera);
        }
    }

    /**
     * Returns 0 when the wanted facing is already active and 1 when a switch was queued. A 1 does
     * not mean the switch succeeded: the outcome arrives later through onCameraSwitchDone or
     * onCameraSwitchError.
     */
    public int switchCamera(boolean frontCamera) {
        if (isFrontCamera() == frontCamera) {
            LogUtil.w(TAG, "Want to switch camera facing but current facing is already is it");
            return 0;
        }
        switchCamera();
        return 1;
    }

    /**
     * The arguments are reordered because muteRemoteVideoStreamByType takes the stream type first;
     * the type stays a raw int until it is converted with fromInt on the work thread.
     */
    @Override
    public void muteRemoteVideoStream(String userId, int streamType, boolean mute) {
        muteRemoteVideoStreamByType(streamType, userId, mute);
    }

    /**
     * Without an explicit type the Big stream's ordinal is used, so this overload only affects the
     * camera stream and never the Sub stream.
     */
    @Override
    public void muteRemoteVideoStream(String userId, boolean mute) {
        muteRemoteVideoStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.ordinal(), userId, mute);
    }

    /**
     * Only a BRTCAdaptCanvas is kept as the local preview view; any other view leaves screenView
     * unchanged and sharing goes on without a local preview. MediaService is started before the
     * screenCapture null check. The orientation listener is switched off so display rotation no
     * longer reaches checkEncRotation while sharing. roomConfig must not be null. type decides
     * whether the share takes the Big slot in place of the camera or goes out as a separate Sub
     * stream, and the screen-share thread reads it later from ScreenType.
     */
    @Override
    public void startScreenCapture(int type,BRTCVideoView videoView,BRTCSendVideoConfig encConfig,BRTCScreenShareConfig roomConfig) {
        if (checkVideoViewType(videoView)) {
            screenView = videoView;
        }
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
        this.ScreenType = BRTCDef.BRTCVideoStreamType.fromInt(type);
        // Only the OS_VERSION_UNSUPPORT result of start() is turned into an error here; no other
        // result is checked.
        if (screenCapture.start() == BRTCScreenCapture.SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT) {
            reportError(-1309);
        }
    }

    /**
     * Same steps as the typed variant, but without a view or a type, so ScreenType keeps its last
     * value (Sub at first) and screenView is left as it was.
     */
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

    /**
     * An active leave; unlike the observer-driven exits (EVICTED, REJOIN, CLOSED), this path does
     * not call onExitRoom itself.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void leaveRoom() {
        leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE);
    }
    /**
     * One wrapper per remote user id. Entries are added by processParticipantJoin and removed by
     * processParticipantLeft, both on the work thread.
     * Keyed by remote user id; each wrapper holds that user's streams by stream type.
     */
    private final Map<String/*user_id*/, BRTCVloudStreamWrapper> remoteUsers = new ConcurrentHashMap<>();
    /**
     * Views attached to each stream record, kept apart from the record's own render list so they
     * can be replayed when the native stream is rebuilt, as in processStreamPublished and
     * processRoomError, and cleared in clearBRTCVloudStream.
     */
    private final BRTCVloudStreamCanvas brtcVloudStreamCanvas = new BRTCVloudStreamCanvas();
    /**
     * The native log sink drops every line whose tag starts with one of these prefixes, unless it
     * was already routed to the stats tag.
     */
    private final String[] nativeTagBlacklist = new String[]{"turn_port", "p2p_transport", "dtls_srtp_transport", "channel",
            "basic_port_allocator", "acm_receiver", "remote_ntp_time_estimator", "audio_device_buffer",
            "video_render_frames", "render_delay_buffer"};
    // video bitmap capture fps
    private int mVideoBitmapFps = 5;
    /**
     * Set by startLocalAudio and cleared by stopLocalAudio. With the Auto system volume type it
     * picks call volume while capturing and media volume otherwise.
     */
    private boolean isStartLocalAudio;
    /**
     * True after togglePublishStream has published the local Big stream. Encoder rebuilds read it
     * to decide whether the new native stream is republished or only previewed.
     */
    private boolean isPublished;
    /**
     * Taken from brtc.app.config. It is sent inside the join config and pushed to the client at
     * once when the client already exists.
     */
    private String comments;
    /**
     * Runs on screenShareThread and receives the numbered messages handled in initScreenCapturer;
     * BRTCScreenCapture gets it through setHandler.
     */
    private Handler screenShareHandler;
    private HandlerThread screenShareThread;
    /**
     * Read only once, in init through initNativeLogSink, so only the extra parameters given to the
     * constructor can install the sink. Later setExtraParameters calls change the flag without
     * effect on an existing sink.
     */
    private boolean enableNativeLog;
    private static final int AUDIO_LEVEL_INTERVAL_MS = 100;
    private static final int STATISTICS_DELAY = 2000;
    /**
     * Minimum gap between two onUserVoiceVolume callbacks; enableAudioVolumeEvaluation never
     * stores less than 100.
     */
    private int audioVolumeIntervalMs;
    private boolean enableVideoColored;
    /**
     * True while the server reports more users than it has sent so far. pullUsersTask asks for
     * more only while this holds.
     */
    private boolean isPaging;
    // Room related variables
    private int roomType = BRTCInternalParams.BRTCRoomType.NORMAL.ordinal(); // 普通模式
    /**
     * Set as soon as the join is sent and cleared in leaveRoomInternal. Stream reports, track
     * changes, connection changes and fallback events are ignored while it is false.
     */
    private boolean inRoom;
    /**
     * Set when OnRoomError has torn down the local Big stream. The next onRoomJoined then runs
     * processRoomError to rebuild it instead of reporting onEnterRoom.
     */
    private boolean isRoomErroring;
    /**
     * 当前是否是前置摄像头
     */
    private Boolean isFrontCamera = true;
    /**
     * Time when the join was sent; onRoomJoined reports the elapsed milliseconds to onEnterRoom.
     */
    private long roomEnterTime;
    /**
     * Together with a BIG roomType it makes getStreamInfoByStreamType create records for unknown
     * users on demand, and it makes remote unmutes query the server for the user first.
     */
    private boolean silence = false; // 大班模式是否静音
    /**
     * Last image set through applyVideoMuteImage; prepareLocalStream applies it, with
     * mVideoBitmapFps, to every new local stream.
     */
    private Bitmap mVideoBitmap;
    /**
     * Views of the local Big record saved by OnRoomError and given back to the new record in
     * processRoomError.
     */
    private List<BRTCVideoView> oldCanvasList;
    // 暂时重进房间时，把localStreams里的canvas保存起来，然后在重进后设置上一个主流的rabderTarget
    private BRTCStream oldBRTCStream;
    /**
     * When true, verbose native lines carrying upload stats skip the level filter and the
     * blacklist and are written to the stats tag instead.
     */
    private boolean printStatsReport;
    /**
     * True once the camera preview has been started. Encoder rebuilds call preview() again only
     * while it holds, and stopLocalPreviewInternal clears it.
     */
    private Boolean isCameraPreview = false;
    private VloudClient client;
    // audio state
    private int configuredAudioAttribute = 1;
    private BRTCDef.BRTCSystemVolumeType configuredSystemVolumeType = BRTCDef.BRTCSystemVolumeType.BRTCSystemVolumeTypeAuto;
    // 暂停音频
    private boolean isAudioAllMute;
    // 暂停视频
    private boolean isVideoAllMute;
    /**
     * Makes sdk_default_speaker_volume raise the system volumes at most once per instance.
     */
    private boolean isVolumeSeted;
    /**
     * Time of the last onUserVoiceVolume callback; 0 at start, so the first report goes out at
     * once.
     */
    private long reportVolumeTs;
    /**
     * Latest audio level per user on a 0–100 scale. Every interval the whole map is reported, and
     * processParticipantLeft removes a user's entry.
     */
    private final ConcurrentHashMap<String, Integer> uidToVolumeState = new ConcurrentHashMap<>();
    /**
     * The join configuration of the latest joinRoomInternal call.
     */
    private JoinConfig config;
    private static final int CAMERA_EXCEPTION_RETRY_COUNT = 10;
    /**
     * Preview resets made after camera errors. It is capped at 10 and only cleared by
     * onFirstFrameAvailable, so a camera that produces frames again gets a fresh budget.
     */
    private int cameraErrorRecoveryCount;
    /**
     * Same budget as cameraErrorRecoveryCount, but for camera freezes.
     */
    private int cameraFreezedRetryCount;
    private boolean enableAudioVolume;
    /**
     * View given to startLocalPreview. Screen-share message 4 uses it to restart the camera
     * preview after a share that took the Big slot.
     */
    private BRTCVideoView cameraView;
    private BRTCVideoView screenView;
    /**
     * Created once in initScreenCapturer; prepareLocalStream and the screen-share paths check
     * isEnabled() on it.
     */
    private BRTCScreenCapture screenCapture;
    /**
     * Capturer built from the projection result in message 4's counterpart, message 2;
     * prepareLocalStream uses it as the video source for screen streams and message 4 sets it to
     * null.
     */
    private ScreenCapturerAndroid screenCapturerAndroid;
    private CameraCaptureWrapper cameraCaptureWrapper;
    /**
     * Set from camera_enum_type. When it is set, prepareLocalStream passes it and cameraToTexture
     * to the camera wrapper before each stream creation.
     */
    private String cameraEnumType;
    private boolean cameraToTexture;
    /**
     * Local Big (camera) and Sub (screen) records. joinRoomInternal creates it and
     * clearBRTCVloudStream sets it to null, so every use has to null-check it.
     */
    private LocalStreamWrapper localStreams;
    /**
     * Camera events come from the camera wrapper's thread. Recovery is posted to the work thread
     * with a 2000 ms delay, while the error codes go straight to the listener.
     */
    private final CameraCaptureWrapper.CameraDeviceEventListener cameraDeviceEventListener = new CameraCaptureWrapper.CameraDeviceEventListener() {
        @Override
        public void onCameraError(String errMessage) {
            LogUtil.e("BRTC-Impl", "Camera error: " + errMessage);

            if(handler != null && handlerThread != null
                    && handlerThread.isAlive()) {
                // Each error schedules a preview reset 2 s later, and the budget is checked when
                // the reset runs, not when it is scheduled. Example: ten errors with no frame in
                // between use up all 10 resets, so an eleventh error only reports -1301.
                handler.postDelayed(() -> {
                    if (cameraErrorRecoveryCount < 10) {
                        ++cameraErrorRecoveryCount;
                        resetPreview();
                    }
                }, 2000);
            }

            // Reported even when a reset was scheduled, so the app sees every camera failure.
            reportError(-1301, errMessage);
        }

        @Override
        public void onCameraFreezed(String errMessage) {
            LogUtil.w("BRTC-Impl", "Camera frozen:" + errMessage);
            if(handler != null && handlerThread != null
                    && handlerThread.isAlive()) {
                Runnable runnable = () -> {
                    if (cameraFreezedRetryCount < 10) {
                        // A freeze that arrives after leaving the room, when localStreams is null,
                        // is not retried and does not use up the budget.
                        if (localStreams == null) {
                            return;
                        }
                        ++cameraFreezedRetryCount;
                        resetPreview();
                    }
                };
                handler.postDelayed(runnable, 2000);
            }

            getEventHandler().onError(-1324, errMessage, null);
        }

        @Override
        public void onCameraSwitchDone(boolean isFrontCam) {
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
                return;
            }

            // isFrontCamera is written on the work thread so it is ordered with the tasks that
            // read it. The main record's mirror is recomputed for the new facing, keeping the
            // current mirror mode.
            handler.post(() -> {
                isFrontCamera = isFrontCam;
                if (localStreams != null) {
                    BRTCVloudStream brtcVloudStream = localStreams.getMainBRTCVloudStream();
                    brtcVloudStream.setMirrorMode(brtcVloudStream.getMirrorMode(), isFrontCamera ? 17 : 1);
                }
            });
        }

        @Override
        public void onCameraClosed() {
            LogUtil.w("BRTC-Impl", "Camera closed");
        }

        @Override
        public void onCameraDisconnected() {
            LogUtil.w("BRTC-Impl", "Camera disconnected");

            reportError(-1325);
        }

        @Override
        public void onCameraSwitchError(String errMsg) {
            LogUtil.e("BRTC-Impl", "Camera switch error: " + errMsg);

            reportError(-1316, errMsg);
        }

        @Override
        public void onFirstFrameAvailable() {
            LogUtil.i("BRTC-Impl", "The first camera frame available");
            // A delivered frame shows the camera works again, so both retry budgets are restored.
            cameraErrorRecoveryCount = 0;
            cameraFreezedRetryCount = 0;
        }
    };
    /**
     * These relays live as long as this object. The app's listeners are swapped in through
     * setListener, so streams created earlier keep working with the same relay object.
     */
    private final BRTCAudioFrameListener audioFrameListener = new BRTCAudioFrameListener();
    private final BRTCVideoFrameListener videoFrameListener = new BRTCVideoFrameListener();
    /**
     * Camera encoder settings. updateClosestSupportedCameraCaptureResolution may overwrite its
     * width and height with the nearest size the camera supports, so it can differ from what the
     * app asked for.
     */
    private BRTCSendVideoConfig videoConfig = new BRTCSendVideoConfig();
    /**
     * Lower second layer for the Big stream. It is non-null only after enableEncSmallVideoStream
     * accepted a config smaller than videoConfig in both dimensions, and prepareLocalStream forces
     * its codec to chooseCodec.
     */
    private BRTCSendVideoConfig smallVideoConfig;
    /**
     * Encoder settings for screen streams; prepareLocalStream uses them instead of videoConfig
     * when it builds a stream from the screen capturer.
     */
    private BRTCSendVideoConfig screenConfig = new BRTCSendVideoConfig();
    private BRTCSendAudioConfig audioConfig = new BRTCSendAudioConfig();
    /**
     * Set through codec_name in brtc.video.params; it only decides the small layer's codec.
     */
    private BRTCSendVideoConfig.VideoCodec chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
    /**
     * Local render mirror; reapplied with the camera facing each time a local preview or canvas is
     * set up.
     */
    private InternalConstant.BRTC_VIDEO_MIRROR_MODE mVideoRenderMirror = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
    /**
     * Sends display rotation changes to checkEncRotation. startLocalPreview enables it; screen
     * sharing and stopLocalPreviewInternal disable it.
     */
    private DisplayOrientationDetector orientationEventListener;
    private boolean isSetWatermarked;
    private static final String TRIAL_CONFIG_VIDEO_FLEXFEC = "WebRTC-FlexFEC-03/Enabled/";
    private static final String TRIAL_CONFIG_VIDEO_FLEXFEC_ADVERTISED = "WebRTC-FlexFEC-03-Advertised/Enabled/";
    private static final String TRIAL_CONFIG_SEND_NACKDELAY = "WebRTC-SendNackDelayMs/10/";
    /**
     * The audience role cannot unmute local audio or video, and unpublishing then releases the
     * native stream entirely instead of only unpublishing it.
     */
    private BRTCDef.BRTCRoleType roleType = BRTCDef.BRTCRoleType.BRTCRoleAnchor;
    /**
     * 视频质量偏好
     */
    private BRTCDef.BRTCVideoQosPreference brtcVideoQosPreference = BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceSmooth;
    /**
     * Music quality turns off noise suppression and the high-pass filter in audioConfig when a Big
     * stream is created. The value is also passed to startLocalAudio on each new stream.
     */
    private BRTCDef.BRTCAudioQuality audioQuality = BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault;
    /**
     * Last rotation asked for while the gravity sensor was off; prepareLocalStream applies it
     * again to every new local stream.
     */
    private BRTCDef.BRTCVideoRotation videoEncoderRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
    /**
     * Any mode other than DISABLE makes setVideoEncoderRotation a no-op and lets
     * onGravityRotationChanged drive checkEncRotation.
     */
    private BRTCDef.BRTCGSensorMode gravitySensorMode = BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE;
    /**
     * togglePublishStream applies it on every publish, so a mirror chosen before publishing still
     * takes effect.
     */
    private VloudStream.EncMirrorMode videoEncodeMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
    private static final int CAMERA_EXCEPTION_RETRY_TIME_INTERVAL = 2000;
    /**
     * Client events arrive on a native thread. Handlers that touch remoteUsers, localStreams or
     * the paging flag post to the work thread, while plain notifications call the listener
     * directly. Most of them check the handler and thread liveness first, so events after
     * leaveRoom are dropped.
     */
    private VloudClientObserver clientObserver = new VloudClientObserver() {
        @Override
        public void OnRoomError(String uri) {
            LogUtil.e("BRTC-ClientObserver", "Room error msg: " + uri);
            if (handler == null || !handlerThread.isAlive()) {
                return;
            }
            // Saves the Big record's mute state and views, then releases its native stream without
            // unpublishing. The saved views are handed to the record and the record is removed, so
            // processRoomError can rebuild it after the next onRoomJoined.
            handler.post(() -> {
                reportError(-3302, uri);
                if (localStreams != null) {
                    oldBRTCStream = localStreams.getBRTCStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    oldCanvasList = brtcVloudStreamCanvas.getStreamCanvas(localStreams.getMainBRTCVloudStream());
                    releaseLocalStream(false, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    localStreams.getBRTCVloudStreamByStreamType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig).setCanvasList(oldCanvasList);
                    localStreams.removeStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    isRoomErroring = true;
                }
            });
        }

        @Override
        public void onClientStateChanged(int code, String msg) {
            LogUtil.d("BRTC-ClientObserver", "onClientStateChanged: code-" + code + ", msg-" + msg);
        }

        @Override
        public void onConnect() {
            LogUtil.i("BRTC-ClientObserver", "Connected");
        }

        @Override
        public void onConnectFailed(int code, String msg) {
            LogUtil.e("BRTC-ClientObserver", "Connect failed, code:" + code + ", msg=" + msg);

            // The bundle carries reportErrorToOutside = false, unlike onFailed, which sets it to
            // true and adds the failing method id.
            Bundle reportInfo = new Bundle();
            reportInfo.putBoolean("reportErrorToOutside", false);
            reportError(code, msg, reportInfo);
        }

        @Override
        public void onConnectLost() {
            LogUtil.i("BRTC-ClientObserver", "onConnectLost");
            getEventHandler().onConnectionLost();
        }

        @Override
        public void onDisConnect() {
            LogUtil.i("BRTC-ClientObserver", "Disconnect");
        }

        // An empty or missing user id is ignored. When the local user is evicted, the room is left
        // on this callback thread and onExitRoom is reported at once. Anyone else is handled as a
        // leave with reason EVICTED on the work thread.
        @RequiresApi(api = 18)
        @Override
        public void onEvicted(String roomId, VloudUser user) {
            String userId = user.getUserId();
            if (userId == null
                    || userId.isEmpty()) {
                return;
            }

            LogUtil.i("BRTC-ClientObserver", "onEvicted, " + userId);
            if (localUserId.equals(userId)) { // kick-off self
                leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.EVICTED);
                getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.EVICTED.ordinal());
            } else { // kick-off other user
                if (handler == null || !handlerThread.isAlive()) {
                    LogUtil.w("BRTC-Impl", "Receive onEvicted but handler is null");
                    return;
                }

                handler.post(() -> processParticipantLeft(user, BRTCDef.BRTC_REMOTE_USER_LEAVE_REASON.EVICTED.ordinal()));
            }
        }

        // Code 65025 is only logged. Every other native code is translated by TransErrorCode, and
        // the bundle records the failing method id.
        @Override
        public void onFailed(int code, String msg, int methodId, String streamId) {
            LogUtil.e("BRTC-ClientObserver", "onFailed(): code:" + code + ", msg: " + msg + ", methodId: " + methodId + ", streamId: " + streamId);
            if (code == 65025) {
                return;
            }

            Bundle reportInfo = new Bundle();
            reportInfo.putBoolean("reportErrorToOutside", true);
            reportInfo.putInt("reportErrorMethod", methodId);
            reportError(TransErrorCode.TranErrorCodeFromFailedCode(code), msg, reportInfo);
        }

        @Override
        public void onLeaveRoom(String roomId) {
            LogUtil.i("BRTC-ClientObserver", "Receive native leave room notification");
            getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE.ordinal());
        }

        // The text is turned back into bytes with the platform default charset, matching
        // sendCustomCmdMsg, which builds the text with new String(data).
        @Override
        public void onMessage(String roomId, VloudClientImp.MessageInfo info) {
            String userId = info.userId;
            String msg = info.msg;
            int seq = info.seq;
            int cmdId = info.cmdid;
            getEventHandler().onRecvCustomCmdMsg(userId, cmdId, seq, msg.getBytes());
            LogUtil.i("BRTC-ClientObserver", "Room(id:" + roomId + ") onMessage. cmdId: "
                    + cmdId + ", msg: " + info.msg + ", seq: " + info.seq);
        }

        // For each user a join is posted before that user's stream publishes. Posts run in order,
        // so processStreamPublished finds the wrapper that processParticipantJoin created.
        // Observers are registered and properties copied here on the callback thread. A stream
        // whose properties cannot be read throws IllegalStateException and is skipped, while the
        // rest of the page is still processed.
        @Override
        public void onUserList(String roomId, VloudClientImp.UsersPageInfo pageInfo) {
            if (handler == null || !handlerThread.isAlive()) {
                LogUtil.w("BRTC-Impl", "Receive onUserList but handler is null");
                return;
            }
            VloudUser[] vloudUserList = pageInfo.users;

            LogUtil.i("BRTC-Impl", "onUserList, users count:"+vloudUserList.length + " pageSize:" + pageInfo.pageSize + " total:" + pageInfo.total);
            for (VloudUser eachUser : vloudUserList) {
                // notify user enter room
                handler.post(() -> processParticipantJoin(eachUser));

                // notify stream published
                VloudStream[]  streams = eachUser.getStreams();
                if (streams!=null){
                        for (VloudStream stream : streams){
                            stream.registerObserver(streamObserver);
                            try {
                                StreamPropertyCollection properties = new StreamPropertyCollection(stream);
                                handler.post(() -> processStreamPublished(properties, false));
                            } catch (IllegalStateException e) {
                                LogUtil.e("BRTC-Impl", "Exception occurred when processing onUserList callback");
                            }
                        }
                }
            }

            // Posted last so it follows every join and publish from this page. Example: pageSize
            // 50 with total 120 reports false (more to come) and sets isPaging; a page with
            // pageSize 120 and total 120 reports true.
            handler.post(() -> {
                getEventHandler().onUserListPageNotify(pageInfo.pageSize >= pageInfo.total);
                isPaging = pageInfo.pageSize < pageInfo.total;
            });
        }

        // Same flow as the paged variant, but completeness compares the number of users received
        // with total: 30 users of a total of 80 leaves isPaging set.
        @Override
        public void onUserList(String roomId, VloudUser[] users, int total) {
            if (handler == null || !handlerThread.isAlive()) {
                LogUtil.w("BRTC-Impl", "Receive onUserList but handler is null");
                return;
            }

            LogUtil.i("BRTC-Impl", "onUserList, users count:" + users.length + "users count:" + total);
            for (VloudUser eachUser : users) {
                // notify user enter room
                handler.post(() -> processParticipantJoin(eachUser));

                // notify stream published
                VloudStream[]  streams = eachUser.getStreams();
                if (streams!=null){
                    for (VloudStream stream : streams){
                        stream.registerObserver(streamObserver);
                        try {
                            StreamPropertyCollection properties = new StreamPropertyCollection(stream);
                            handler.post(() -> processStreamPublished(properties, false));
                        } catch (IllegalStateException e) {
                            LogUtil.e("BRTC-Impl", "Exception occurred when processing onUserList callback");
                        }
                    }
                }
            }

            handler.post(() -> {
                getEventHandler().onUserListPageNotify(users.length >= total);
                isPaging = users.length < total;
            });
        }

        // After a room error the rejoin is not reported as a new entry; processRoomError restores
        // the local stream instead. Room type and silence are only taken from a normal join.
        // Either way the statistics reporter is restarted, and its internal start first stops any
        // previous statistics thread.
        @RequiresApi(api = 18)
        @Override
        public void onRoomJoined(String roomId, VloudRoomInfo info) {
            if (isRoomErroring) {
                if (handler != null && handlerThread.isAlive()) {
                    handler.post(() -> processRoomError());
                }
            } else {
                getEventHandler().onEnterRoom(System.currentTimeMillis() - roomEnterTime);

                if (null != info) {
                    roomType = info.getRoomType();
                    silence = info.isSilence();
                    LogUtil.i("BRTC-ClientObserver", "onRoomJoined: " + info.toString());
                }
            }
            initStatisticsReporter();
        }

        // Room type and silence are updated on the callback thread. The paging flag and its
        // notification are set together on the work thread, and info must not be null here.
        @Override
        public void onRoomSynced(String roomId, VloudRoomInfo info) {
            LogUtil.i("BRTC-ClientObserver", "Room(id:" + roomId + ") sync done. " + info.toString());
            roomType = info.getRoomType();
            silence = info.isSilence();
            LogUtil.i("BRTC-ClientObserver", "onRoomSynced: " + info.toString());
            if (handler != null && handlerThread != null && handlerThread.isAlive()) {
                handler.post(() -> {
                    isPaging = info.getPageSize() < info.getTotal();
                    getEventHandler().onUserListPageNotify(!isPaging);
                });
            }
        }

        @Override
        public void onParticipantJoin(String roomId, VloudUser user) {
            if (handler == null || !handlerThread.isAlive()) {
                LogUtil.w("BRTC-Impl", "Receive onParticipantJoin but handler is null");
                return;
            }

            handler.post(() -> processParticipantJoin(user));
        }

        @Override
        public void onParticipantLeft(String roomId, VloudUser user) {
            if (handler == null || !handlerThread.isAlive()) {
                LogUtil.w("BRTC-Impl", "Receive onParticipantLeft but handler is null");
                return;
            }

            handler.post(() -> processParticipantLeft(user, BRTCDef.BRTC_REMOTE_USER_LEAVE_REASON.ACTIVE.ordinal()));
        }

        // Properties are copied on this thread, before the post, so the work thread decides using
        // the state at event time. An IllegalStateException during the copy drops the event.
        @Override
        public void onStreamPublished(VloudStream stream) {
            stream.registerObserver(streamObserver);
            try {
                StreamPropertyCollection properties = new StreamPropertyCollection(stream);
                if (handler == null || !handlerThread.isAlive()) {
                    LogUtil.w("BRTC-Impl", "Receive onStreamPublished but handler is null");
                    return;
                }

                handler.post(() -> processStreamPublished(properties, false));
            } catch (IllegalStateException e) {
                LogUtil.e("BRTC-Impl", "Exception occurred when processing onStreamPublished callback");
            }
        }

        // Same snapshot-and-post pattern as onStreamPublished, but no observer is registered for a
        // stream that is going away.
        @Override
        public void onStreamUnpublished(VloudStream stream) {
            try {
                StreamPropertyCollection properties = new StreamPropertyCollection(stream);
                if (handler == null || !handlerThread.isAlive()) {
                    LogUtil.w("BRTC-Impl", "Receive onStreamUnpublished but handler is null");
                    return;
                }

                handler.post(() -> processStreamUnpublished(properties));
            } catch (IllegalStateException e) {
                LogUtil.e("BRTC-Impl", "Exception occurred when processing onStreamUnpublished callback");
            }
        }

        @Override
        public void onTryToReConnect() {
            LogUtil.i("BRTC-ClientObserver", "onTryToReConnect");
            getEventHandler().onTryToReconnect();
        }

        @Override
        public void onReConnect() {
            LogUtil.i("BRTC-ClientObserver", "Reconnect finish");
            getEventHandler().onConnectionRecovery();
        }

        @Override
        public void onReConnectFailed() {
            LogUtil.e("BRTC-ClientObserver", "Reconnect failed");
            reportError(-3309);
        }

        // Replays users like onUserList, but streams are processed with isQuery true, so a stream
        // already known re-applies the stored mute flags to its tracks. No page notification is
        // sent.
        @Override
        public void onQueryUser(String roomId, VloudUser[] users) {
            if (handler == null || !handlerThread.isAlive()) {
                LogUtil.w("BRTC-Impl", "Receive onQueryUser but handler is null");
                return;
            }
            VloudUser[] vloudUserList = users;

            LogUtil.i("BRTC-Impl", "onQueryUser, users count:"+vloudUserList.length + "room id:" + roomId);

            for (VloudUser eachUser : vloudUserList) {
                // notify user enter room
                handler.post(() -> processParticipantJoin(eachUser));

                // notify stream published
                VloudStream[]  streams = eachUser.getStreams();
                if (streams!=null){
                    for (VloudStream stream : streams){
                        stream.registerObserver(streamObserver);
                        try {
                            StreamPropertyCollection properties = new StreamPropertyCollection(stream);
                            handler.post(() -> processStreamPublished(properties, true));
                        } catch (IllegalStateException e) {
                            LogUtil.e("BRTC-Impl", "Exception occurred when processing onUserList callback");
                        }
                    }
                }
            }
        }

        // Handled like an eviction of the local user: the room is left with reason REJOIN and
        // onExitRoom is reported at once from the callback thread.
        @RequiresApi(api = 18)
        @Override
        public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo userRejoinedInfo) {
            LogUtil.i("BRTC-ClientObserver", "onUserRejoined, info: " + userRejoinedInfo);
            leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.REJOIN);
            getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.REJOIN.ordinal());
        }

        // Same exit path as REJOIN, with reason CLOSED.
        @RequiresApi(api = 18)
        @Override
        public void onRoomClosed(String roomId) {
            LogUtil.i("BRTC-ClientObserver", "Receive native room closed notification");
            leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.CLOSED);
            getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.CLOSED.ordinal());
        }

        // Creates the user's wrapper the first time and reuses it on repeats, so replays from
        // onUserList or onQueryUser keep the streams already recorded. onRemoteUserEnterRoom is
        // still raised on every call, repeats included.
        private void processParticipantJoin(VloudUser user) {
            checkIsOnJavaWorkThread();

            String userId = user.getUserId();
            if (userId.isEmpty()) {
                return;
            }

            LogUtil.i("BRTC-ClientObserver", "onParticipantJoin: " + user);
            BRTCVloudStreamWrapper userVloudInfo = remoteUsers.get(userId);
            if (null == userVloudInfo) {
                userVloudInfo = new BRTCVloudStreamWrapper(userId);
                remoteUsers.put(userId, userVloudInfo);
            }

            LogUtil.i("BRTC-ClientObserver", "Current participant count: " + remoteUsers.size());
            getEventHandler().onRemoteUserEnterRoom(userId);
        }

        // For records this side subscribed to, status reports and audio-level polling are stopped,
        // and then the wrapper is emptied. The user and its volume entry are removed even when no
        // wrapper existed, and only then is the listener told.
        private void processParticipantLeft(VloudUser user, int reason) {
            checkIsOnJavaWorkThread();

            String userId = user.getUserId();
            if (userId.isEmpty()) {
                return;
            }

            LogUtil.i("BRTC-ClientObserver", "onParticipantLeft, " + user.getUserId());
            BRTCVloudStreamWrapper participantInfo = remoteUsers.get(userId);
            if (null != participantInfo) {
                for (BRTCVloudStream stream : participantInfo.getAllStreams()) {
                    VloudStream vloudStream = stream.getVloudStream();
                    if (stream.isSendSubscribe() && vloudStream != null) {
                        try {
                            vloudStream.stopReportStatus();
                            vloudStream.stopGetAudioLevel();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
                participantInfo.removeAll();
            }
            remoteUsers.remove(userId);

            LogUtil.i("BRTC-ClientObserver", "(" + user.getUserId()
                    + ") leave room, current participant count : " + remoteUsers.size());
            uidToVolumeState.remove(userId);
            getEventHandler().onRemoteUserLeaveRoom(user.getUserId(), reason);
        }

        // A remote user has at most one record per type: screen shares map to Sub and everything
        // else to Big. Three cases follow. If the same stream id is known, the event is a replay
        // and only availability (and, for query replies, track mute state) is refreshed. If
        // another stream holds the type, it is replaced inside the same record. If the type is
        // new, a record is added and any saved views are reattached.
        private void processStreamPublished(StreamPropertyCollection streamPropertyCollection, boolean isQuery) {
            checkIsOnJavaWorkThread();

            String userId = streamPropertyCollection.getUserId();
            String streamId = streamPropertyCollection.getStreamId();

            if (userId.isEmpty() || streamId.isEmpty()) {
                return;
            }

            BRTCVloudStreamWrapper streamWrapper = remoteUsers.get(userId);
            if (streamWrapper == null) {
                LogUtil.e("BRTC-ClientObserver", "Receive stream published but not found the user(" + userId + ")");
                return;
            }

            boolean isScreen = streamPropertyCollection.isScreenShare();
            BRTCDef.BRTCVideoStreamType streamType = isScreen ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
            try {
                boolean hasVideo = streamPropertyCollection.hasVideo();
                boolean hasAudio = streamPropertyCollection.hasAudio();
                boolean videoEnabled = streamPropertyCollection.isVideoEnable();
                boolean audioEnabled = streamPropertyCollection.isAudioEnable();
                LogUtil.i("BRTC-ClientObserver", "onStreamPublished, uid:" + userId
                        + ", stream_id:" + streamId
                        + ", src.has.v:" + hasVideo
                        + ", src.has.a:" + hasAudio
                        + ", src.v.enable:" + videoEnabled
                        + ", src.a.enable:" + audioEnabled
                        + ", streamType:" + streamType);

                // 判断 streamId 是否存在
                if (streamWrapper.isStreamExist(userId, streamId)) {
                    // For a queryUser reply, the record's mute flags are pushed onto the tracks
                    // before availability is announced; each track is only touched when the source
                    // has that media enabled.
                    LogUtil.d("BRTC-Impl", "streamWrapper isStreamExist userId streamId: " + userId + " " + streamId);
                    BRTCVloudStream bigBRTCVlouStream = streamWrapper.getStreamByType(streamType);
                    if (isScreen) {
                        bigBRTCVlouStream.onUserSubStreamAvailable(userId, videoEnabled, getEventHandler());
                    } else {
                        if (isQuery) {
                            VloudStream bigVloudStream;
                            LogUtil.d("BRTC-Impl", "isMutedAudio: " + bigBRTCVlouStream.isMutedAudio() + "  Video: " + bigBRTCVlouStream.isMutedVideo());
                            if (audioEnabled) {
                                bigVloudStream = bigBRTCVlouStream.getVloudStream();
                                if (bigVloudStream != null) {
                                    try {
                                        bigVloudStream.enableAudioTrack(!bigBRTCVlouStream.isMutedAudio());
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (videoEnabled) {
                                bigVloudStream = bigBRTCVlouStream.getVloudStream();
                                if (bigVloudStream != null) {
                                    try {
                                        bigVloudStream.enableVideoTrack(!bigBRTCVlouStream.isMutedVideo());
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        bigBRTCVlouStream.onUserVideoAvailable(userId, videoEnabled, getEventHandler());
                        bigBRTCVlouStream.onUserAudioAvailable(userId, audioEnabled, getEventHandler());
                    }
                    return;
                }
                // 判断 streamType是否存在
                if (streamWrapper.isStreamTypeExist(streamType)) {
                    // 此时如果已经存在了type,则覆盖上一个
                    LogUtil.d("BRTC-Impl", "streamWrapper isStreamExist streamType: " + streamType);
                    // The old native stream is unsubscribed first, then the record is pointed at
                    // the new stream and id. The record's mute flags and views are kept.
                    BRTCVloudStream brtcVlouStream = streamWrapper.getStreamByType(streamType);
                    unsubscribe(brtcVlouStream);
                    brtcVlouStream.setVloudStream(streamPropertyCollection.getStream());
                    brtcVlouStream.getBRTCStream().setStreamId(streamId);
                    // By plain boolean logic this reduces to: not marked subscribed and not a
                    // query reply. In that case availability is only announced and the app decides
                    // whether to view. Otherwise the new stream is subscribed at once.
                    if (!brtcVlouStream.isSendSubscribe() && (!isQuery || brtcVlouStream.isSendSubscribe())) {
                        LogUtil.d("BRTC-Impl", "brtcVlouStream isSendSubscribe false, isScreen: " + isScreen);
                        if (isScreen) {
                            brtcVlouStream.onUserSubStreamAvailable(userId, videoEnabled, getEventHandler());
                        } else {
                            brtcVlouStream.onUserVideoAvailable(userId, videoEnabled, getEventHandler());
                            brtcVlouStream.onUserAudioAvailable(userId, audioEnabled, getEventHandler());
                        }
                    } else {
                        subscribe(brtcVlouStream);
                    }
                } else {
                    // addStream returns the user's stream count after adding, which is only
                    // logged. A canvas list is created when none exists, so the next check can
                    // run. A non-empty list means views were attached to this record earlier and
                    // must be rebuilt for the new native stream.
                    int streamCnt = streamWrapper.addStream(userId, streamId, streamType);
                    LogUtil.i("BRTC-ClientObserver", "[" + userId + "] stream count: " + streamCnt);
                    // 判断canvas是否为null ， 如果为null，则初始化
                    BRTCVloudStream brtcVlouStream = streamWrapper.getStreamByType(streamType);
                    if (brtcVloudStreamCanvas.getStreamCanvas(brtcVlouStream) == null) {
                        brtcVloudStreamCanvas.resetStreamCanvasList(brtcVlouStream, new ArrayList<>());
                    }
                    brtcVlouStream.setVloudStream(streamPropertyCollection.getStream());
                    brtcVlouStream.getBRTCStream().setStreamId(streamId);
                    // resetCanvas
                    if (!brtcVloudStreamCanvas.getStreamCanvas(brtcVlouStream).isEmpty()) {
                        for (BRTCVideoView view : brtcVloudStreamCanvas.getStreamCanvas(brtcVlouStream)) {
                            // setupCanvas must run on the main thread, so each view is rebuilt
                            // there while the work thread waits on the latch. Rendering is
                            // attached only after the new canvas exists, one view at a time.
                            CountDownLatch latch = new CountDownLatch(1);
                            mainHandler.post(() -> {
                                setupCanvas(view, userId, false);
                                latch.countDown();
                            });
                            ThreadUtils.awaitUninterruptibly(latch);
                            brtcVlouStream.renderCanvas(((BRTCAdaptCanvas)view).getCanvas(), new FirstRenderListener(new RenderCallback() {
                                @Override
                                public void onFrameSize(int width, int height, BRTCAdaptCanvas canvas) {
                                    getEventHandler().onFirstVideoFrame(userId, streamType.getValue(), width, height);
                                }
                            }, (BRTCAdaptCanvas) view));
                        }
                        // Views were waiting for this stream, so a record muted for video is
                        // unmuted so they receive frames.
                        if (brtcVlouStream.isMutedVideo()) {
                            muteRemoteVideoStreamInternal(brtcVlouStream, false);
                        }
                    }
                    // Screen streams with live video are only announced; the app subscribes by
                    // starting a remote view. A screen stream without enabled video falls through
                    // to the camera path. Camera streams start 100 ms audio-level polling. In
                    // auto-receive mode they are subscribed at once, with a remote audio unmute
                    // posted. Otherwise they are announced with the global mute flags copied onto
                    // the record.
                    if (isScreen && hasVideo && videoEnabled) {
                        brtcVlouStream.setMutedVideo(isVideoAllMute);
                        brtcVlouStream.onUserSubStreamAvailable(userId, true, getEventHandler());
                    } else {
                        streamPropertyCollection.getStream().startGetAudioLevel(100);
                        if (isAutoRecvMode()) {
                            if (isQuery) {
                                LogUtil.e("BRTC-Impl", "in the queryUser`s callback, streamWrapper must exist: " + streamType);
                            }
                            LogUtil.i("BRTC-Impl", "Auto receive mode, subscribe the stream " + streamId);
                            muteRemoteAudio(userId, false);
                            subscribe(brtcVlouStream);
                        } else {
                            if (hasVideo && videoEnabled) {
                                brtcVlouStream.setMutedVideo(isVideoAllMute);
                                brtcVlouStream.onUserVideoAvailable(userId, true, getEventHandler());
                            }
                            if (hasAudio && audioEnabled) {
                                brtcVlouStream.setMutedAudio(isAudioAllMute);
                                brtcVlouStream.onUserAudioAvailable(userId, true, getEventHandler());
                            }
                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // Ignored unless both the user and the stream id are known. Polling stops first, then the
        // record is removed from the wrapper and the listener learns that the media (or the sub
        // stream) is gone. Finally the record drops its native reference and the native stream is
        // disposed, in that order.
        private void processStreamUnpublished(StreamPropertyCollection streamPropertyCollection) {
            checkIsOnJavaWorkThread();

            String userId = streamPropertyCollection.getUserId();
            String streamId = streamPropertyCollection.getStreamId();
            if (userId.isEmpty() || streamId.isEmpty()) {
                return;
            }

            BRTCVloudStreamWrapper streamWrapper = remoteUsers.get(userId);
            if (streamWrapper == null) {
                LogUtil.w("BRTC-ClientObserver", "Receive stream unpublished but not found the user(" + userId + ")");
                return;
            }

            boolean isScreen = streamPropertyCollection.isScreenShare();
            BRTCDef.BRTCVideoStreamType streamType = isScreen ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
            // streamId should exist
            if (!streamWrapper.isStreamExist(userId, streamId)) {
                LogUtil.w("BRTC-Impl", "onStreamUnpublished, user: " + userId + ", stream: " + streamId + " not exist");
                return;
            }
            BRTCVloudStream bigBRTCVlouStream = streamWrapper.getStreamByType(streamType);
            if (bigBRTCVlouStream == null) {
                LogUtil.w("BRTC-ClientObserver", "Receive stream unpublished message but not found stream object for user: " + userId);
                return;
            }
            LogUtil.i("BRTC-ClientObserver", "onStreamUnpublished(" + userId + "): " + streamId);
            try {
                streamPropertyCollection.getStream().stopReportStatus();
                streamPropertyCollection.getStream().stopGetAudioLevel();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            int remainderStreamCount = streamWrapper.removeStream(bigBRTCVlouStream);
            LogUtil.i("BRTC-ClientObserver", "After stream unpublished, current streams count for user " + userId + " is: " + remainderStreamCount);
            if (isScreen) {
                bigBRTCVlouStream.onUserSubStreamAvailable(userId, false, getEventHandler());
            } else {
                bigBRTCVlouStream.onUserVideoAvailable(userId, false, getEventHandler());
                bigBRTCVlouStream.onUserAudioAvailable(userId, false, getEventHandler());
            }
            bigBRTCVlouStream.setVloudStream(null);
            try {
                streamPropertyCollection.getStream().dispose();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // Runs on the work thread once the room is joined again after OnRoomError. A new Big
        // record with a random id gets the saved views back. The saved mute flags are replayed
        // through muteLocalVideo and muteLocalAudio, which post their own tasks. The preview
        // restart is then posted through the main thread and back, so it runs after those mute
        // tasks. When both media were muted nothing is restarted.
        private void processRoomError() {
            if (oldBRTCStream == null) {
                LogUtil.e("BRTC-Impl", "Old local stream is null, cannot process room error");
                return;
            }
            localStreams.addStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (null == brtcVloudStreamCanvas.getStreamCanvas(localStreams.getMainBRTCVloudStream())) {
                brtcVloudStreamCanvas.resetStreamCanvasList(localStreams.getMainBRTCVloudStream(), new ArrayList<>());
            }
            if (oldCanvasList != null) {
                brtcVloudStreamCanvas.resetStreamCanvasList(localStreams.getMainBRTCVloudStream(), oldCanvasList);
                localStreams.getMainBRTCVloudStream().setCanvasList(oldCanvasList);
            }
            if (oldBRTCStream.isMuteAudio() && oldBRTCStream.isMuteVideo()) {
                // Both audio and video were muted: nothing to restore.
            } else {
                muteLocalVideo(oldBRTCStream.isMuteVideo());
                muteLocalAudio(oldBRTCStream.isMuteAudio());
                // 启动native sdk的本地预览
                if (mainHandler == null) {
                    return;
                }
                mainHandler.post(() -> {
                    if (handler == null || !handlerThread.isAlive()) {
                        return;
                    }
                    handler.post(() -> {
                        try {
                            localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig).preview();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    });
                });
            }
            isRoomErroring = false;
        }
    };
    /**
     * Per-stream callbacks from native threads. Handlers that read room state copy the stream's
     * properties and post to the work thread, and pure notifications call the listener directly.
     * It is registered on every stream this class subscribes, publishes or learns of.
     */
    private VloudStreamObserver streamObserver = new VloudStreamObserver() {
        // Reports are dropped once inRoom is false; when kept, they are folded into the shared
        // statistics on the work thread.
        @Override
        public void onStreamReport(VloudStream stream, VloudStatsReport reportData) {
            try {
                StreamPropertyCollection streamPropertyCollection = new StreamPropertyCollection(stream);
                if (inRoom && handler != null) {
                    handler.post(() -> calculateStatistics(streamPropertyCollection, reportData));
                }
            } catch (IllegalStateException e) {
                LogUtil.e("BRTC-Impl", "Exception occurred when processing onStreamReport callback");
            }
        }

        // The proxy video sink is set up with the stream id on the callback thread before the
        // track change is posted.
        @Override
        public void onVideoTrackAdded(VloudStream stream) {
            stream.initializeProxyVideoSink(stream.getStreamId());
            avTrackChanged(stream, MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED);
        }

        @Override
        public void onVideoTrackRemoved(VloudStream stream) {
            avTrackChanged(stream, MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_REMOVED);
        }

        @Override
        public void onAudioTrackAdded(VloudStream stream) {
            avTrackChanged(stream, MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED);
        }

        @Override
        public void onAudioTrackRemoved(VloudStream stream) {
            avTrackChanged(stream, MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_REMOVED);
        }

        // The state is written straight onto the stream on the callback thread. The cast requires
        // every stream reaching this observer to be a VloudStreamImp.
        @Override
        public void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState streamState) {
            if (stream != null) {
                LogUtil.i("BRTC-StreamObserver", "(" + stream.getUserId() + ") stream state changed to: " + streamState);
                ((VloudStreamImp)stream).setStreamState(streamState);
            }
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            LogUtil.i("BRTC-StreamObserver", "onSendFirstLocalVideoFrame, streamType:" + streamType);
            getEventHandler().onSendFirstLocalVideoFrame(streamType);
        }

        @Override
        public void onFirstVideoFrame(VloudStream stream, long timestamp, int width, int height) {
            LogUtil.i("BRTC-StreamObserver", stream.getStreamId() + " onFirstVideoFrame(" + width + "x" + height + ")");
        }

        @Override
        public void onFirstAudioFrame(VloudStream stream, long timestamp) {
            LogUtil.i("BRTC-StreamObserver", "onFirstAudioFrame(" + stream.getStreamId() + ", " + timestamp + "), current playout volume: " + getAudioPlayoutVolume());
            Logging.report(Logging.Severity.LS_INFO, "VloudRTC", stream.getStreamId() + " first audio frame, current playout vol:" + getAudioPlayoutVolume());
            getEventHandler().onFirstAudioFrame(stream.getUserId());
        }

        // Levels flow only while volume evaluation is enabled and the room is joined; the
        // aggregation runs on the work thread.
        @Override
        public void onStreamAudioReport(VloudStream stream, VloudStatsReport audioReport) {
            final String userIdString = stream.getUserId();
            if (inRoom && enableAudioVolume && handler!=null) {
                handler.post(() -> processStreamAudioReport(userIdString, audioReport));
            }
        }

        @Override
        public void onStreamAVStateChange(VloudStream stream, boolean audioEnabled, boolean videoEnabled) {
            try {
                StreamPropertyCollection streamPropertyCollection = new StreamPropertyCollection(stream);
                if (handler == null || !handlerThread.isAlive()) {
                    LogUtil.w("BRTC-StreamObserver", "Process onStreamAVStateChange but handler is null");
                    return;
                }

                handler.post(() -> processStreamAVStateChange(streamPropertyCollection, audioEnabled, videoEnabled));
            } catch (IllegalStateException e) {
                LogUtil.e("BRTC-Impl", "Exception occurred when processing onStreamAVStateChange callback");
            }
        }

        // The parameterless variant is ignored; the typed one above forwards first-frame events.
        @Override
        public void onSendFirstLocalVideoFrame() {}

        @Override
        public void onSendFirstLocalAudioFrame() {
            if (handler == null || !handlerThread.isAlive()) {
                return;
            }

            handler.post(() -> processSendFirstLocalAudioFrame());
        }

        @Override
        public void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState connectionState) {
            try {
                StreamPropertyCollection streamPropertyCollection = new StreamPropertyCollection(stream);
                if (handler == null || !handlerThread.isAlive()) {
                    LogUtil.w("BRTC-StreamObserver", "Process onStreamConnectionChange but handler is null");
                    return;
                }

                handler.post(() -> processStreamConnectionChange(streamPropertyCollection, connectionState));
            } catch (IllegalStateException e) {
                LogUtil.e("BRTC-Impl", "Exception occurred when processing onStreamConnectionChange callback");
            }
        }

        @Override
        public void onStreamFailed(VloudStream stream, int code, String message) {
            LogUtil.e("BRTC-StreamObserver", "!!!!! " + stream.getUserId() + " failed, code: " + code + ", message: " + message);
        }

        // Forwarded as a local or a remote video fallback, depending on who owns the stream, and
        // ignored outside a room.
        @Override
        public void onVideoSwitch(VloudStream stream, boolean lowVideo) {
            String userId = stream.getUserId();
            boolean isLocal = stream.isLocal();
            if (!inRoom) {
                return;
            }

            if (isLocal) {
                getEventHandler().onLocalVideoFallback(lowVideo);
            } else {
                getEventHandler().onRemoteVideoFallback(userId, lowVideo);
            }
        }

        @Override
        public void onRecvSEIMsg(VloudStream stream, byte[] message) {
            getEventHandler().onRecvSEIMsg(stream.getUserId(), message);
        }

        // Shared by all four track callbacks: it copies the properties here and leaves the
        // decision to processAVTrackChanged on the work thread.
        private void avTrackChanged(VloudStream stream, MEDIATRACK_EVENT_TYPE eventType) {
            try {
                StreamPropertyCollection streamPropertyCollection = new StreamPropertyCollection(stream);
                if (handler == null || !handlerThread.isAlive()) {
                    LogUtil.w("BRTC-Impl", "Proocess avTrackChanged but handler is null");
                    return;
                }

                handler.post(() -> processAVTrackChanged(streamPropertyCollection, eventType));
            } catch (IllegalStateException e) {
                LogUtil.e("BRTC-Impl", "Exception occurred when processing avTrackChanged callback");
            }
        }

        // Local records are found by their native stream in localStreams, remote ones by user and
        // type, and a remote stream id must still be registered for the user. The record's mute
        // flag decides the new state: remote streams in auto-receive mode toggle only the track,
        // and all others call enableVideo or enableAudio. For remote video, availability counts
        // only when the source both has video and has it enabled.
        private void processAVTrackChanged(StreamPropertyCollection streamPropertyCollection, MEDIATRACK_EVENT_TYPE eventType) {
            checkIsOnJavaWorkThread();

            String userId = streamPropertyCollection.getUserId();
            String streamId = streamPropertyCollection.getStreamId();
            if (!inRoom || userId.isEmpty()) {
                return;
            }
            boolean isLocalUser = userId.equals(localUserId);
            boolean isScreen = streamPropertyCollection.isScreenShare();
            if (isLocalUser && localStreams == null) {
                LogUtil.w("BRTC-Impl", "localStreams is null");
                return;
            }

            BRTCDef.BRTCVideoStreamType streamType = isScreen ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
            BRTCVloudStream brtcVloudStream = isLocalUser ? localStreams.getBRTCVloudStreamByVloudStream(streamPropertyCollection.getStream()) : getStreamInfoByStreamType(userId, streamType);
            if (brtcVloudStream == null) {
                LogUtil.w("BRTC-StreamObserver", "Try to process (" + streamId + ") video/audio track changed but stream object is null");
                return;
            }
            if (!isLocalUser) {
                BRTCVloudStreamWrapper streamWrapper = remoteUsers.get(userId);
                if (streamWrapper == null) {
                    return;
                }
                if (!streamWrapper.isStreamExist(userId, streamId)) {
                    LogUtil.w("BRTC-Impl", "processAVTrackChanged, user: " + userId + ", stream: " + streamId + ", type: " + streamType + " not exist");
                    return;
                }
            }

            boolean isMuteVideo = brtcVloudStream.isMutedVideo();
            boolean isMuteAudio = brtcVloudStream.isMutedAudio();

            if (eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED || eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_REMOVED) {
                final boolean videoTrackAdded = eventType == MEDIATRACK_EVENT_TYPE.VIDEO_TRACK_ADDED;
                final String userIdString = isLocalUser? "local" : userId + ", " + streamId;
                LogUtil.i("BRTC-StreamObserver", userIdString + " video track changed to " + (videoTrackAdded ? "added" : "removed") + ", mute:" + isMuteVideo + ", sourceEnabled:" + streamPropertyCollection.isVideoEnable());
                try {
                    if (!isLocalUser && isAutoRecvMode()) {
                        streamPropertyCollection.getStream().enableVideoTrack(!isMuteVideo);
                    } else {
                        streamPropertyCollection.getStream().enableVideo(!isMuteVideo);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if (!isLocalUser) {
                    boolean hasVideo = streamPropertyCollection.hasVideo() && streamPropertyCollection.isVideoEnable();
                    LogUtil.i("BRTC-StreamObserver", userId + ", " + streamId + ", src.has.v:" + streamPropertyCollection.hasVideo() + ", src.v.enable:" + streamPropertyCollection.isVideoEnable());
                    if (isScreen) {
                        brtcVloudStream.onUserSubStreamAvailable(userId, hasVideo, getEventHandler());
                    } else {
                        brtcVloudStream.onUserVideoAvailable(userId, hasVideo, getEventHandler());
                    }
                }
            }

            if (eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED || eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_REMOVED) {
                final boolean audioTrackAdded = eventType == MEDIATRACK_EVENT_TYPE.AUDIO_TRACK_ADDED;
                final String userIdString = isLocalUser? "local" : userId + ", " + streamId;
                LogUtil.i("BRTC-StreamObserver", userIdString + " audio track changed to " + (audioTrackAdded ? "added" : "removed") + ", mute:" + isMuteAudio + ", sourceEnabled:" + streamPropertyCollection.isAudioEnable());
                try {
                    if (!isLocalUser && isAutoRecvMode()) {
                        streamPropertyCollection.getStream().enableAudioTrack(!isMuteAudio);
                    } else {
                        streamPropertyCollection.getStream().enableAudio(!isMuteAudio);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // Audio availability is announced only for remote camera streams; screen streams
                // report only through the sub-stream callback.
                if (!isLocalUser && !isScreen) {
                    boolean hasAudio = streamPropertyCollection.hasAudio() && streamPropertyCollection.isAudioEnable();
                    LogUtil.i("BRTC-StreamObserver", "src.has.a: " + streamPropertyCollection.hasAudio() + ", src.a.enable: " + streamPropertyCollection.isAudioEnable());
                    brtcVloudStream.onUserAudioAvailable(userId, hasAudio, getEventHandler());
                }
            }
        }

        // Maps the native connection state onto BRTCStreamState; any value not listed stays
        // INITED. It also keeps the subscribe flag in step: CONNECTING marks the record subscribed
        // and CLOSED clears it, while other states leave it alone.
        private void processStreamConnectionChange(StreamPropertyCollection streamPropertyCollection, VloudStreamImp.ConnectionState connectionState) {
            checkIsOnJavaWorkThread();

            if (!inRoom || streamPropertyCollection.getUserId() == null) {
                return;
            }

            InternalConstant.BRTCStreamState state = InternalConstant.BRTCStreamState.INITED;
            switch (connectionState) {
                case CONNECTING:
                    state = InternalConstant.BRTCStreamState.CONNECTING;
                    break;
                case CONNECTED:
                    state = InternalConstant.BRTCStreamState.CONNECTED;
                    break;
                case FAILED:
                    state = InternalConstant.BRTCStreamState.FAILED;
                    break;
                case CLOSED:
                    state = InternalConstant.BRTCStreamState.CLOSED;
                    break;
                case DISCONNECTED:
                    state = InternalConstant.BRTCStreamState.DISCONNECTED;
                    break;
                default:
                    break;
            }
            LogUtil.i("BRTC-StreamObserver", streamPropertyCollection.getUserId()
                    + ", " + streamPropertyCollection.getStreamId()
                    + " connection state changed to: " + connectionState);

            String userId = streamPropertyCollection.getUserId();
            boolean isScreen = streamPropertyCollection.isScreenShare();
            BRTCDef.BRTCVideoStreamType streamType = isScreen ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig;
            BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(userId, streamType);
            if (brtcVloudStream != null) {
                brtcVloudStream.setStreamState(state);
                if (state == InternalConstant.BRTCStreamState.CONNECTING) {
                    brtcVloudStream.setSendSubscribe(true);
                } else if (state == InternalConstant.BRTCStreamState.CLOSED) {
                    brtcVloudStream.setSendSubscribe(false);
                }
            }
        }

        // audioLevel is scaled to 0–100 with rounding: 0.374 becomes 37 and 0.375 becomes 38 (37.5
        // + 0.5 truncated). Every report updates the map, but the listener is called at most once
        // per audioVolumeIntervalMs with every stored user's last level. The second argument is
        // the highest of those levels, not their sum.
        private void processStreamAudioReport(String userId, VloudStatsReport audioReport) {
            checkIsOnJavaWorkThread();

            uidToVolumeState.put(userId, (int) (audioReport.audioLevel*100 + 0.5));
            long now = System.currentTimeMillis();
            if (now - reportVolumeTs >= audioVolumeIntervalMs) {
                reportVolumeTs = now;
                int totalVolume = 0;
                ArrayList<BRTCDef.BRTCVolumeInfo> result = new ArrayList<>();
                for (ConcurrentHashMap.Entry<String, Integer> entry : uidToVolumeState.entrySet()) {
                    if (totalVolume < entry.getValue()) {
                        totalVolume = entry.getValue();
                    }
                    result.add(new BRTCDef.BRTCVolumeInfo(entry.getKey(), entry.getValue()));
                }
                getEventHandler().onUserVoiceVolume(result, totalVolume);
            }
        }

        // Forwarded only when the Big stream exists and its record volume can be read; the volume
        // is logged and reported for diagnosis.
        private void processSendFirstLocalAudioFrame() {
            checkIsOnJavaWorkThread();

            if (localStreams == null) {
                LogUtil.w("BRTC-Impl", "localStreams is null");
                return;
            }

            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                try {
                    int captureVol = vloudStream.getRecordVolume();
                    LogUtil.i("BRTC-StreamObserver", "onSendFirstLocalAudioFrame, current capture volume: " + captureVol);
                    Logging.report(Logging.Severity.LS_INFO, "VloudRTC", " first local audio frame sent, current capture vol:" + captureVol);
                    getEventHandler().onSendFirstLocalAudioFrame();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }

        // The local user's own updates are only logged. For remote users, the enabled flags
        // carried by the event, not the copied properties, decide availability.
        private void processStreamAVStateChange(StreamPropertyCollection streamPropertyCollection, boolean audioEnabled, boolean videoEnabled) {
            checkIsOnJavaWorkThread();

            String userId = streamPropertyCollection.getUserId();
            boolean isScreen = streamPropertyCollection.isScreenShare();
            if (!inRoom || userId.isEmpty()) {
                return;
            }
            try {
                LogUtil.i("BRTC-StreamObserver", userId + "StreamUpdate, src.has.a:" + streamPropertyCollection.hasAudio()
                        + ", src.a.enable:" + audioEnabled + ", src.has.v:" + streamPropertyCollection.hasVideo()
                        + ", src.v.enable:" + videoEnabled);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (userId.equals(localUserId)) {
                return;
            }

            BRTCDef.BRTCVideoStreamType streamType = (isScreen ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(userId, streamType);
            if (brtcVloudStream == null) {
                LogUtil.w("BRTC-Impl","Receive stream av state change but not found its info");
                return;
            }

            if (isScreen) {
                brtcVloudStream.onUserSubStreamAvailable(userId, videoEnabled, getEventHandler());
            } else {
                // update video and audio state
                brtcVloudStream.onUserVideoAvailable(userId, videoEnabled, getEventHandler());
                brtcVloudStream.onUserAudioAvailable(userId, audioEnabled, getEventHandler());
            }
        }
    };
    private static final String SDK_ERROR_REPORT_URL_TEST = "https://test-qs.rtc-report.example/brtcsdkreport";
    private static final String SDK_ERROR_REPORT_URL_ONLINE = "https://qs.rtc-report.example/brtcsdkreport";
    private boolean isSpeakerOn;
    /**
     * One Runnable instance is reused so removeCallbacks can find and cancel a pending run.
     */
    private final Runnable statisticsProcess = () -> timerStatistics();
    private Handler statisticsHandler;
    private HandlerThread statisticsThread;
    private long statisticsProcessTimestamp; // 上一次发送定时消息的时间戳
    /**
     * Lock object for the statistics state, kept separate from this instance's monitor.
     * Guards statistics, whose totals and local and remote arrays are written by
     * calculateStatistics.
     */
    private final Object statisticsLock = new Object();
    /**
     * Holds data between flushes. The byte, loss and rtt totals are overwritten by each report,
     * while the local and remote arrays grow until timerStatistics copies and clears them.
     */
    private final BRTCStatistics statistics = new BRTCStatistics();
    /**
     * Which local slot a screen share uses: Sub by default, or Big when the typed
     * startScreenCapture asks for it. In that case the camera stream is released for the share and
     * restarted afterwards.
     */
    private BRTCDef.BRTCVideoStreamType ScreenType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
    /**
     * Set by message 2 when a share takes the Big slot while a camera stream exists. The
     * three-argument startLocalPreview then adds and publishes the rebuilt camera stream, and
     * togglePublishStream clears the flag on any unpublish.
     */
    private Boolean isCameraPublish = false;  //摄像输入对接判断
    /**
     * Built by setListener from mainHandler and the app listener. Until then getEventHandler hands
     * out a NullBRTCListener.
     */
    private MainThreadProxyEventHandler eventHandler;
    /**
     * Threshold for the native log sink, set through brtc.global.config; the sink compares each
     * message against it with LogConverter.
     */
    private BRTCDef.BRTCLogLevel nativeLogLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelDebug;

    private static final String TAG = "BRTC-Impl";
    private static final String AUDIO_EVENT_SINK_TAG = "BRTC-AudioEvent";
    private static final String CLIENT_OBSERVER_TAG = "BRTC-ClientObserver";
    private static final String STREAM_OBSERVER_TAG = "BRTC-StreamObserver";
    private static final String NATIVE_TAG = "BRTC-native";
    private static final String NATIVE_TAG_STATS_REPORT = "BRTC-stats";
    private static final String LOG_REPORT_TAG = "VloudRTC";

    /**
     * Tells processAVTrackChanged which of the four track callbacks fired. The added and removed
     * events of each media are handled alike and differ only in the log text.
     */
    private enum MEDIATRACK_EVENT_TYPE {
        VIDEO_TRACK_ADDED,
        VIDEO_TRACK_REMOVED,
        AUDIO_TRACK_ADDED,
        AUDIO_TRACK_REMOVED,
    }

    /**
     * Private: instances come from createVloudRTC, which calls init afterwards. Extra parameters
     * are parsed first, so native logging and the audio flags are already in place when init
     * installs the sink and creates the client.
     */
    private VloudRTC(BRTCInternalParams internalParams) {
        super(internalParams, "VloudJavaThread");

        // 解析extraParams
        setExtraParameters(internalParams.extraParams);
    }

    /**
     * The test endpoint is chosen when the API URL contains apitest or apibeta, and the production
     * endpoint otherwise; apiUrl must not be null.
     */
    private String getErrorReportUrl(BRTCInternalParams brtcInternalParams) {
        String errorReportUrl = "https://report.example/brtcsdkreport";
        if (brtcInternalParams.apiUrl.contains("apitest") || brtcInternalParams.apiUrl.contains("apibeta")) {
            errorReportUrl = "https://test-report.example/brtcsdkreport";
        }
        return errorReportUrl;
    }

    public static VloudRTC createVloudRTC(BRTCInternalParams brtcInternalParams) {
        VloudRTC vloudRTC = new VloudRTC(brtcInternalParams);
        vloudRTC.init();
        return vloudRTC;
    }

    /**
     * Field trials, Opus redundancy (10, until a join overrides it), the video adapter and the log
     * and audio sinks are set before initGlobals and client creation. The client is created with
     * clientObserver and reports statistics every reportInterval seconds, converted to
     * milliseconds. The foreground and background listener is registered under the class, and
     * destroy removes it the same way.
     */
    private void init() {
        orientationEventListener = new DisplayOrientationDetector(context);
        orientationEventListener.setListener(this::checkEncRotation);

        cameraCaptureWrapper = new CameraCaptureWrapper(context);
        cameraCaptureWrapper.setCameraDeviceListener(cameraDeviceEventListener);

        VloudClient.addFieldTrails("WebRTC-FlexFEC-03/Enabled/");
        VloudClient.addFieldTrails("WebRTC-FlexFEC-03-Advertised/Enabled/");
        VloudClient.addFieldTrails("WebRTC-SendNackDelayMs/10/");
        VloudClient.setOpusEncodeRedundancy(10f);
        VloudClient.setVideoAdapter(VloudClient.VideoLowQualityType.BALANCED);
        initNativeLogSink();
        initAudioEventSink();
        VloudClient.initGlobals(context);
        client = VloudClient.create(proxyInfoReqUri, clientObserver);
        client.AddDevice(new VloudDevice(context, "2.6.6"));
        client.statisticsStatus(true, reportInterval * 1000, 1);

        remoteUsers.clear();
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
     * Only audio record init errors and microphone conflicts reach the app as errors. Every other
     * audio device problem is logged and written to the native log only.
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
                // The track reports the attribute it was really created with, so
                // setSystemVolumeType compares against the live value and skips switches that
                // would change nothing.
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
     * Turns one stream's stats report into a per-stream entry and updates the connection totals.
     * Local entries get upload figures, set to 0 when that media is disabled, and remote entries
     * get download figures. The sample rate is always given as 48000. The totals come from the
     * latest report only, and rtt from the first transport entry when there is one.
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
            localStatistics.audioBitrate = stream.isAudioEnable() ? (int) vloudStats.bitrate.audioUpload : 0;
            localStatistics.videoBitrate = stream.isVideoEnable() ? (int) vloudStats.bitrate.videoUpload : 0;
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
                // The audio and video loss figures are added together: for example 2 and 3 give an
                // upLoss of 5.
                statistics.upLoss = (int) (vloudStats.packetLoss.audioUpload + vloudStats.packetLoss.videoUpload);
                statistics.localArray.add(localStatistics);
            }
            // Each local report also re-checks the display rotation, except while a screen share
            // is running.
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

        if (localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) == null) {
            return;
        }

        // Only the 90, 270 and 180 orientations change the result; 0 keeps the encoder at 0. With
        // auto-rotate off, 90 and 270 pass through unchanged. For 180 with auto-rotate on, a front
        // camera gets 270 when the display is at rotation 0 and 90 otherwise, and a back camera
        // the reverse. For 180 with auto-rotate off, display ROTATION_90 gives 90 for front and
        // 270 for back, and anything else gives 180. Example: 180, auto-rotate on, back camera,
        // display 0 → 90.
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
        // Degrees map one to one onto the encoder enum; any other value keeps KVIDEOROTATION_0.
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
        // Every remote native stream is unsubscribed, unregistered and disposed, then the local
        // streams are disposed and the saved views cleared. A failure on one remote stream is
        // logged and the others are still handled, and localStreams becomes null even if dispose
        // throws. Both leave and destroy run it.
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
            localStreams = null;
        }

        brtcVloudStreamCanvas.clearCanvasList();
    }

    /**
     * 清空用户列表
     */
    private void clearRemoteUserMap() {
        // Only empties the wrappers and the map; it does not unsubscribe or dispose native
        // streams. joinRoomInternal uses it to start from an empty user list.
        checkIsOnJavaWorkThread();
        for (BRTCVloudStreamWrapper brtcVloudStreamWrapper : remoteUsers.values()) {
            if (null != brtcVloudStreamWrapper) {
                brtcVloudStreamWrapper.removeAll();
            }
        }
        remoteUsers.clear();
    }

    /**
     * Builds the native stream description. A stream id containing "screen", as message 2 creates
     * with its screen- prefix, never carries audio. With a null audioConfig every processing
     * switch is on except the AEC dump and AGC2, and daAec also turns on the AEC3 external delay
     * estimator and AEC3. Without a videoConfig one 640x360 layer at 400 is added, with H264 at 15
     * fps. A small config adds a second layer for non-Sub streams only, and switchStreamIndex acts
     * only on two-layer streams.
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
        builder.setVloudDegradationPreference(this.brtcVideoQosPreference == BRTCDef.BRTCVideoQosPreference.BRTCVideoQosPreferenceClear ? VloudStreamConfig.VloudDegradationPreference.MAINTAIN_RESOLUTION : VloudStreamConfig.VloudDegradationPreference.MAINTAIN_FRAMERATE);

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
            builder.setAudioCodec(BRTCSendAudioConfig.AudioCodec.OPUS.name()).setAudioBandWidth(32);
        } else {
            builder.setAudioBandWidth(audioConfig.bitrate).setAudioCodec(audioConfig.codec.name());
        }

        if (videoConfig == null) {
            builder.setVideoCodec(BRTCSendVideoConfig.VideoCodec.H264.name()).setFps(BRTCSendVideoConfig.FRAME_RATE.FRAME_RATE_FPS_15.getValue()).addVideoInfo(640, 360, 400);
        } else {
            builder.addVideoInfo(videoConfig.resolution.width, videoConfig.resolution.height,
                    videoConfig.bitrate);
            builder.setVideoCodec(videoConfig.codec.name()).setFps(videoConfig.frameRate);
        }

        if (subVideoConfig != null && streamType != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            builder.addVideoInfo(subVideoConfig.resolution.width, subVideoConfig.resolution.height,
                    subVideoConfig.bitrate);
        }

        return builder.getConfig();
    }

    /**
     * Every view call needs a BRTCAdaptCanvas because the view is later cast to it; any other type
     * is logged and rejected.
     */
    private boolean checkVideoViewType(BRTCVideoView videoView) {
        if (!(videoView instanceof BRTCAdaptCanvas)) {
            LogUtil.e("BRTC-Impl", "Wrong video view type, use BRTCAdaptCanvas");
            return false;
        }
        return true;
    }

    /**
     * Never returns null: a new NullBRTCListener is handed out while no listener is set, so
     * callers can raise callbacks without a check.
     */
    private BRTCListener getEventHandler() {
        return eventHandler == null ? new NullBRTCListener() : eventHandler;
    }

    /**
     * 获取远端流信息
     */
    private BRTCVloudStream getStreamInfoByStreamType(String userId,
                                                      BRTCDef.BRTCVideoStreamType videoStreamType) {
        // Any type other than Sub resolves to the Big record, so Small lookups also land on Big.
        // In a silenced big room an unknown user gets a placeholder wrapper with an empty stream
        // id. Mute and view calls can then be recorded before the user's streams arrive. userId
        // must not be null past the first check, because the map rejects null keys.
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

    /**
     * Native lines are filtered in this order. When printStatsReport is on, upload-stats lines go
     * to the stats tag; then comes the level threshold, then the tag blacklist. The remaining
     * lines are logged with their tag in brackets. The sink is registered at LS_VERBOSE, so all
     * filtering happens in this callback.
     */
    private void initNativeLogSink() {
        if (!enableNativeLog) {
            return;
        }

        VloudClient.setLoggable(new Loggable() {
            @Override
            public void onLogMessage(String message, Logging.Severity severity, String tag) {
                if (printStatsReport &&
                        severity == Logging.Severity.LS_VERBOSE && tag.startsWith("vld_client") &&
                        message.contains("UploadReportStats")) {
                    Log.v("BRTC-stats", ("[" + tag + "]" + message));
                    return;
                }

                if (!LogConverter.compareLogLevel(nativeLogLevel, severity)) {
                    return;
                }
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

    /**
     * Creates the capture helper and its thread only once; later calls only hand the handler to
     * the helper again. Message 2 carries the projection result (arg1, arg2, Intent) and builds
     * and publishes the screen stream. Message 3 runs the screen setup, message 4 tears the screen
     * stream down, and message 5 rejects the projection.
     */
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

                            // When the share takes the Big slot, the camera stream is released and
                            // unpublished first, and isCameraPublish is set so the camera stream
                            // is published again once the share ends.
                            BRTCVloudStream userStream = localStreams.getBRTCVloudStreamByStreamType(ScreenType);
                            if (ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
                                if (localStreams.getVloudStream(ScreenType) != null) {
                                    isCameraPublish = true;
                                    releaseLocalStream(true, ScreenType);
                                }
                            }

                            if (userStream != null) {
                                userStream.clearAllCanvas();
                            }
                            // Old views are cleared first so a previous share's render targets are
                            // not reused. A missing record, or one whose id is the string "null",
                            // is replaced by a new Sub record with a screen- id, which
                            // createConfig builds without audio.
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

                            // The capturer is built here on the screen-share thread. Then the
                            // canvas is prepared on the main thread, and the stream is created,
                            // published and rendered on the work thread; each step is posted from
                            // the one before, so they run in that order.
                            screenCapturerAndroid = screenCapture.initProjection(msg.arg1, msg.arg2, (Intent) msg.obj);
                            final BRTCVloudStream stream = userStream;
                            mainHandler.post(() -> {
                                if (screenView != null) {
                                    setupCanvas(screenView, "Screen_" + stream.getUserId(), true);
                                }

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
                                    vloudStream.startReportStatus();
                                });
                            });
                            break;
                        case 3:
                            screenCapture.doScreenSetup();
                            break;
                        case 4:
                            // onScreenCaptureStoped is reported only when a native screen stream
                            // existed. If the share had taken the Big slot and a camera preview
                            // was running, the preview is restarted with the saved view and
                            // facing.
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
        screenCapture.setHandler(screenShareHandler);
    }

    /**
     * Runs inline when already on the work thread and posts there otherwise, so the statistics
     * thread is always created and stopped from the same thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initStatisticsReporter() {
        if (Thread.currentThread() == handlerThread) {
            initStatisticsReporterInternal();
        } else {
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
                return;
            }
            handler.post(() -> initStatisticsReporterInternal());
        }
    }

    /**
     * Any previous reporter is stopped first. A new thread then starts, the grid timestamp is
     * reset, and the first snapshot is sent at once; later snapshots follow the 2 s grid in
     * timerStatistics.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initStatisticsReporterInternal() {
        unInitStatisticsReporter();

        statisticsThread = new HandlerThread("VloudStatisticsThread");
        statisticsThread.start();
        statisticsHandler = new Handler(statisticsThread.getLooper());
        statisticsProcessTimestamp = 0;

        timerStatistics();
    }

    /**
     * Main thread only, as setupCanvas checks; the record is then attached to the view on the work
     * thread.
     */
    private void setupLocalPreviewCanvas(BRTCVideoView adapt) {
        if (localStreams == null) {
            return;
        }

        setupCanvas(adapt, "local_" + localStreams.getMainBRTCVloudStream().getUserId(), true);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> startLocalPreviewRender(adapt));
    }

    /**
     * Same split as the local case: the canvas is set up on the main thread and the subscribe and
     * render happen on the work thread.
     */
    private void setupRemoteViewCanvas(BRTCVideoView renderView, final String remoteId,
                                       final int streamType) {
        setupCanvas(renderView, remoteId, false);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return;
        }
        handler.post(() -> startRemoteViewOnWorkThread(remoteId, streamType, renderView));
    }

    /**
     * A small layer is accepted only if it is strictly smaller than videoConfig in both width and
     * height. With a 640x360 main layer, 320x180 is accepted, while 320x360 returns -1 and changes
     * nothing. Disabling clears the config. Without a local main stream -1 is returned, though a
     * new small config is still stored. Otherwise the Big stream is released (unpublished if it
     * was published), rebuilt and republished or re-previewed. Once a rebuild was tried, 0 is
     * returned even if creation failed.
     */
    private Integer enableEncSmallVideoStreamInternal(boolean enable, BRTCSendVideoConfig smallVideoConfig) throws Exception {
        int ret = -1;

        if (enable) {
            if (this.videoConfig.resolution.width > smallVideoConfig.resolution.width &&
                    this.videoConfig.resolution.height > smallVideoConfig.resolution.height) {
                this.smallVideoConfig = smallVideoConfig;
            } else {
                return ret;
            }
        } else {
            this.smallVideoConfig = null;
        }

        if (localStreams == null || !localStreams.isMainStreamExist()) {
            return ret;
        }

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

        return 0;
    }

    /**
     * Reads the Big stream's record volume and falls back to the Sub stream when the Big record
     * has no native stream; 0 when neither exists or the read fails.
     */
    private Integer getAudioCaptureVolumeInternal() throws Exception {
        int ret = 0;
        if (localStreams != null) {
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

    /**
     * Rotation from the sensor counts only while the gravity sensor mode is on; in DISABLE mode
     * the manual setVideoEncoderRotation path applies instead.
     */
    private void onGravityRotationChanged(BRTCDef.BRTCVideoRotation rotation) {
        if (gravitySensorMode != BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_DISABLE) {
            checkEncRotation(rotation);
        }
    }

    /**
     * User id and token are checked first; a missing one reports an error and nothing else
     * changes. Then the room identity is stored, a new LocalStreamWrapper is created and the
     * remote user map is emptied. JoinConfig is filled, with custom info built from comments, and
     * the client is asked to join.
     */
    private void joinRoomInternal(BRTCDef.BRTCParams params) {
        BRTCInternalParams internalParams = (BRTCInternalParams) params;
        String userId = internalParams.userId;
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
        // A non-zero redundancy replaces the 10 set in init for every stream created afterwards.
        if (internalParams.audioRedundancy != 0) {
            VloudClient.setOpusEncodeRedundancy(internalParams.audioRedundancy);
        }
        client.joinRoom(config, token);

        roomEnterTime = System.currentTimeMillis();
        // inRoom turns true as soon as the join is sent, before onRoomJoined. A Big record with a
        // random id is added right after.
        inRoom = true;

        localStreams.addStream(UUID.randomUUID().toString(), BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    }

    /**
     * Streams are cleared before the client leaves, and inRoom is cleared so late stream callbacks
     * are ignored.
     */
    private void leaveRoomInternal() {
        clearBRTCVloudStream();
        inRoom = false;
        client.leaveRoom();
        LogUtil.i("BRTC-Impl", "Native leave room finished");
    }

    /**
     * Stores the global flag, which single-user mutes and new publishes also read, then applies it
     * to every record of every remote user, Sub records included. Unmuting subscribes any record
     * that is not yet subscribed.
     */
    private void muteAllRemoteAudioInternal(boolean mute) {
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

    /**
     * Unmuting without hasAudioPurview reports an error. When video is muted the stream carries
     * audio alone: if both were muted the stream is first recreated, and then the audio track is
     * toggled and the whole stream published or unpublished. With video live only audio is
     * toggled. The record's mute flag changes only after these steps, and only if creation
     * succeeded.
     */
    private void muteLocalAudioInternal(boolean mute) {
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
        if (mute == oldMute) {
            return;
        }
        boolean createOK = true;
        boolean oldMuteVideo = stream.isMuteVideo();
        // The stream only has to be rebuilt when audio is the first media to come back after both
        // were muted, because unpublishing may have released it.
        if (oldMuteVideo && !mute){
            createOK = prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false);
        }
        if (createOK) {
            VloudStream localStream = localStreams.getVloudStream(streamType);
            if (localStream == null) {
                LogUtil.i("BRTC-Impl", "muteLocalAudio VloudStream is null!!!");
                return;
            }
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
            stream.setMuteAudio(mute);
        }
    }

    /**
     * Mirror image of muteLocalAudioInternal: with audio muted, video alone decides whether the
     * stream is published.
     */
    private void muteLocalVideoInternal(boolean mute) {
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
        if (oldMuteAudio && !mute){
            createOK = prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false);
        }
        if (createOK) {
            VloudStream localStream = localStreams.getVloudStream(streamType);
            if (localStream == null) {
                LogUtil.i("BRTC-Impl", "muteLocalVideo VloudStream is null!!!");
                return;
            }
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

    /**
     * The global flag wins, so while isAudioAllMute is set an unmute request still mutes. In a
     * silenced big room an unmute only records the flag and asks the server for the user. The
     * reply goes through processStreamPublished with isQuery and applies the stored flag.
     * Otherwise the native stream is updated at once.
     */
    private void muteRemoteAudioTask(boolean mute, String uid) {
        mute = isAudioAllMute || mute;
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (brtcVloudStream == null) {
            LogUtil.w("BRTC-Impl", "Not found this stream(uid:" + uid + "), cannot mute");
            return;
        }
        brtcVloudStream.setMutedAudio(mute);
        if (roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && !mute && silence) {
            LogUtil.d("BRTC-Impl", "roomType: " + roomType + ", Need to search user from server");
            queryUser(new String[]{uid});
        } else {
            muteRemoteAudioStreamInternal(brtcVloudStream, mute);
        }
    }

    /**
     * Video counterpart of muteRemoteAudioTask; the type is converted with fromInt, so the lookup
     * resolves Small to Big.
     */
    private void muteRemoteVideoStreamByTypeTask(boolean mute, String uid, int streamType) {
        mute = isVideoAllMute || mute;
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream == null) {
            LogUtil.w("BRTC-Impl", "Not found stream info by id(" + uid + "), cannot set video mute state");
            return;
        }
        brtcVloudStream.setMutedVideo(mute);
        if (roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && !mute && silence) {
            LogUtil.d("BRTC-Impl", "roomType: " + roomType + ", Need to search user from server");
            queryUser(new String[]{uid});
        } else {
            muteRemoteVideoStreamInternal(brtcVloudStream, mute);
        }
    }

    /**
     * Creates the Big stream if needed and switches the camera when its facing differs from the
     * one asked for. It publishes the stream when a share had displaced it (isCameraPublish) and
     * starts the native preview only once. The view is then registered and rendered, with a
     * first-frame callback that reports the local user.
     */
    private void startLocalPreview(boolean frontCamera, BRTCVloudStream finalLocalMainStream, BRTCVideoView view) {
        if (!prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false)) {
            LogUtil.e("BRTC-Impl", "Failed to create local stream, cannot start preview");
            return;
        }
        CameraCaptureWrapper.CameraFacing facing = frontCamera ? CameraCaptureWrapper.CameraFacing.FRONT : CameraCaptureWrapper.CameraFacing.BACK;
        if (this.cameraCaptureWrapper != null && facing != this.cameraCaptureWrapper.getCameraFacing()) {
            this.cameraCaptureWrapper.setCameraFacing(facing);
            this.cameraCaptureWrapper.switchCamera();
        }

        try {
            VloudStream stream = finalLocalMainStream.getVloudStream();
            if (isCameraPublish) {
                this.client.addStream(stream);
                stream.publish();
            }
            if (!isCameraPreview) {
                stream.preview();
                isCameraPreview = true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        finalLocalMainStream.setMirrorMode(mVideoRenderMirror, isFrontCamera ? 16 : 0);
        brtcVloudStreamCanvas.addStreamCanvas(finalLocalMainStream, view);
        BRTCAdaptCanvas brtcAdaptCanvas = (BRTCAdaptCanvas) view;
        finalLocalMainStream.renderCanvas(brtcAdaptCanvas.getCanvas(), new FirstRenderListener(new RenderCallback() {
            @Override
            public void onFrameSize(int width, int height, BRTCAdaptCanvas canvas) {
                getEventHandler().onFirstVideoFrame(localUserId, finalLocalMainStream.getStreamType().ordinal(), width, height);
            }
        }, brtcAdaptCanvas));
    }

    /**
     * Adds one more render target to the running local stream without starting the camera again;
     * localStreams must not be null here.
     */
    private void addLocalPreviewCanvas(BRTCVideoView view) {
        // 设置镜像。
        localStreams.getMainBRTCVloudStream().setMirrorMode(mVideoRenderMirror, isFrontCamera ? 16 : 0);
        brtcVloudStreamCanvas.addStreamCanvas(localStreams.getMainBRTCVloudStream(), view);
        BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) view;
        int renderCount = localStreams.getMainBRTCVloudStream().addRenderCanvas(adaptCanvas.getCanvas());
        LogUtil.i("BRTC-Impl", "After adding local preview canvas, current canvas count: " + renderCount);
    }

    /**
     * Subscribes for Sub streams, and in manual mode when audio or video is still wanted. In
     * auto-receive mode, or with both media muted, no subscribe is sent. A record muted for video
     * is unmuted so the view receives frames, and finally the view is rendered and the layer for
     * the type is selected.
     */
    private void startRemoteViewOnWorkThread(String uid, int streamType, BRTCVideoView view) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream == null) {
            LogUtil.e("BRTC-Impl", "Cannot start remote video view (uid: " + uid + ", type: " + streamType + " since stream info not found");
            return;
        }

        boolean isSubStream = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.ordinal();
        // Example: manual mode, Big stream, audio muted and video not muted → manual_sub is true
        // and the stream is subscribed. With both muted it is false.
        boolean manual_sub = (isAutoRecvMode() || isSubStream || (brtcVloudStream.isMutedAudio() && brtcVloudStream.isMutedVideo())) ? false : true;
        if (!manual_sub) {
            LogUtil.i("BRTC-Impl", "startRemoteView, brtcVloudStream.isMutedAudio():" + brtcVloudStream.isMutedAudio() + ", brtcVloudStream.isMutedVideo():" + brtcVloudStream.isMutedVideo() + ", isAutoRecvMode():" + isAutoRecvMode());
        }
        LogUtil.i("BRTC-Impl", "startRemoteView, uid:" + uid + ", type:" + streamType + ", manual_sub:" + manual_sub);
        //手动订阅
        if (isSubStream || manual_sub) {
            LogUtil.i("BRTC-Impl", "subscribe stream (uid:" + uid + ") because {isSubStream: " + isSubStream + ", isManualSubStream: " + manual_sub + "}");
            subscribe(brtcVloudStream);
        }

        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "startRemoteView, " + uid + ", " + brtcVloudStream.getStreamId());
        if (brtcVloudStream.isMutedVideo()) {
            muteRemoteVideoStreamInternal(brtcVloudStream, false);
        }

        brtcVloudStreamCanvas.addStreamCanvas(brtcVloudStream, view);
        BRTCAdaptCanvas brtcAdaptCanvas = (BRTCAdaptCanvas) view;
        brtcVloudStream.renderCanvas(brtcAdaptCanvas.getCanvas(), new FirstRenderListener(new RenderCallback() {
            @Override
            public void onFrameSize(int width, int height, BRTCAdaptCanvas canvas) {
                getEventHandler().onFirstVideoFrame(uid, streamType, width, height);
            }
        }, brtcAdaptCanvas));
        switchStreamIndex(brtcVloudStream, streamType);
    }

    /**
     * Replaces every view of the record with this one. The native render targets and the saved
     * view list are cleared first, the layer is selected again, and then the new view is added.
     */
    private void resetRemoteViewCanvas(String uid, int streamType, BRTCVideoView view) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream == null) {
            return;
        }

        brtcVloudStream.clearAllCanvas();
        brtcVloudStreamCanvas.resetStreamCanvasList(brtcVloudStream, new ArrayList<>());
        switchStreamIndex(brtcVloudStream, streamType);

        brtcVloudStreamCanvas.addStreamCanvas(brtcVloudStream, view);

        BRTCAdaptCanvas brtcAdaptCanvas = (BRTCAdaptCanvas) view;
        brtcVloudStream.renderCanvas(brtcAdaptCanvas.getCanvas(), new FirstRenderListener(new RenderCallback() {
            @Override
            public void onFrameSize(int width, int height, BRTCAdaptCanvas canvas) {
                getEventHandler().onFirstVideoFrame(uid, brtcVloudStream.getStreamType().ordinal(), width, height);
            }
        }, brtcAdaptCanvas));
    }


    /**
     * Adds another view to a record that is already rendering; it does not subscribe or unmute.
     */
    private void addRemoteCanvas(String uid, int streamType, BRTCVideoView view) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream != null) {
            brtcVloudStreamCanvas.addStreamCanvas(brtcVloudStream, view);
            BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) view;
            int renderCount = brtcVloudStream.addRenderCanvas(adaptCanvas.getCanvas());
            LogUtil.i("BRTC-Impl", "After adding remote canvas for user(" + uid + "), current canvas count : " + renderCount);
        } else {
            LogUtil.w("BRTC-Impl", "Not found BRTCVloudStream for the user (" + uid + ", " + streamType + "), cannot add new BRTCAdpatCanvas");
        }
    }

    private static void notifySnapShot(BRTCListener.BRTCSnapShotListener snapShotListener, String uid, Bitmap bitmap) {
        snapShotListener.onSnapShotVideo(uid, bitmap);
    }

    private void pausePlayMusicTask(int id) {
        client.PausePlayMusic(id);
    }

    /**
     * More users are pulled only while paging is active in a big room that is not silenced.
     * Otherwise the first failed condition, checked in this order, is logged.
     */
    private void pullUsersTask(int num) {
        if (isPaging && roomType == BRTCInternalParams.BRTCRoomType.BIG.ordinal() && !silence) {
            if (client != null)
                client.pullUsers(num);
        } else if (!isPaging) {
            LogUtil.d("BRTC-Impl", "The current number of users does not meet the paging standard");
        } else if (roomType != BRTCInternalParams.BRTCRoomType.BIG.ordinal()) {
            LogUtil.d("BRTC-Impl", "The room type does not meet the paging standard");
        } else {
            LogUtil.d("BRTC-Impl", "server silence setting is " + silence);
        }
    }

    private void queryUserTask(String[] list) {
        if (client != null)
            client.queryUser(list);
    }

    /**
     * Removes the view from the saved list and from the native render targets; the remaining count
     * is only logged.
     */
    private void removeLocalPreviewCanvas(BRTCVideoView view) {
        if (localStreams != null) {
            LogUtil.i("BRTC-Impl", "Remove local preview canvas (" + view + ")");
            brtcVloudStreamCanvas.removeStreamCanvas(localStreams.getMainBRTCVloudStream(), view);
            BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) view;
            int renderCount = localStreams.getMainBRTCVloudStream().removeRenderCanvas(adaptCanvas.getCanvas());
            LogUtil.i("BRTC-Impl", "After removing local preview canvas, current canvas count: " + renderCount);
        }
    }

    private void removeRemoteCanvas(String uid, int streamType, BRTCVideoView view) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
        if (brtcVloudStream != null) {
            brtcVloudStreamCanvas.removeStreamCanvas(brtcVloudStream, view);
            BRTCAdaptCanvas adaptCanvas = (BRTCAdaptCanvas) view;
            int renderCount = brtcVloudStream.removeRenderCanvas(adaptCanvas.getCanvas());
            LogUtil.i("BRTC-Impl", "After removing remote canvas for user(" + uid + "), current canvas count : " + renderCount);
        } else {
            LogUtil.w("BRTC-Impl", "Not found BRTCVloudStream for the user (" + uid + ", " + streamType + "), cannot remove BRTCAdpatCanvas");
        }
    }

    private void resumePlayMusicTask(int id) {
        client.ResumePlayMusic(id);
    }

    private void sendSeiMsgTask(byte[] data, int dataSize) {
        if (localStreams != null) {
            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                vloudStream.sendSEIMsg(data, dataSize);
            }
        }
    }

    private void setAudioCaptureVolumeTask(int volume) {
        if (localStreams != null) {
            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "Set audio capture volume: " + volume);
                vloudStream.setRecordVolume(volume);
            }
        }
    }

    private void setAudioEncoderConfigTask(BRTCSendAudioConfig config) {
        audioConfig = config;
        if (audioConfig != null) {
            LogUtil.i("BRTC-Impl", "Set audio encoder config: " + audioConfig);
        }
    }

    private void setLocalRenderModeTask(BRTCDef.BRTCVideoFillMode mode) {
        if (localStreams != null) {
            localStreams.getMainBRTCVloudStream().setRenderMode(mode);
        }
    }

    private void setLocalViewMirrorTask(InternalConstant.BRTC_VIDEO_MIRROR_MODE localMirror) {
        if (localStreams != null) {
            mVideoRenderMirror = localMirror;
            localStreams.getMainBRTCVloudStream().setMirrorMode(localMirror, isFrontCamera ? 16 : 0);
        }
    }

    private void setLocalViewRotationTask(int rotation) {
        if (localStreams != null) {
            localStreams.getMainBRTCVloudStream().setRenderRotation(rotation);
        }
    }

    private void setRemoteAudioVolumeTask(String uid, int volume) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (brtcVloudStream == null) {
            return;
        }

        VloudStream vloudStream = brtcVloudStream.getVloudStream();
        if (vloudStream == null) {
            return;
        }

        // 0-100 -> 0 - 10.
        volume = Math.min(Math.max(volume, 0), 100);
        // Examples: 150 is clamped to 100 and sent as 10.0, 35 is sent as 3.5, and -5 as 0.0.
        try {
            vloudStream.setVolume(volume / 10.0);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void setRemoteRenderModeTask(String uid, BRTCDef.BRTCVideoFillMode mode) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (brtcVloudStream == null) {
            return;
        }
        brtcVloudStream.setRenderMode(mode);
    }

    /**
     * Finds the record by the requested type, so Small resolves to Big, and switches its layer; a
     * missing record is only logged in switchStreamIndex.
     */
    private void setRemoteVideoStreamTypeTask(String uid, int streamType) {
        switchStreamIndex(getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.fromInt(streamType)), streamType);
    }


    /**
     * Remote views get only horizontal mirroring or none, and the facing argument is always 0.
     */
    private void setRemoteViewMirrorTask(String uid, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirror) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, streamType);
        if (brtcVloudStream != null) {
            brtcVloudStream.setMirrorMode(mirror == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable ? InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL : InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE, 0);
        }
    }

    private void setRemoteViewRotationTask(String uid, int rotation) {
        BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(uid, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (brtcVloudStream == null) {
            return;
        }
        brtcVloudStream.setRenderRotation(rotation);
    }

    /**
     * The stored mode changes only when it could be applied to an existing Big stream;
     * togglePublishStream applies the stored mode again on each publish.
     */
    private void setVideoEncoderMirrorTask(boolean mirror) {
        if (localStreams != null) {
            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                VloudStream.EncMirrorMode encMirrorMode = VloudStream.EncMirrorMode.NO_MIRROR;
                if (mirror) {
                    encMirrorMode = VloudStream.EncMirrorMode.HORIZON_MIRROR;
                }

                vloudStream.setVideoEncoderMirror(encMirrorMode);
                videoEncodeMirrorMode = encMirrorMode;
            }
        }
    }

    /**
     * New encoder settings need a new native stream. The Big stream is released (unpublished if
     * published), rebuilt from videoConfig, and then republished or re-previewed as before.
     * Without a main stream the config is only stored for the next creation.
     */
    private void setVideoEncoderParamTask(BRTCSendVideoConfig config) {
        videoConfig = config;
        if (localStreams != null && localStreams.isMainStreamExist()) {
            releaseLocalStream(isPublished, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            try {
                if (prepareLocalStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig, false)) {
                    VloudStream mainStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    if (isPublished) {
                        client.addStream(mainStream);
                        mainStream.publish();
                    } else {
                        if (isCameraPreview)
                            mainStream.preview();
                    }
                } else {
                    LogUtil.e("BRTC-Impl", "Failed to create local video stream");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The rotation maps one to one onto the encoder enum, and any other value gives
     * KVIDEOROTATION_0.
     */
    private void setVideoEncoderRotationTask(BRTCDef.BRTCVideoRotation rotation) {
        if (localStreams != null) {
            VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            if (vloudStream != null) {
                VloudStream.EncRotationMode encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_0;

                if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) {
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_90;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) {
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_180;
                } else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) {
                    encRotationMode = VloudStream.EncRotationMode.KVIDEOROTATION_270;
                }

                vloudStream.setVideoEncoderRotation(encRotationMode);
            }
        }
    }

  /**
   * Stored only when a Big stream exists; prepareLocalStream applies the stored image and fps
   * again to every new stream.
   */
  private void applyVideoMuteImage(Bitmap bitmap, int fps) {
    if (localStreams != null) {
      VloudStream stream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
      if (stream != null) {
        stream.setVideoMuteImage(bitmap, fps);
        mVideoBitmap = bitmap;
        mVideoBitmapFps = fps;
      }
    }
  }

  /**
   * The local user id selects the local stream of the given type, and any other id is looked up in
   * remoteUsers. Without a native stream only an error is logged and the listener is not called.
   */
  private void snapShotVideoInternal(String userId, BRTCDef.BRTCVideoStreamType streamType,
                                     BRTCListener.BRTCSnapShotListener listener) {
    VloudStream vloudStream;
    if (userId != null && userId.equals(localUserId) && localStreams != null) {
      vloudStream = localStreams.getVloudStream(streamType);
    } else {
      BRTCVloudStreamWrapper wrapper = remoteUsers.get(userId);
      if (wrapper != null) {
        BRTCVloudStream brtcVloudStream = wrapper.getStreamByType(streamType);
        if (brtcVloudStream != null) {
          vloudStream = brtcVloudStream.getVloudStream();
        } else {
          vloudStream = null;
        }
      } else {
        vloudStream = null;
      }
    }
    if (vloudStream != null) {
      vloudStream.takeSnapshot(bitmap -> onSnapShotTaken(listener, userId, bitmap));
    } else {
      LogUtil.e(TAG, "Not found this user: " + userId + ", cannot make a snapshot");
    }
  }

  /**
   * Only reports the error; the caller goes on either way.
   */
  private void checkMicPermission() {
    if (!CameraCaptureWrapper.hasMicPhonePermission(context)) {
      this.reportError(-1317);
    }
  }

  /**
   * Prepares the canvas on the main thread, then hands the record and view to the work thread.
   */
  private void startLocalPreviewInternal(BRTCVideoView brtcVideoView, BRTCVloudStream localMainStream, boolean isFrontCamera) {
    setupCanvas(brtcVideoView, "local_" + localMainStream.getUserId(), true);
    if (handler != null && handlerThread != null && handlerThread.isAlive()) {
      handler.post(() -> startLocalPreviewOnWorkThread(isFrontCamera, localMainStream, brtcVideoView));
    }
  }

  private void startPlayMusicInternal(VloudMusicParam vloudMusicParam) {
    client.StartPlayMusic(vloudMusicParam);
  }

  private void startRemoteViewInternal(BRTCVideoView brtcVideoView, String userId, int streamType) {
    setupCanvas(brtcVideoView, userId, false);
    if (handler != null && handlerThread != null && handlerThread.isAlive()) {
      handler.post(() -> startRemoteViewOnWorkThread(userId, streamType, brtcVideoView));
    }
  }

  private void stopPlayMusicInternal(int i) {
    client.StopPlayMusic(i);
  }

  /**
   * Sub streams are always unsubscribed. For the Big stream, auto-receive mode only mutes video,
   * so audio keeps flowing. Manual mode unsubscribes only when audio is not needed: the record has
   * no audio, audio is muted, or the source has no audio. Views are cleared in every case, and a
   * record without a native stream just drops its subscribe flag and views.
   */
  private void stopRemoteViewInternal(String userId, int streamType) {
    BRTCVloudStream brtcVloudStream = getStreamInfoByStreamType(userId, BRTCDef.BRTCVideoStreamType.fromInt(streamType));
    if (brtcVloudStream != null) {
      Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "stopRemoteView, "
        + userId + ", " + brtcVloudStream.getStreamId() + ", " + streamType + ", auto_recv_mode:" + this.isAutoRecvMode());
      VloudStream vloudStream = brtcVloudStream.getVloudStream();
      if (vloudStream == null) {
        brtcVloudStream.setSendSubscribe(false);
        brtcVloudStream.clearAllCanvas();
        return;
      }
      if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub.getValue()) {
        LogUtil.i(TAG, "unsubscribe this stream(" + userId + ") since its stream type is sub");
        unsubscribe(brtcVloudStream);
      } else if (isAutoRecvMode()) {
        muteRemoteVideoStream(userId, true);
      } else {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "stopRemoteView(" + userId + "): "
          + "src.has.a:" + vloudStream.hasAudio() + ", src.a.enable:" + vloudStream.isAudioEnable() + ", "
          + "subj.has.a:" + brtcVloudStream.hasAudio() + ", subj.a.muted:" + brtcVloudStream.isMutedAudio());
        // Example: in manual mode a user whose audio is still wanted stays subscribed, so stopping
        // the view keeps sound playing.
        if (!brtcVloudStream.hasAudio() || brtcVloudStream.isMutedAudio() || !vloudStream.hasAudio()) {
          unsubscribe(brtcVloudStream);
        }
      }
      brtcVloudStream.clearAllCanvas();
      brtcVloudStreamCanvas.removeStreamCanvas(brtcVloudStream);
    }
  }

  private void switchCameraInternal() {
    if (cameraCaptureWrapper != null) {
      cameraCaptureWrapper.switchCamera();
    }
  }

  private void updateRemoteViewInternal(BRTCVideoView brtcVideoView, String userId, int streamType) {
    setupCanvas(brtcVideoView, userId, false);
    if (handler != null && handlerThread != null && handlerThread.isAlive()) {
      handler.post(() -> updateRemoteViewOnWorkThread(userId, streamType, brtcVideoView));
    }
  }

  /**
   * Updates the record first and then the native stream: auto-receive mode toggles the audio track
   * and manual mode calls enableAudio. Unmuting a record that is not yet subscribed subscribes it,
   * which is how manual mode starts receiving audio.
   */
  private void muteRemoteAudioStreamInternal(BRTCVloudStream brtcVloudStream, boolean mute) {
    this.checkIsOnJavaWorkThread();
    if (brtcVloudStream == null) {
      LogUtil.w(TAG, "Try to mute remote stream audio but stream object is null");
    } else {
      brtcVloudStream.setMutedAudio(mute);
      VloudStream vloudStream = brtcVloudStream.getVloudStream();
      if (vloudStream != null) {
        try {
          LogUtil.i(TAG, "muteRemoteAudioStreamInternal(" + vloudStream.getUserId() + ") enableAudio:" + !mute);
          if (isAutoRecvMode()) {
            vloudStream.enableAudioTrack(!mute);
          } else {
            vloudStream.enableAudio(!mute);
          }
        } catch (IllegalStateException exception) {
          exception.printStackTrace();
        }
      }
      if (!mute && !brtcVloudStream.isSendSubscribe()) {
        LogUtil.i(TAG, "subscribe stream(" + brtcVloudStream.getStreamId() + ") because unmute audio");
        subscribe(brtcVloudStream);
      }
    }
  }

  private void muteRemoteVideoStreamByType(int streamType, String userId, boolean mute) {
    LogUtil.i(TAG, "muteRemoteVideoStreamByType(" + streamType + "), uid:" + userId + ", mute:" + mute);
    if (handler != null && handlerThread != null && handlerThread.isAlive()) {
      handler.post(() -> muteRemoteVideoStreamByTypeOnWorkThread(mute, userId, streamType));
    }
  }

  /**
   * Video counterpart of muteRemoteAudioStreamInternal; the report line also logs the global video
   * mute flag.
   */
  private void muteRemoteVideoStreamInternal(BRTCVloudStream brtcVloudStream, boolean mute) {
    this.checkIsOnJavaWorkThread();
    if (brtcVloudStream == null) {
      LogUtil.w(TAG, "Try to mute remote stream audio but stream object is null");
    } else {
      Logging.report(Logging.Severity.LS_INFO, "VloudRTC",
        "mute remote video(" + brtcVloudStream.getUserId() + ", " + brtcVloudStream.getStreamId() + "): " + mute + ", " + this.isVideoAllMute);
      brtcVloudStream.setMutedVideo(mute);
      VloudStream vloudStream = brtcVloudStream.getVloudStream();
      if (vloudStream != null) {
        try {
          if (isAutoRecvMode()) {
            vloudStream.enableVideoTrack(!mute);
          } else {
            vloudStream.enableVideo(!mute);
          }
        } catch (IllegalStateException exception) {
          exception.printStackTrace();
        }
      }
      if (!mute && !brtcVloudStream.isSendSubscribe()) {
        LogUtil.i(TAG, "Subscribe stream(" + brtcVloudStream.getStreamId() + ") since unmute video");
        subscribe(brtcVloudStream);
      }
    }
  }

  /**
   * Returns false only when localStreams is missing or no capturer is available. An existing
   * native stream of the type is reused with its observer registered again. If the camera was fake
   * when first checked but is real after getCameraCapture, the real camera capturer is attached.
   * Otherwise a new stream is built from the current configs, with the record's mute flags as its
   * enabled state.
   */
  private boolean prepareLocalStream(BRTCDef.BRTCVideoStreamType streamType, boolean useScreenCapture) {
    if (localStreams == null) {
      Log.e(TAG, "Failed to create local stream because base stream object is null.");
      return false;
    } else {
      if (cameraEnumType != null && !cameraEnumType.equals("")) {
        cameraCaptureWrapper.setCameraEnumerator(cameraEnumType, cameraToTexture);
      }
      boolean fakeCameraNow = cameraCaptureWrapper.isCameraFake();
      VideoCapturer videoCapturer = (screenCapture.isEnabled() && useScreenCapture) ? screenCapturerAndroid : cameraCaptureWrapper.getCameraCapture();
      if (localStreams.getVloudStream(streamType) != null) {
        localStreams.getVloudStream(streamType).registerObserver(streamObserver);
        boolean fakeCameraSubsequently = cameraCaptureWrapper.isCameraFake();
        boolean isCameraCapture = videoCapturer instanceof CameraVideoCapturer;
        LogUtil.d(TAG, "isCameraFake: " + fakeCameraNow + " isCameraFake(): " + fakeCameraSubsequently + " videoCapturer: " +
          isCameraCapture);

        // The switch from a fake capturer to a real one happens only once the wrapper stops
        // reporting a fake camera, and the resolution is snapped only for a real camera capturer.
        if (fakeCameraNow && !cameraCaptureWrapper.isCameraFake() && isCameraCapture) {
          if (!(videoCapturer instanceof VloudFakeCameraCapturer)) {
            updateClosestSupportedCameraCaptureResolution();
            LogUtil.d(TAG, "current cameraType is cameraCapturer");
          } else {
            LogUtil.d(TAG, "current cameraType is fakeCameraCapturer");
          }
          localStreams.getVloudStream(streamType).setVideoCapture(videoCapturer, videoConfig.orientationMode.ordinal());
        }

      } else {
        if (videoCapturer == null) {
          LogUtil.e(TAG, "videoCapturer is Null");
        } else if (videoCapturer instanceof CameraVideoCapturer) {
          LogUtil.d(TAG, "videoCapturer is Camera");
        } else if (videoCapturer instanceof ScreenCapturerAndroid) {
          LogUtil.d(TAG, "videoCapturer is Screen");
        } else if (videoCapturer instanceof VloudFakeCameraCapturer) {
          LogUtil.d(TAG, "videoCapturer is FakceCamera, please check CameraPermission");
        } else {
          LogUtil.d(TAG, "videoCapturer is Unknown");
        }

        if (videoCapturer == null) {
          LogUtil.e(TAG, "Failed to create local stream because video capture is null.");
          return false;
        } else {
          // Screen streams use screenConfig; camera streams first snap videoConfig to the nearest
          // size the camera supports. The small layer's codec is forced to chooseCodec before the
          // config is built.
          String streamId = localStreams.getBRTCVloudStreamByStreamType(streamType).getStreamId();
          BRTCSendVideoConfig videoConfig = this.videoConfig;
          if (screenCapture.isEnabled() && useScreenCapture) {
            videoConfig = this.screenConfig;
          } else {
            this.updateClosestSupportedCameraCaptureResolution();
          }

          LogUtil.i(TAG, "Create local stream with stream id " + streamId);
          if (smallVideoConfig != null) {
            this.smallVideoConfig.codec = chooseCodec;
          }

          BRTCVloudStream brtcVloudStream = localStreams.getBRTCVloudStreamByStreamType(streamType);
          boolean hasVideo = true;
          boolean hasAudio = false;
          if (brtcVloudStream != null) {
            hasVideo = !brtcVloudStream.isMutedVideo();
            hasAudio = !brtcVloudStream.isMutedAudio();
            LogUtil.d(TAG, "prepareLocalStream, videoEnable: " + hasVideo + ", audioEnable: " + hasAudio);
            brtcVloudStream.setHasAudio(this.hasAudioPurview());
            brtcVloudStream.setHasVideo(hasVideoPurview());
          }

          VloudStream vloudStream = VloudStream.create(this.createConfig(streamId, this.audioConfig, videoConfig, this.smallVideoConfig, streamType, hasAudio, hasVideo), localUserId, roomId);
          vloudStream.registerObserver(streamObserver);
          vloudStream.setVideoCapture(videoCapturer, videoConfig.orientationMode.ordinal());
          vloudStream.setLocalVideoFrameListener(videoFrameListener);
          VloudCustomAudio vloudCustomAudio = VloudClient.getCustomAudio();
          if (vloudCustomAudio != null && audioFrameListener.getListener() != null) {
            vloudCustomAudio.setAudioFrameCallback(audioFrameListener);
          }
          vloudStream.setVideoMuteImage(mVideoBitmap, mVideoBitmapFps);
          // Only non-Sub streams capture audio. Missing microphone permission reports an error but
          // creation continues. Music quality turns off NS and the high-pass filter in
          // audioConfig, which only affects streams created later, since createConfig has already
          // run. Local audio starts at the chosen quality and level polling runs every 100 ms.
          if (streamType != BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            if (!CameraCaptureWrapper.hasMicPhonePermission(context)) {
              this.reportError(-1317);
            }
            if (this.audioQuality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
              audioConfig.enableNs = false;
              audioConfig.enableHighpassFilter = false;
            }

            vloudStream.startLocalAudio(this.audioQuality.getValue());

            vloudStream.startGetAudioLevel(100);
          }
          // The public setVideoEncoderRotation is used, so the stored rotation is posted back to
          // the work thread and applied once this stream exists; it is skipped while the gravity
          // sensor drives rotation.
          brtcVloudStream.setVloudStream(vloudStream);
          this.setVideoEncoderRotation(this.videoEncoderRotation);
          return this.localStreams.getVloudStream(streamType) != null;
        }
      }
      return true;
    }
  }

  /**
   * Returns true when the string was a debug command, so setExtraParameters stops there. The exact
   * strings startDumpLocalAudioData and stopDumpLocalAudioData go to the native dump only while
   * the Big stream's audio is enabled. Any string containing startDumpRemoteUserVideoData is
   * parsed as JSON, and the Big record of each listed user dumps video frames. It still returns
   * true when that JSON is invalid.
   */
  private boolean processDebugParams(String senderJsonString) {
    if (!senderJsonString.equalsIgnoreCase("startDumpLocalAudioData") && !senderJsonString.equalsIgnoreCase(
      "stopDumpLocalAudioData")) {
      if (senderJsonString.contains("startDumpRemoteUserVideoData")) {
        try {
          JSONObject jsonObject = new JSONObject(senderJsonString);
          JSONArray jSONArray = jsonObject.getJSONArray("startDumpRemoteUserVideoData");
          for (int i = 0; i < jSONArray.length(); i++) {
            String userId = jSONArray.getString(i);
            BRTCVloudStreamWrapper wrapper = remoteUsers.get(userId);
            if (wrapper != null) {
              BRTCVloudStream brtcVloudStream = wrapper.getStreamByType(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
              if (brtcVloudStream != null) {
                brtcVloudStream.dumpVideoFrame();
              }
            }
          }
        } catch (JSONException ex) {
          ex.printStackTrace();
        }
      } else {
        return false;
      }
    } else {
      if (localStreams != null) {
        VloudStream vloudStream = localStreams.getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        if (vloudStream != null && vloudStream.isAudioEnable()) {
          VloudClient.processLocalAudioDataDump(senderJsonString);
        }
      }
    }
    return true;
  }

  /**
   * With unpublish, both tracks are disabled, the observer is removed and the stream is
   * unpublished before it is removed from the client and released; without it the stream is
   * released in place. Returns false when there is nothing to release.
   */
  private boolean releaseLocalStream(boolean unpublish, BRTCDef.BRTCVideoStreamType streamType) {
    LogUtil.i(TAG, "Release local stream, unpublish(" + unpublish + ")");
    if (localStreams == null || localStreams.getVloudStream(streamType) == null) {
      Log.w(TAG, "Failed to release local stream because base stream object is null.");
      return false;
    } else {
      VloudStream vloudStream = localStreams.getVloudStream(streamType);
      if (unpublish) {
        vloudStream.enableAudioTrack(false);
        vloudStream.enableVideoTrack(false);
        vloudStream.unregisterObserver();
        vloudStream.unPublish();
        LogUtil.d(TAG, "releaseLocalStream, unpublish");
      }

      if (client != null) {
        client.removeStream(vloudStream);
      }
      vloudStream.release();
      BRTCVloudStream brtcVloudStream = localStreams.getBRTCVloudStreamByStreamType(streamType);
      if (brtcVloudStream != null) {
        brtcVloudStream.setVloudStream(null);
      }

      // The Big record is kept with only its native stream cleared, so its id, mute flags and
      // views survive a rebuild; a Sub record is removed entirely.
      if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
        localStreams.removeStream(streamType);
      }
      LogUtil.i(TAG, "Local stream release finished");
      return true;
    }
  }

  /**
   * Restarts the native preview by stopping and starting it; the camera retry tasks run it on the
   * work thread.
   */
  private void resetPreview() {
    if (localStreams == null) {
      return;
    }
    BRTCVloudStream brtcVloudStream = localStreams.getMainBRTCVloudStream();
    if (brtcVloudStream != null) {
      VloudStream vloudStream = brtcVloudStream.getVloudStream();
      if (vloudStream != null) {
        LogUtil.w(TAG, "Reset camera preview since camera occur error or freezed");
        vloudStream.unPreview();
        vloudStream.preview();
      }
    }
  }

  /**
   * Halves both dimensions, then rotates by 90 degrees with filtering; a 200x100 image becomes
   * 50x100.
   */
  private Bitmap rotateBitmap(Bitmap bitmap) {
    Matrix matrix = new Matrix();
    matrix.postScale(0.5f, 0.5f);
    matrix.postRotate(90f);

    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /**
   * Main thread only. Each call builds a new BRTCVloudCanvas and installs it in the app view's
   * container in place of the canvas the view held before. The attached name and the debug color
   * flag are copied to both. The view must be a BRTCAdaptCanvas, and the result is always true.
   */
  private boolean setupCanvas(BRTCVideoView brtcVideoView, String streamId, boolean isPreview) {
    this.checkIsOnMainThread();
    BRTCAdaptCanvas vloudCanvas = (BRTCAdaptCanvas) brtcVideoView;
    BRTCAdaptCanvas adaptCanvas = vloudCanvas;
    adaptCanvas.setAttachedName(streamId);
    adaptCanvas.setEnableVideoColored(enableVideoColored);
    BRTCVloudCanvas brtcVloudCanvas = new BRTCVloudCanvas(adaptCanvas.getContext());
    brtcVloudCanvas.setIsPreview(isPreview);
    brtcVloudCanvas.setAttachedName(streamId);
    brtcVloudCanvas.setEnableVideoColored(enableVideoColored);
    LogUtil.i("BRTCVideoView", "Setup a new BRTCVloudCanvas (" + "Parent: " + adaptCanvas.hashCode() + ", FrameLayout: "
      + adaptCanvas.getView().hashCode() + ", VloudViewRenderer:" + brtcVloudCanvas.getView().hashCode() + ") for " + streamId);
    brtcVloudCanvas.setViewContainer(adaptCanvas.getView());
    adaptCanvas.setCanvas(brtcVloudCanvas);
    return true;
  }

    /**
     * The native preview and the local views are torn down unless a screen share holds the Big
     * slot, in which case those views belong to the share. The camera capture is stopped in every
     * case.
     */
    private void stopLocalPreviewInternal() {
        orientationEventListener.disable();
        isCameraPreview = false;
        cameraView = null;
        try {
            if (localStreams != null) {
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

    /**
     * Marks the record subscribed before the native call, registers the observer, subscribes, and
     * starts status reports and 100 ms audio-level polling. A record without a native stream is
     * left untouched.
     */
    private void subscribe(BRTCVloudStream stream) {
        checkIsOnJavaWorkThread();
        VloudStream vloudStream = stream.getVloudStream();
        if (vloudStream != null) {
            LogUtil.i("BRTC-Impl", "subscribe " + vloudStream.getUserId() + ", " + vloudStream.getStreamId());
            stream.setSendSubscribe(true);
            vloudStream.registerObserver(streamObserver);
            vloudStream.subscribe();
            vloudStream.startReportStatus();
            vloudStream.startGetAudioLevel(100);
        }
    }

    /**
     * Selects which encoded layer is received. Nothing happens when the record already has this
     * type, has no native stream, or its config has a single layer.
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
                    // Index 0 is used for Small and 1 for any other type. Switching a Big record
                    // to Small toggles to 0 and stores Small as its type.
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
     * Nothing runs after unInitStatisticsReporterInternal has cleared the handler.
     */
    private void timerStatistics() {
        if (statisticsHandler == null) {
            return;
        }

        // Cancels a pending run so a direct call, as from initStatisticsReporterInternal, does not
        // leave two schedules running.
        statisticsHandler.removeCallbacks(statisticsProcess);

        // The totals and both arrays are copied into a new object under the lock, and the arrays
        // are cleared there. The listener then gets the copy outside the lock, so it never sees a
        // list calculateStatistics is still appending to.
        BRTCStatistics statistics = new BRTCStatistics();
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
        // Example: the first run starts at t=10000 and delivery takes 300 ms, so the next run is
        // posted with delay 1700 to land at 12000. A run more than 2 s late is posted with delay
        // 0.
        delay = (statisticsProcessTimestamp + 2000) - System.currentTimeMillis();
        statisticsHandler.postDelayed(statisticsProcess, delay > 0 ? delay : 0);
        statisticsProcessTimestamp += 2000;
    }

    /**
     * Publishing adds the Big stream to the client, publishes it, applies the stored encoder
     * mirror and starts status reports. Unpublishing as anchor stops reports and polling and
     * unpublishes, keeping the native stream for later reuse. An audience member's stream is
     * released entirely. isCameraPublish is cleared on any unpublish.
     */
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
            if (publish) {
                LogUtil.i("BRTC-Impl", "Publish stream");
                client.addStream(baseVloudStream);
                baseVloudStream.publish();
                baseVloudStream.setVideoEncoderMirror(videoEncodeMirrorMode);
                baseVloudStream.startReportStatus();
                isPublished = true;
            } else {
                LogUtil.i("BRTC-Impl", "Unpublish stream");
                isCameraPublish = false;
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

    /**
     * Waits up to 2 s for the screen-share thread to finish its queued messages before dropping
     * the reference.
     */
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
        if (Thread.currentThread() == handlerThread) {
            unInitStatisticsReporterInternal();
        } else if (handler != null && handlerThread != null && handlerThread.isAlive()) {
            handler.post(() -> unInitStatisticsReporterInternal());
        }
    }

    /**
     * Waits up to 4 s for the statistics thread. Clearing statisticsHandler makes any later
     * timerStatistics call return at once.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void unInitStatisticsReporterInternal() {
        if (statisticsThread != null) {
            statisticsThread.quitSafely();
            try {
                statisticsThread.join(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                statisticsThread.interrupt();
            }
            statisticsThread = null;
            statisticsHandler = null;
        }
    }

    /**
     * Clears the subscribe flag even without a native stream, then stops reports and polling
     * before the native unsubscribe.
     */
    private void unsubscribe(BRTCVloudStream stream) {
        checkIsOnJavaWorkThread();
        stream.setSendSubscribe(false);
        VloudStream vloudStream = stream.getVloudStream();
        if (vloudStream != null) {
            LogUtil.i("BRTC-Impl", "unsubscribe " + vloudStream.getUserId() + ", " + vloudStream.getStreamId());
            vloudStream.stopReportStatus();
            vloudStream.stopGetAudioLevel();
            vloudStream.unSubscribe();
        }
    }

    /**
     * Overwrites videoConfig's resolution with the nearest size the camera supports; a request of
     * 1000x560 becomes 960x540 if that is the closest size.
     */
    private void updateClosestSupportedCameraCaptureResolution() {
        if (cameraCaptureWrapper == null || videoConfig == null || videoConfig.resolution == null) {
            return;
        }
        Size size = cameraCaptureWrapper.getClosestSizeByResolution(videoConfig.resolution.width, videoConfig.resolution.height);
        LogUtil.i("BRTC-Impl", "Update closest camera capture resolution, request("
                + videoConfig.resolution.width + "x" + videoConfig.resolution.height + "), closest("
                + size.width + "x" + size.height + ")");
        videoConfig.resolution.width = size.width;
        videoConfig.resolution.height = size.height;
    }

    /**
     * Rejected unless the view is a BRTCAdaptCanvas; the rest runs on the main thread.
     */
    @Override
    public void addLocalPreview(BRTCVideoView cameraView) {
        if (!this.checkVideoViewType(cameraView)) {
            return;
        }
        if (mainHandler == null) {
            return;
        }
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

    /**
     * Teardown order: statistics stop, the floating window is hidden and its handler detached, and
     * the API task thread is stopped with a 2 s wait. The stream and device cleanup then runs on
     * the work thread if it is alive, or inline otherwise, and the base class is destroyed last.
     * The cleanup also removes the lifecycle listener, stops the screen-share thread and
     * uninitialises the native globals.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void destroy() {
        LogUtil.i("BRTC-Impl", "VloudRTC destroy, handler: " + this.handler + ", handlerThread:" + this.handlerThread);
        unInitStatisticsReporter();
        if (screenCapture != null) {
            screenCapture.hideFloatingWindow();
            screenCapture.setHandler(null);
        }

        HandlerManager.instance().getApiTaskThread().quitSafely();
        try {
            HandlerManager.instance().getApiTaskThread().join(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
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

        if (handlerThread == null || !handlerThread.isAlive() || handler == null) {
            LogUtil.d("BRTC-Impl", "handlerThread is not alive");
            runnable.run();
        } else {
            handler.removeCallbacks(statisticsProcess);
            handler.post(runnable);
        }
        super.destroy();
    }

    /**
     * Zero or a negative value turns evaluation off. Positive values below 100 are raised to 100,
     * so 50 becomes 100 while 300 stays 300.
     */
    @Override
    public void enableAudioVolumeEvaluation(int intervalMs) {
        enableAudioVolume = intervalMs > 0;
        audioVolumeIntervalMs = Math.max(100, intervalMs);
    }

    /**
     * This and the camera helpers below return neutral defaults (0, false, an empty list or array)
     * when the camera wrapper is gone, as after destroy.
     */
    public int enableCameraAutoFocus(boolean enabled) {
        if (cameraCaptureWrapper == null) {
            return 0;
        }
        return cameraCaptureWrapper.enableCameraAutoFocus(enabled);
    }

    /**
     * Runs at the front of the work-thread queue and blocks the caller until the Big stream has
     * been rebuilt. Returns -1 when the thread is gone.
     */
    @Override
    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig smallVideoConfig) {
        LogUtil.i("BRTC-Impl", "enableEncSmallVideoStream, enable:" + enable + ", config:" + smallVideoConfig);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return -1;
        }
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

    /**
     * Blocks the caller until the work thread has read the volume; 0 when the thread is gone.
     */
    @Override
    public int getAudioCaptureVolume() {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return 0;
        }
        return ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> getAudioCaptureVolumeOnWorkThread());
    }

    /**
     * Reads the native speaker volume for the route flag that setAudioRoute keeps.
     */
    @Override
    public int getAudioPlayoutVolume() {
        return VloudClient.getSpeakerVolume(isSpeakerOn);
    }

    public String[] getCameraNames() {
        return cameraCaptureWrapper == null ? new String[0] : cameraCaptureWrapper.getCameraNames();
    }

    public List<CameraEnumerationAndroid.CaptureFormat> getCameraSupportFormats(String cameraName) {
        return cameraCaptureWrapper == null ? Collections.emptyList() : cameraCaptureWrapper.getCameraSupportFormats(cameraName);
    }

    public float getCameraZoomMaxRatio() {
        return cameraCaptureWrapper == null ? 0 : cameraCaptureWrapper.getCameraZoomMaxRatio();
    }

    /**
     * The music helpers call the client directly on the caller's thread and return 0 without a
     * client.
     */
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

    /**
     * Reads the camera wrapper, not the isFrontCamera field; without a wrapper, front is assumed.
     */
    public boolean isFrontCamera() {
        CameraCaptureWrapper.CameraFacing cameraFacing = cameraCaptureWrapper == null ? CameraCaptureWrapper.CameraFacing.FRONT
                : cameraCaptureWrapper.getCameraFacing();
        return cameraFacing == CameraCaptureWrapper.CameraFacing.FRONT;
    }

    /**
     * On first use, and again after leaveRoom has cleared them, the work handler and thread are
     * taken from HandlerManager; the join itself runs on that thread.
     */
    @Override
    public void joinRoom(BRTCDef.BRTCParams params) {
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

    /**
     * Audience members cannot unmute: the request is dropped before it reaches the work thread.
     * Muting is always allowed while the thread is alive.
     */
    @Override
    public void muteLocalAudio(boolean mute) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute local audio: " + mute);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()
                || roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && mute == false) {
            return;
        }
        handler.post(() -> muteLocalAudioOnWorkThread(mute));
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "mute local video: " + mute);
        if (handler == null || handlerThread == null || !handlerThread.isAlive()
                || roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience && mute == false) {
            return;
        }
        handler.post(() -> muteLocalVideoOnWorkThread(mute));
    }

    /**
     * Both logs record the global mute flag, because the work-thread task lets it override an
     * unmute.
     */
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
        if (screenCapture == null || !screenCapture.isEnabled()) {
            return;
        }
        if (screenCapture.pause()) {
            getEventHandler().onScreenCapturePaused();
        } else {
            LogUtil.e("BRTC-Impl", "Failed pause resume screen capture");
        }
    }

    /**
     * count must be positive; pullUsersTask then checks paging and the room type.
     */
    @Override
    public void pullUsers(int count) {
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

    /**
     * On the work thread the query goes straight to the client, which lets the mute tasks call it
     * without another hop; elsewhere it is posted. An empty array is ignored, and a null array
     * throws NullPointerException at the length check.
     */
    @Override
    public void queryUser(final String[] queryUserIds) {
        if (queryUserIds.length <= 0) {
            return;
        }

        LogUtil.i("BRTC-Impl", "queryUser: queryUserIds: " + Arrays.toString(queryUserIds));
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

    /**
     * Passed straight to the client on the caller's thread.
     */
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

    /**
     * The bytes become a String with the default charset and are sent with a null target; the
     * result is true whatever happens.
     */
    @Override
    public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        client.sendMessage(cmdId, null, new String(data));
        return true;
    }

    /**
     * Returns true once the message is queued, not once it is sent.
     */
    @Override
    public boolean sendSEIMsg(final byte[] data, final int repeatCount) {
        if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
            return false;
        }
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

    /**
     * Replaces the app listener inside the relay. The relay is attached to custom audio only when
     * a stream is created while a listener is set.
     */
    @Override
    public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener) {
        audioFrameListener.setListener(listener);
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "Set audio playout volume: " + volume);
        VloudClient.setSpeakerVolume(volume);
    }

    /**
     * Only earpiece and speakerphone change the stored flag; any other route sends the current
     * flag again unchanged.
     */
    @Override
    public void setAudioRoute(final BRTCDef.BRTCAudioRoute route) {
        Logging.report(Logging.Severity.LS_INFO, "VloudRTC", "setAudioRoute: " + route.name());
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

    /**
     * Takes a JSON object whose keys name config groups (brtc.audio.config, brtc.video.params,
     * brtc.field.trials, brtc.global.config, brtc.app.config), compared ignoring case. Each value
     * must itself be an object. A JSON error stops parsing at that point and keeps the changes
     * already made. Example: {"brtc.audio.config":{"ns":false}} turns noise suppression off for
     * streams created afterwards.
     */
    @Override
    public void setExtraParameters(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
            return;
        }

        if (processDebugParams(jsonString)) {
            return;
        }
        try {
            JSONObject allObj = new JSONObject(jsonString);
            Iterator<String> keyItr = allObj.keys();
            while (keyItr.hasNext()) {
                String key = keyItr.next();
                JSONObject obj = allObj.getJSONObject(key);

                LogUtil.i("BRTC-Impl", "extParams, " + "(" + key + ")=(" + obj.toString() + ")");

                if (key.compareToIgnoreCase("brtc.audio.config") == 0) {

                    // Fields set on audioConfig take effect when createConfig next builds a
                    // stream; the builtIn* keys and the lists below go straight to VloudClient.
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

                    // Device lists are matched against the manufacturer and model joined with no
                    // separator, so manufacturer "Acme" with model "X1" matches "AcmeX1". The
                    // audio source list compares the model alone.
                    if (obj.has("android_builtinaec_whitelist")) {
                        Object value = obj.getJSONArray("android_builtinaec_whitelist");
                        if (value instanceof JSONArray) {
                            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                                String wl = ((JSONArray) value).getString(i);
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

                    if (obj.has("sdk_default_speaker_volume") && !isVolumeSeted) {
                        if (isVolumeSeted) {
                            break;
                        }
                        // The requested 0–100 level only raises the call and music volumes, never
                        // lowers them. Example: with a call stream maximum of 5, a current 2 (40%)
                        // and a request of 70, the call volume is set to round(5 × 70 / 100) =
                        // round(3.5) = 4.
                        int volume = Math.max(Math.min(obj.getInt("sdk_default_speaker_volume"), 100), 0);
                        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        int voiceMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                        int musicMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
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
                        // local_mirror is clamped to the mirror enum's range before it is used as
                        // an index, so 7 becomes HORIZONTAL_VERTICAL and -1 becomes NONE.
                        int localMirror = Math.min(Math.max(obj.getInt("local_mirror"), InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal()), InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal());
                        setLocalViewMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[localMirror]);
                    }

                    if (obj.has("enc_mirror")) {
                        // Only 0–3 change the mode, and other values keep the current one; an
                        // existing Big stream gets the mode at once.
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
                        // 0 selects H264 and 1 selects VP8; the choice only sets the small layer's
                        // codec in prepareLocalStream.
                        int codecType = obj.getInt("codec_name");
                        if (codecType == 0) {
                            chooseCodec = BRTCSendVideoConfig.VideoCodec.H264;
                        } else if (codecType == 1) {
                            chooseCodec = BRTCSendVideoConfig.VideoCodec.VP8;
                        }
                    }

                    // The models go into a static list on HardwareVideoEncoderFactory, so they
                    // stay for the life of the process; duplicates are skipped. A missing key only
                    // logs a warning.
                    try {
                        JSONArray deviceBlacklist = obj.getJSONArray("android_hardware_encode_blacklist");
                        if (deviceBlacklist != null) {
                            for (int i = 0; i < deviceBlacklist.length(); i++) {
                                String device = deviceBlacklist.getString(i);
                                if (!HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.contains(device)) {
                                    HardwareVideoEncoderFactory.H264_HW_EXCEPTION_MODELS.add(device);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.w("BRTC-Impl", "Error occurswhen parsing json array: android_hardware_encode_blacklist");
                    }
                    // A malformed entry falls back to camera2 with texture output.
                    if (obj.has("camera_enum_type")) {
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

                    // Both width and height must be present; otherwise the limit is skipped with a
                    // warning.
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

                // Each entry is added as name followed by value with no separator, so
                // {"WebRTC-Foo":"/Enabled/"} adds WebRTC-Foo/Enabled/, the same shape as the
                // trials added in init.
                if (key.compareToIgnoreCase("brtc.field.trials") == 0) {
                    Iterator<String> fieldTrialItr = obj.keys();
                    while (fieldTrialItr.hasNext()) {
                        String trial = fieldTrialItr.next();
                        if (obj.has(trial)) {
                            String value = obj.getString(trial);
                            LogUtil.i("BRTC-Impl", "Add field trial: " + trial + ", value:" + value);
                            VloudClient.addFieldTrails(trial + value);
                        }
                    }
                }

                if (key.compareToIgnoreCase("brtc.global.config") == 0) {
                    // enable only counts when it comes through the constructor, because the sink
                    // is installed once in init. level is read by the sink on every message, so it
                    // can change at any time.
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

                    // Each entry is an object with Codec and MaxCount, passed to VloudClient as a
                    // cap on hardware decoder instances.
                    if (obj.has("hw_dec_limit")) {
                        Object hwDecLimit = obj.getJSONArray("hw_dec_limit");
                        if (hwDecLimit instanceof JSONArray) {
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

                    // Copied into every canvas that setupCanvas builds afterwards.
                    if (obj.has("debug_view_back_color")) {
                        enableVideoColored = obj.getBoolean("debug_view_back_color");
                    }
                }

                // Takes effect at once when the client exists and is also sent with the next join.
                if (key.compareToIgnoreCase("brtc.app.config") == 0) {
                    if (obj.has("comments")) {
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
        return cameraCaptureWrapper == null ? 0 : cameraCaptureWrapper.setFocusPosition(x, y);
    }

    public void setForceOrientation(int degrees) {
        if (cameraCaptureWrapper != null) {
            cameraCaptureWrapper.setForceOrientation(degrees);
        }
    }

    /**
     * Refused while screen sharing; otherwise it decides whether manual or sensor-driven rotation
     * applies.
     */
    @Override
    public void setGSensorMode(BRTCDef.BRTCGSensorMode gSensorMode) {
        if (screenCapture.isEnabled()) {
            LogUtil.w("BRTC-Impl", "Not allowed to set gravity sensor mode for screen sharing");
            return;
        }
        gravitySensorMode = gSensorMode;
    }

    /**
     * Also gives the wrapped listener to the screen capture, so its events go through the same
     * path.
     */
    @Override
    public void setListener(BRTCListener listener) {
        this.eventHandler = new MainThreadProxyEventHandler(mainHandler, listener);
        if (screenCapture != null) {
            this.screenCapture.setEventHandler(this.eventHandler);
        }
    }

    @Override
    public void setLocalRenderMode(final BRTCDef.BRTCVideoFillMode mode) {
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$setLocalRenderMode$27(mode));
        }
    }

    /**
     * Returns 0 when a listener is set and -1 when it is cleared; the pixel format and buffer type
     * are not read here.
     */
    @Override
    public int setLocalVideoProcessListener(
            int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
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

    /**
     * Only the preference is stored, and it reaches only streams created after this call.
     */
    @Override
    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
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

    /**
     * 0 means the switch was queued and -1 that the work thread is gone.
     */
    @Override
    public int setRemoteVideoStreamType(final String userId, final int streamType) {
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

    /**
     * Auto follows capture: call volume while local audio runs, media volume otherwise. Media
     * forces 1 and every other type gives 2. The audio mode becomes IN_COMMUNICATION for 2 and
     * NORMAL for 1, and the client is told only when the attribute really changes.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType) {
        this.configuredSystemVolumeType = volumeType;
        // 1: media volume, 2: call volume
        int audioAttribute;
        switch (volumeType) {
            case BRTCSystemVolumeTypeAuto:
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
        if (audioManager.getMode() != audioMode) {
            audioManager.setMode(audioMode);
        }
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

    /**
     * An equal config is dropped before any thread hop, so repeated calls do not rebuild the
     * stream.
     */
    @Override
    public void setVideoEncoderParam(BRTCSendVideoConfig videoConfig) {
        if (this.videoConfig.configEquals(videoConfig)) {
            return;
        }
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            LogUtil.i(TAG, "setVideoEncoderParam: " + videoConfig.toString());
            handler.post(() -> _lambda$setVideoEncoderParam$10(videoConfig));
        }
    }

    /**
     * While the gravity sensor drives rotation, a manual rotation is neither applied nor stored.
     */
    @Override
    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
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

    /**
     * Runs on the caller's thread. An image is scaled and rotated by rotateBitmap, then placed
     * with the x and y fractions swapped against the encoder resolution. A null image removes the
     * logo only if one was set.
     */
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
                // Example: a 640x360 config, x 0.1, y 0.2 and a rotated bitmap 50 wide give
                // offsetX = 640 × 0.8 − 50 = 462 and offsetY = 360 × 0.1 = 36.
                int offsetX = (int) (videoConfig.resolution.width * (1 - y) - bitmap.getWidth());
                int offsetY = (int) (videoConfig.resolution.height * x);
                vloudStream.addImageLogo(vloudStream.getUserId(), bitmap, offsetX, offsetY, 1.0);
                isSetWatermarked = true;
            } else {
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

    /**
     * Stores the quality for streams created later and starts client audio on the work thread.
     * With the Auto volume type it switches to call volume. Fake audio source playback is turned
     * on only for the first start, as tracked by isStartLocalAudio.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
        LogUtil.i(TAG, "startLocalAudio with quality :" + quality);
        Handler handler = mainHandler;
        if (handler == null) {
            return;
        }
        handler.post(() -> _lambda$startLocalAudio$2());
        audioQuality = quality;
        if (null != this.handler && null != handlerThread && handlerThread.isAlive()) {
            this.handler.post(client::startLocalAudio);
            boolean hasStartedLocalAudio = isStartLocalAudio;
            this.isStartLocalAudio = true;
            if (configuredSystemVolumeType == BRTCDef.BRTCSystemVolumeType.BRTCSystemVolumeTypeAuto) {
                setSystemVolumeType(configuredSystemVolumeType);
            }
            if (null != client && !hasStartedLocalAudio) {
                client.EnableFakeAudioSourcePlay(true);
            }
        }
    }

    /**
     * Needs a joined room. If a screen share holds the Big slot, the share is stopped instead of
     * starting a preview here. A record whose id is the string "null" is replaced by one with a
     * random id, and a view that is already rendering is ignored. Finally the orientation listener
     * is enabled and setup continues on the main thread.
     */
    @Override
    public void startLocalPreview(boolean isFrontCamera, BRTCVideoView view) {
        if (!checkVideoViewType(view)) return;
        cameraView = view;
        this.isFrontCamera = isFrontCamera;
        if (null == localStreams) {
            LogUtil.w(TAG, "Start local video preview need to join room first");
            return;
        }
        if (screenCapture.isEnabled() && ScreenType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) {
            stopScreenCapture();
            return;
        }
        BRTCVloudStream mainBRTCVloudStream = localStreams.getMainBRTCVloudStream();
        String streamId = mainBRTCVloudStream.getStreamId();
        if (streamId.equals("null")) {
            streamId = UUID.randomUUID().toString();
            localStreams.addStream(streamId, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
            mainBRTCVloudStream = localStreams.getMainBRTCVloudStream();
        }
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
     * Returns true even when nothing could be queued.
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
        Handler handler = mainHandler;
        if (handler == null) {
            return;
        }
        handler.post(() -> startRemoteViewInternal(view, userId, streamType));
    }

    /**
     * Mirror of startLocalAudio: fake source playback is turned off only if audio had been
     * started.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void stopLocalAudio() {
        LogUtil.i(TAG, "stopLocalAudio");
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            this.handler.post(client::stopLocalAudio);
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

    /**
     * A null user id is dropped before posting.
     */
    @Override
    public void stopRemoteView(String userId, int streamType) {
        if (null == userId) {
            return;
        }
        if (null != handler && null != handlerThread && handlerThread.isAlive()) {
            handler.post(() -> _lambda$stopRemoteView$23(userId, streamType));
        }
    }

    /**
     * MediaService is stopped only after a successful stop on Android Q and later.
     */
    @Override
    public void stopScreenCapture() {
        if (screenCapture != null) {
            screenCapture.hideFloatingWindow();
            if (!screenCapture.stop()) {
                LogUtil.e(TAG, "Failed pause stop screen capture");
            } else if (Build.VERSION.SDK_INT >= 29) {
                Intent mediaIntent = new Intent(context, MediaService.class);
                context.stopService(mediaIntent);
            }
        }
    }

    /**
     * Switching to audience mutes local audio and video through the normal path; switching to
     * anchor unmutes nothing. onSwitchRole always reports success.
     */
    @Override
    public void switchRole(BRTCDef.BRTCRoleType role) {
        if (role == roleType) {
            return;
        }
        LogUtil.i(TAG, "switchRole: " + role);
        this.roleType = role;
        if (roleType == BRTCDef.BRTCRoleType.BRTCRoleAudience) {
            muteLocalAudio(true);
            muteLocalVideo(true);
        }
        if (null != eventHandler) {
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
     * Copy of a stream's identity and media flags, taken on the callback thread. Work-thread code
     * reads these fields instead of asking the stream again, so decisions use the state at event
     * time.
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

        /**
         * Every getter called here can throw IllegalStateException; callers catch it and drop the
         * event.
         */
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
}
