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
import com.baijiayun.ThreadUtils;
import com.baijiayun.utils.LogUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.BRTCAdaptCanvas;
import org.jaltavia.sdk.adapter.BRTCInternalParams;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.adapter.MainThreadProxyEventHandler;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.sdk.utils.TransErrorCode;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientImp;
import org.jaltavia.webrtc.sdk.VloudClientObserver;
import org.jaltavia.webrtc.sdk.VloudStream;
import org.jaltavia.webrtc.sdk.VloudStreamImp;
import org.jaltavia.webrtc.sdk.VloudStreamObserver;
import org.jaltavia.webrtc.sdk.VloudUser;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;

// Observers for the Vloud client, its streams and the camera; they forward room, user and
// stream events to the event handler.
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
    /**
     * One wrapper per remote user id. Entries are added by processParticipantJoin and removed by
     * processParticipantLeft, both on the work thread.
     */
    private final Map<String/*user_id*/, BRTCVloudStreamWrapper> remoteUsers = new ConcurrentHashMap<>();
    private final BRTCVloudStreamCanvas brtcVloudStreamCanvas = new BRTCVloudStreamCanvas();
    private final String[] nativeTagBlacklist = new String[]{"turn_port", "p2p_transport", "dtls_srtp_transport", "channel",
            "basic_port_allocator", "acm_receiver", "remote_ntp_time_estimator", "audio_device_buffer",
            "video_render_frames", "render_delay_buffer"};
    // video bitmap capture fps
    private int mVideoBitmapFps = 5;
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
    // Room related variables
    private int roomType = BRTCInternalParams.BRTCRoomType.NORMAL.ordinal();
    private boolean inRoom;
    /**
     * Set when OnRoomError saves the local stream and cleared at the end of processRoomError.
     */
    private boolean isRoomErroring;
    private Boolean isFrontCamera = true;
    /**
     * Start time used to compute the elapsed milliseconds reported by onEnterRoom.
     */
    private long roomEnterTime;
    private boolean silence = false;
    private Bitmap mVideoBitmap;
    /**
     * Canvas list of the main local stream, saved by OnRoomError and restored by processRoomError.
     */
    private List<BRTCVideoView> oldCanvasList;
    // 暂时重进房间时，把localStreams里的canvas保存起来，然后在重进后设置上一个主流的rabderTarget
    private BRTCStream oldBRTCStream;
    private boolean printStatsReport;
    private Boolean isCameraPreview = false;
    private VloudClient client;
    // audio state
    private int configuredAudioAttribute = 1;
    private BRTCDef.BRTCSystemVolumeType configuredSystemVolumeType = BRTCDef.BRTCSystemVolumeType.BRTCSystemVolumeTypeAuto;
    // 暂停音频
    private boolean isAudioAllMute;
    // 暂停视频
    private boolean isVideoAllMute;
    private boolean isVolumeSeted;
    private long reportVolumeTs;
    /**
     * Last volume per user id, written by processStreamAudioReport and cleared when the user
     * leaves.
     */
    private final ConcurrentHashMap<String, Integer> uidToVolumeState = new ConcurrentHashMap<>();
    private JoinConfig config;
    /**
     * Limit on camera recovery attempts, used together with CAMERA_EXCEPTION_RETRY_TIME_INTERVAL,
     * which is in milliseconds.
     */
    private static final int CAMERA_EXCEPTION_RETRY_COUNT = 10;
    /**
     * Retry counters for the camera listener, each capped at 10 and set back to 0 on the first
     * camera frame.
     */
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
    private final CameraCaptureWrapper.CameraDeviceEventListener cameraDeviceEventListener = new CameraCaptureWrapper.CameraDeviceEventListener() {
        @Override
        public void onCameraError(String errMessage) {
            LogUtil.e("BRTC-Impl", "Camera error: " + errMessage);

            if(handler != null && handlerThread != null
                    && handlerThread.isAlive()) {
                handler.postDelayed(() -> {
                    // Preview is reset 2000 ms after a camera error, at most 10 times.
                    // onFirstFrameAvailable sets the counter back to 0. The error is reported at
                    // once either way.
                    if (cameraErrorRecoveryCount < 10) {
                        ++cameraErrorRecoveryCount;
                        resetPreview();
                    }
                }, 2000);
            }

            reportError(-1301, errMessage);
        }

        @Override
        public void onCameraFreezed(String errMessage) {
            LogUtil.w("BRTC-Impl", "Camera frozen:" + errMessage);
            if(handler != null && handlerThread != null
                    && handlerThread.isAlive()) {
                Runnable runnable = () -> {
                    if (cameraFreezedRetryCount < 10) {
                        // Without local streams the retry is skipped and not counted.
                        if (localStreams == null) {
                            return;
                        }
                        ++cameraFreezedRetryCount;
                        resetPreview();
                    }
                };
                handler.postDelayed(runnable, 2000);
            }

            // Freezes go straight to the event handler, not through reportError.
            getEventHandler().onError(-1324, errMessage, null);
        }

        @Override
        public void onCameraSwitchDone(boolean isFrontCam) {
            if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
                return;
            }

            handler.post(() -> {
                // isFrontCamera is written on the work thread before the mirror mode of the main
                // local stream is refreshed.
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
            cameraErrorRecoveryCount = 0;
            cameraFreezedRetryCount = 0;
        }
    };
    private final BRTCAudioFrameListener audioFrameListener = new BRTCAudioFrameListener();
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
    private VloudClientObserver clientObserver = new VloudClientObserver() {
        @Override
        public void OnRoomError(String uri) {
            LogUtil.e("BRTC-ClientObserver", "Room error msg: " + uri);
            if (handler == null || !handlerThread.isAlive()) {
                return;
            }
            handler.post(() -> {
                reportError(-3302, uri);
                if (localStreams != null) {
                    // Capture the main local stream and its canvas list before releasing it,
                    // because the release can drop the canvas; onRoomJoined then sees
                    // isRoomErroring and calls processRoomError, which rebuilds the stream from
                    // these two fields.
                    oldBRTCStream = localStreams.getBRTCStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    oldCanvasList = brtcVloudStreamCanvas.getStreamCanvas(localStreams.getMainBRTCVloudStream());
                    releaseLocalStream(false, BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
                    // Put the saved canvas list back on the wrapper after the release and before
                    // it is removed from localStreams.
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

        @RequiresApi(api = 18)
        @Override
        public void onEvicted(String roomId, VloudUser user) {
            String userId = user.getUserId();
            // Eviction notices without a user id are ignored.
            if (userId == null
                    || userId.isEmpty()) {
                return;
            }

            LogUtil.i("BRTC-ClientObserver", "onEvicted, " + userId);
            // Evicting the local user leaves the room and reports EVICTED. Another user's eviction
            // is handled like a leave with reason EVICTED.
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

        @Override
        public void onFailed(int code, String msg, int methodId, String streamId) {
            LogUtil.e("BRTC-ClientObserver", "onFailed(): code:" + code + ", msg: " + msg + ", methodId: " + methodId + ", streamId: " + streamId);
            // Failures with this code are dropped without being reported.
            if (code == 65025) {
                return;
            }

            Bundle reportInfo = new Bundle();
            reportInfo.putBoolean("reportErrorToOutside", true);
            reportInfo.putInt("reportErrorMethod", methodId);
            // The native code is translated by TransErrorCode, and the failing method id is
            // attached; reportErrorToOutside is true here, unlike onConnectFailed.
            reportError(TransErrorCode.TranErrorCodeFromFailedCode(code), msg, reportInfo);
        }

        @Override
        public void onLeaveRoom(String roomId) {
            LogUtil.i("BRTC-ClientObserver", "Receive native leave room notification");
            getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.ACTIVE.ordinal());
        }

        @Override
        public void onMessage(String roomId, VloudClientImp.MessageInfo info) {
            String userId = info.userId;
            String msg = info.msg;
            int seq = info.seq;
            int cmdId = info.cmdid;
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            getEventHandler().onRecvCustomCmdMsg(userId, cmdId, seq, msg.getBytes());
            LogUtil.i("BRTC-ClientObserver", "Room(id:" + roomId + ") onMessage. cmdId: "
                    + cmdId + ", msg: " + info.msg + ", seq: " + info.seq);
        }

        @Override
        public void onUserList(String roomId, VloudClientImp.UsersPageInfo pageInfo) {
            if (handler == null || !handlerThread.isAlive()) {
                LogUtil.w("BRTC-Impl", "Receive onUserList but handler is null");
                return;
            }
            VloudUser[] vloudUserList = pageInfo.users;

            LogUtil.i("BRTC-Impl", "onUserList, users count:"+vloudUserList.length + " pageSize:" + pageInfo.pageSize + " total:" + pageInfo.total);
            // Each user's join is posted before that user's stream events. Run in post order,
            // processStreamPublished then finds the user in remoteUsers; without the entry it logs
            // the stream and drops it.
            for (VloudUser eachUser : vloudUserList) {
                // notify user enter room
                handler.post(() -> processParticipantJoin(eachUser));

                // notify stream published
                VloudStream[]  streams = eachUser.getStreams();
                if (streams!=null){
                        for (VloudStream stream : streams){
                            // The observer is registered on this callback thread, even when
                            // building the properties below throws, so track and state events for
                            // the stream still reach streamObserver.
                            stream.registerObserver(streamObserver);
                            try {
                                // Build the properties here, outside the work thread. If the
                                // stream throws IllegalStateException, only that stream is skipped
                                // and the rest of the page is still processed.
                                StreamPropertyCollection properties = new StreamPropertyCollection(stream);
                                handler.post(() -> processStreamPublished(properties, false));
                            } catch (IllegalStateException e) {
                                LogUtil.e("BRTC-Impl", "Exception occurred when processing onUserList callback");
                            }
                        }
                }
            }

            handler.post(() -> {
                // Example: pageSize 50, total 120 gives onUserListPageNotify(false) and isPaging
                // true; pageSize 120, total 120 gives true and false.
                getEventHandler().onUserListPageNotify(pageInfo.pageSize >= pageInfo.total);
                isPaging = pageInfo.pageSize < pageInfo.total;
            });
        }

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
                getEventHandler().onUserListPageNotify(users.length < total);
                isPaging = users.length >= total;
            });
        }

        @RequiresApi(api = 18)
        @Override
        public void onRoomJoined(String roomId, VloudRoomInfo info) {
            // A rejoin after OnRoomError restores the local stream and does not report onEnterRoom
            // again. The statistics reporter is started in both cases.
            if (isRoomErroring) {
                if (handler != null && handlerThread.isAlive()) {
                    handler.post(() -> processRoomError());
                }
            } else {
                // Elapsed milliseconds since roomEnterTime.
                getEventHandler().onEnterRoom(System.currentTimeMillis() - roomEnterTime);

                if (null != info) {
                    roomType = info.getRoomType();
                    silence = info.isSilence();
                    LogUtil.i("BRTC-ClientObserver", "onRoomJoined: " + info.toString());
                }
            }
            initStatisticsReporter();
        }

        @Override
        public void onRoomSynced(String roomId, VloudRoomInfo info) {
            LogUtil.i("BRTC-ClientObserver", "Room(id:" + roomId + ") sync done. " + info.toString());
            roomType = info.getRoomType();
            silence = info.isSilence();
            LogUtil.i("BRTC-ClientObserver", "onRoomSynced: " + info.toString());
            // isPaging is written only on the work thread, inside the posted task.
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

        @Override
        public void onStreamPublished(VloudStream stream) {
            // The observer is attached before the handler check, so it stays registered even when
            // the publish event is dropped.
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
                            // isQuery=true makes processStreamPublished reapply stored mute flags
                            // to streams that already exist.
                            handler.post(() -> processStreamPublished(properties, true));
                        } catch (IllegalStateException e) {
                            LogUtil.e("BRTC-Impl", "Exception occurred when processing onUserList callback");
                        }
                    }
                }
            }
        }

        @RequiresApi(api = 18)
        @Override
        public void onUserRejoined(String roomId, VloudClientImp.UserRejoinedInfo userRejoinedInfo) {
            LogUtil.i("BRTC-ClientObserver", "onUserRejoined, info: " + userRejoinedInfo);
            // The user joined again elsewhere: leave locally, then report REJOIN.
            leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.REJOIN);
            getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.REJOIN.ordinal());
        }

        @RequiresApi(api = 18)
        @Override
        public void onRoomClosed(String roomId) {
            LogUtil.i("BRTC-ClientObserver", "Receive native room closed notification");
            leaveRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.CLOSED);
            getEventHandler().onExitRoom(BRTCDef.BRTC_EXIT_ROOM_REASON.CLOSED.ordinal());
        }

        // Runs on the work thread. A duplicate join keeps the existing wrapper and its streams,
        // but onRemoteUserEnterRoom is still fired each time.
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

        // Runs on the work thread. Reporting and audio level polling are stopped only for streams
        // that had a subscription sent. The user's wrapper and volume entry are removed, so the
        // next volume report leaves the user out. The leave event fires even for an unknown user.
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

        // Runs on the work thread. There are three cases: the stream id is already known, so
        // availability is refreshed; a stream of the same type exists with another id, so it is
        // replaced; or the stream is new, so it is added, its canvases are rendered, and it is
        // subscribed or announced.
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
            // A screen share maps to the Sub type and anything else to Big; the wrapper holds one
            // stream per type for each user.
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
                    LogUtil.d("BRTC-Impl", "streamWrapper isStreamExist userId streamId: " + userId + " " + streamId);
                    BRTCVloudStream bigBRTCVlouStream = streamWrapper.getStreamByType(streamType);
                    if (isScreen) {
                        bigBRTCVlouStream.onUserSubStreamAvailable(userId, videoEnabled, getEventHandler());
                    } else {
                        // Query results reapply the stored mute flags to the existing stream's
                        // tracks: a track is enabled only when its muted flag is false.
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
                    BRTCVloudStream brtcVlouStream = streamWrapper.getStreamByType(streamType);
                    // The stream id changed for an occupied type, so the old stream is
                    // unsubscribed before the wrapper points to the new VloudStream and id.
                    unsubscribe(brtcVlouStream);
                    brtcVlouStream.setVloudStream(streamPropertyCollection.getStream());
                    brtcVlouStream.getBRTCStream().setStreamId(streamId);
                    // Since the first test needs isSendSubscribe() to be false, this branch runs
                    // only for a stream with no subscription sent that did not come from a query;
                    // it reports availability. Every other case resubscribes the replaced stream.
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
                    int streamCnt = streamWrapper.addStream(userId, streamId, streamType);
                    LogUtil.i("BRTC-ClientObserver", "[" + userId + "] stream count: " + streamCnt);
                    // 判断canvas是否为null ， 如果为null，则初始化
                    BRTCVloudStream brtcVlouStream = streamWrapper.getStreamByType(streamType);
                    // A canvas list is created empty when none exists, so the isEmpty() check
                    // below never runs on null.
                    if (brtcVloudStreamCanvas.getStreamCanvas(brtcVlouStream) == null) {
                        brtcVloudStreamCanvas.resetStreamCanvasList(brtcVlouStream, new ArrayList<>());
                    }
                    brtcVlouStream.setVloudStream(streamPropertyCollection.getStream());
                    brtcVlouStream.getBRTCStream().setStreamId(streamId);
                    // resetCanvas
                    if (!brtcVloudStreamCanvas.getStreamCanvas(brtcVlouStream).isEmpty()) {
                        for (BRTCVideoView view : brtcVloudStreamCanvas.getStreamCanvas(brtcVlouStream)) {
                            // setupCanvas runs on the main thread. The work thread waits on the
                            // latch, ignoring interrupts, until it is done, so renderCanvas never
                            // sees a canvas that is not set up. The main thread must not wait on
                            // this work thread meanwhile.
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
                        if (brtcVlouStream.isMutedVideo()) {
                            muteRemoteVideoStreamInternal(brtcVlouStream, false);
                        }
                    }
                    // A screen stream with enabled video is only announced as a sub stream. Audio
                    // level polling starts for every other stream, including a screen stream
                    // without enabled video.
                    if (isScreen && hasVideo && videoEnabled) {
                        brtcVlouStream.setMutedVideo(isVideoAllMute);
                        brtcVlouStream.onUserSubStreamAvailable(userId, true, getEventHandler());
                    } else {
                        streamPropertyCollection.getStream().startGetAudioLevel(100);
                        // In auto receive mode the user's audio is unmuted and the stream is
                        // subscribed at once. Otherwise availability is only reported, after the
                        // global mute-all flags are copied onto the stream.
                        if (isAutoRecvMode()) {
                            if (isQuery) {
                                // Query results are expected to hit an existing stream, so
                                // reaching this point is only logged and the stream is still
                                // subscribed.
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

        // Runs on the work thread. The stream is matched by id first and then looked up by type.
        // The order is: stop reporting, remove it from the wrapper, report it unavailable, detach
        // it, and dispose of the native stream last.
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

        // Restores the main local stream after a room error under a new random stream id. The
        // saved canvas list replaces any canvas registered for it.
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
            // When both audio and video were muted, no mute is reapplied and no preview is
            // restarted.
            if (oldBRTCStream.isMuteAudio() && oldBRTCStream.isMuteVideo()) {
                // Both audio and video were muted: nothing to restore.
            } else {
                muteLocalVideo(oldBRTCStream.isMuteVideo());
                muteLocalAudio(oldBRTCStream.isMuteAudio());
                // 启动native sdk的本地预览
                if (mainHandler == null) {
                    return;
                }
                // The preview start goes through the main thread and then back to the work thread.
                // It is dropped if the work thread has stopped by then.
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
    private VloudStreamObserver streamObserver = new VloudStreamObserver() {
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

        @Override
        public void onVideoTrackAdded(VloudStream stream) {
            // The proxy video sink is initialized for the stream id before the track change is
            // processed.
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

        @Override
        public void onStreamAudioReport(VloudStream stream, VloudStatsReport audioReport) {
            final String userIdString = stream.getUserId();
            // Audio reports are dropped outside the room or while volume reporting is off.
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

        // Runs on the work thread. A local stream is found by its VloudStream object and a remote
        // one by type, and a remote one must also match the stream id. A remote stream in auto
        // receive mode toggles its track; every other case toggles the stream's enableVideo or
        // enableAudio.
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
                // Screen streams report no audio availability.
                if (!isLocalUser && !isScreen) {
                    boolean hasAudio = streamPropertyCollection.hasAudio() && streamPropertyCollection.isAudioEnable();
                    LogUtil.i("BRTC-StreamObserver", "src.has.a: " + streamPropertyCollection.hasAudio() + ", src.a.enable: " + streamPropertyCollection.isAudioEnable());
                    brtcVloudStream.onUserAudioAvailable(userId, hasAudio, getEventHandler());
                }
            }
        }

        private void processStreamConnectionChange(StreamPropertyCollection streamPropertyCollection, VloudStreamImp.ConnectionState connectionState) {
            checkIsOnJavaWorkThread();

            if (!inRoom || streamPropertyCollection.getUserId() == null) {
                return;
            }

            // Connection states not listed in the switch leave the stream state at INITED.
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
                // CONNECTING marks the subscription as sent and CLOSED clears it; other states
                // leave the flag alone.
                if (state == InternalConstant.BRTCStreamState.CONNECTING) {
                    brtcVloudStream.setSendSubscribe(true);
                } else if (state == InternalConstant.BRTCStreamState.CLOSED) {
                    brtcVloudStream.setSendSubscribe(false);
                }
            }
        }

        private void processStreamAudioReport(String userId, VloudStatsReport audioReport) {
            checkIsOnJavaWorkThread();

            // The level is scaled by 100 and rounded half up; for example, 0.456 becomes (int)
            // 46.1 = 46.
            uidToVolumeState.put(userId, (int) (audioReport.audioLevel*100 + 0.5));
            long now = System.currentTimeMillis();
            // Every report updates the map, but the event fires at most once per
            // audioVolumeIntervalMs. With an interval of 0 it fires on every report.
            if (now - reportVolumeTs >= audioVolumeIntervalMs) {
                reportVolumeTs = now;
                int totalVolume = 0;
                ArrayList<BRTCDef.BRTCVolumeInfo> result = new ArrayList<>();
                for (ConcurrentHashMap.Entry<String, Integer> entry : uidToVolumeState.entrySet()) {
                    // totalVolume is the loudest entry, not a sum: {a:30, b:72} reports 72.
                    if (totalVolume < entry.getValue()) {
                        totalVolume = entry.getValue();
                    }
                    result.add(new BRTCDef.BRTCVolumeInfo(entry.getKey(), entry.getValue()));
                }
                getEventHandler().onUserVoiceVolume(result, totalVolume);
            }
        }

        private void processSendFirstLocalAudioFrame() {
            checkIsOnJavaWorkThread();

            if (localStreams == null) {
                LogUtil.w("BRTC-Impl", "localStreams is null");
                return;
            }

            // Only the main (Big) local stream's capture volume is read. Without it, the
            // first-frame event is not forwarded.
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
            // Changes to the local user's own streams are logged only.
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
    private final Runnable statisticsProcess = () -> timerStatistics();
    private Handler statisticsHandler;
    private HandlerThread statisticsThread;
    private long statisticsProcessTimestamp;
    /**
     * Lock object for the statistics state, kept separate from this instance's monitor.
     */
    private final Object statisticsLock = new Object();
    private final BRTCStatistics statistics = new BRTCStatistics();
    private BRTCDef.BRTCVideoStreamType ScreenType = BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub;
    private Boolean isCameraPublish = false;  //摄像输入对接判断
    private MainThreadProxyEventHandler eventHandler;
    private BRTCDef.BRTCLogLevel nativeLogLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelDebug;

    private static final String TAG = "BRTC-Impl";
    private static final String AUDIO_EVENT_SINK_TAG = "BRTC-AudioEvent";
    private static final String CLIENT_OBSERVER_TAG = "BRTC-ClientObserver";
    private static final String STREAM_OBSERVER_TAG = "BRTC-StreamObserver";
    private static final String NATIVE_TAG = "BRTC-native";
    private static final String NATIVE_TAG_STATS_REPORT = "BRTC-stats";
    private static final String LOG_REPORT_TAG = "VloudRTC";

    private enum MEDIATRACK_EVENT_TYPE {
        VIDEO_TRACK_ADDED,
        VIDEO_TRACK_REMOVED,
        AUDIO_TRACK_ADDED,
        AUDIO_TRACK_REMOVED,
    }

    private VloudRTC(BRTCInternalParams internalParams) {
        super(internalParams, "VloudJavaThread");

        // 解析extraParams
        setExtraParameters(internalParams.extraParams);
    }
}
