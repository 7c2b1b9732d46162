/*
 * Exposes one shared live-room object that forwards most media and device calls to the BRTC engine
 * and runs room entry and exit through a per-session BLiveContext. sharedInstance must be called
 * first, because it runs init, which sets the brtc and sdkContext fields that nearly every other
 * method reads. When pureWebrtc is set, entry, exit and listener calls go straight to BRTC.
 * Otherwise enterRoom runs a task queue built by sdkContext, retrying failed steps on a timer.
 * Server events for login conflict, room release and kick-out set exitReason and call exitRoom,
 * which reports, leaves the RTC room if needed, and calls release to end the session.
 */
package com.baijiayun.blive.context

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.baijiayun.blive.listener.BLiveListener
import com.baijiayun.blive.network.ReportManager
import com.baijiayun.blive.player.BLiveRtmpEngine
import com.baijiayun.blive.player.BLiveRtmpEventObserver
import com.baijiayun.blive.player.BLiveView
import com.baijiayun.blive.utils.BLiveLogger
import com.baijiayun.blive.utils.SDKTaskQueue
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.jaltavia.sdk.BRTC
import org.jaltavia.sdk.BRTCAudioEffectManager
import org.jaltavia.sdk.BRTCBeautyManager
import org.jaltavia.sdk.BRTCDef
import org.jaltavia.sdk.BRTCDeviceManager
import org.jaltavia.sdk.BRTCListener
import org.jaltavia.sdk.BRTCLogListener
import org.jaltavia.sdk.BRTCVideoView

/**
 * Keeps per-session state in mutable fields that init, enterRoom and release reset at different
 * points, so methods are meant to be called on the main thread where the subscriptions also
 * deliver.
 */
class BLiveImpl : BLive() {

    /**
     * Neither init nor release resets this flag, so it carries over between sessions. setListener,
     * enterRoom, exitRoom and isAnchor all branch on it, so it should be set before those calls.
     */
    private var pureWebrtc: Boolean = false
    /**
     * lateinit: any method that reads brtc or sdkContext before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var brtc: BRTC
    private lateinit var sdkContext: BLiveContext

    private var bLiveListener: BLiveListener? = null

    /**
     * Besides holding the conflict subscription, this doubles as the session marker that
     * sharedInstance checks: null or disposed means init must run again.
     */
    private var disposableOfConflict: Disposable? = null
    private var disposableOfReleaseRoomReason: Disposable? = null
    private var disposableOfKickOut: Disposable? = null
    /**
     * Holds an enum constant name, not a display text, because release and exitRoom turn it back
     * with valueOf. Each server event handler overwrites it before calling exitRoom, so the exit
     * report and onExitBLiveRoom carry that reason.
     */
    private var exitReason = BLiveDef.BLiveExitReason.SdkCloseSocket.name

    /**
     * Set by enterRoom, read by the retry timer with !!, and stopped and cleared by release.
     */
    private var launchQueue: SDKTaskQueue? = null

    /**
     * Counts consecutive failed queue steps: a successful step or a new enterRoom resets it to 0.
     * It is also the retry delay in seconds. Example: failures 1, 2 and 3 wait 1 s, 2 s and 3 s
     * before retrying, and the 4th failure gives up.
     */
    private var reconnectTimer = 0
    /**
     * Wall-clock start of the current entry attempt in ms, used to compute joinConsume and the
     * elapsed time passed to onEnterBLiveRoom.
     */
    private var enterRoomTime = 0L
    /**
     * Pending retry timer. release disposes it, so a retry cannot fire after launchQueue has been
     * set to null.
     */
    private var subscriptionOfPauseTimer: Disposable? = null

    /**
     * Kept only for BLiveRtmpEngine.getInstance in setRtmpEngineObserver.
     */
    private var context: Context? = null


    override fun getAudioCaptureVolume(): Int {
        return brtc.audioCaptureVolume
    }

    companion object {
        private const val TAG = "BLive"
        private var bLive: BLiveImpl? = null

        /**
         * release runs even when no room was entered, so it still sends an exit report and calls
         * onExitBLiveRoom before the BRTC singleton is destroyed. The next sharedInstance call
         * builds a fresh BLiveImpl.
         */
        fun destroySharedInstance() {
            bLive?.release()
            bLive = null
            BRTC.destroySharedInstance()
        }

        @Synchronized
        fun sharedInstance(context: Context): BLive? {
            if (bLive == null) {
                bLive = BLiveImpl()
                Log.i(TAG, "init a new blive instance")
            }
            // init runs for a new instance and for one whose session release() has ended (it
            // disposes disposableOfConflict), so each session gets a new sdkContext and new
            // subscriptions; while a session runs, its instance is returned as it is.
            if (bLive!!.disposableOfConflict?.isDisposed != false) bLive!!.init(context)

            return bLive
        }
    }

    /**
     * Builds a new BLiveContextImpl and subscribes to its room-server subjects on the main thread.
     * Each handler sets exitReason before exitRoom, because exitRoom and release read it
     * immediately.
     */
    private fun init(context: Context) {
        exitReason = BLiveDef.BLiveExitReason.SdkCloseSocket.name

        this.context = context
        brtc = BRTC.sharedInstance(context)

        sdkContext = BLiveContextImpl(context)
        disposableOfConflict = sdkContext.roomServer.subjectOfConflictLogin
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    exitReason = BLiveDef.BLiveExitReason.ReJoined.name
                    // The listener receives the error -12 before exitRoom fires onExitBLiveRoom
                    // with the ReJoined reason.
                    bLiveListener?.onError(-12, "登陆冲突", null)
                    exitRoom()
                }
        disposableOfReleaseRoomReason = sdkContext.roomServer.subjectOfReleaseRoom
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    exitReason = BLiveDef.BLiveExitReason.RoomClose.name
                    exitRoom()
                }
        disposableOfKickOut = sdkContext.roomServer.subjectOfKickOut
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    exitReason = BLiveDef.BLiveExitReason.Evicted.name
                    exitRoom()
                }
    }

    override fun getAudioPlayoutVolume(): Int {
        return brtc.audioPlayoutVolume
    }

    override fun getAudioEffectManager(): BRTCAudioEffectManager {
        return brtc.audioEffectManager
    }

    override fun getDeviceManager(): BRTCDeviceManager {
        return brtc.deviceManager
    }

    /**
     * Gates muteLocalVideo, muteLocalAudio and startRemoteView. In pureWebrtc mode the caller
     * always counts as anchor. Otherwise the role comes from the params stored by enterRoom, so a
     * null liveParams (before enterRoom) yields false.
     */
    private fun isAnchor(): Boolean {
        return if (pureWebrtc) {
            true
        } else {
            sdkContext.liveParams?.type == BLiveDef.BLiveRoleType.BLiveRoleAnchor
        }
    }

    override fun sendCustomCmdMsg(cmdID: Int, data: ByteArray?, reliable: Boolean, ordered: Boolean): Boolean {
        return brtc.sendCustomCmdMsg(cmdID, data, reliable, ordered)
    }

    override fun snapShotVideo(userId: String?, type: BRTCDef.BRTCVideoStreamType?, listener: BRTCListener.BRTCSnapShotListener?) {
        brtc.snapShotVideo(userId, type, listener)
    }

    override fun setAudioFrameListener(listener: BRTCListener.BRTCAudioFrameListener?) {
        brtc.setAudioFrameListener(listener)
    }
    override fun playMixStream(view: BLiveView?, userId: String?, streamId: String?, enableAudio: Boolean, enableVideo: Boolean) {
        sdkContext.playMixStream(view, userId, streamId, enableAudio, enableVideo)
    }

    override fun playMixStream(view: BLiveView?, userId: String?, enableAudio: Boolean, enableVideo: Boolean) {
        playMixStream(view, userId, "", enableAudio, enableVideo)
    }

    override fun stopMixStream(taskId: String?, streamId: String?) {
        sdkContext.stopMixStream(taskId, streamId)
    }

    override fun stopMixStream(taskId: String?) {
        stopMixStream(taskId, "")
    }

    override fun startScreenCapture(param: BRTCDef.BRTCVideoEncParam?, params: BRTCDef.BRTCScreenShareParams?) {
        brtc.startScreenCapture(param, params)
    }

    /**
     * Order matters: the exit report is sent before ReportManager.destory, and the listener is
     * notified before sdkContext is destroyed. Disposing disposableOfConflict is what makes the
     * next sharedInstance call re-run init.
     */
    private fun release() {
        val report = JsonObject()
        val now = System.currentTimeMillis()
        report.addProperty("reason", BLiveDef.BLiveExitReason.valueOf(exitReason).name)
        ReportManager.getInstance().reportRetrofit("sdkAction", "exitRoom", now, 1, now, now, "", 200, report, 2)
        // With a null launchQueue the null state differs from Initial, but the safe call makes
        // stop a no-op. A queue that was never started is not stopped.
        if (launchQueue?.state != SDKTaskQueue.TaskQueueState.Initial) {
            launchQueue?.stop()
        }
        launchQueue = null
        disposableOfConflict?.dispose()
        subscriptionOfPauseTimer?.dispose()
        bLiveListener?.onExitBLiveRoom(BLiveDef.BLiveExitReason.valueOf(exitReason).type)
        sdkContext.destroy()

        ReportManager.destory()
    }

    override fun callExperimentalAPI(param: String?) {
        brtc.callExperimentalAPI(param)
    }

    override fun setLogLevel(level: BRTCDef.BRTCLogLevel?) {
        brtc.setLogLevel(level)
    }

    override fun setLogDirPath(path: String?) {
        brtc.setLogDirPath(path)
    }

    override fun isPureWebrtc(): Boolean {
        return pureWebrtc
    }

    override fun setVideoEncoderParam(param: BRTCDef.BRTCVideoEncParam?) {
        brtc.setVideoEncoderParam(param)
    }

    override fun setGSensorMode(mode: BRTCDef.BRTCGSensorMode?) {
        brtc.setGSensorMode(mode)
    }

    override fun stopLocalAudio() {
        brtc.stopLocalAudio()
    }

    override fun enableAudioVolumeEvaluation(intervalMs: Int) {
        brtc.enableAudioVolumeEvaluation(intervalMs)
    }

    override fun setWatermark(bitmap: Bitmap?, streamType: Int, x: Float, y: Float, width: Float) {
        brtc.setWatermark(bitmap, streamType, x, y, width)
    }

    /**
     * Uses the Context saved by init and works the same in both modes, since it does not touch
     * brtc or sdkContext.
     */
    override fun setRtmpEngineObserver(observer: BLiveRtmpEventObserver?) {
        BLiveRtmpEngine.getInstance(context)
                .setRtmpEngineObserver(observer)
    }

    override fun setNetworkQosParam(param: BRTCDef.BRTCNetworkQosParam?) {
        brtc.setNetworkQosParam(param)
    }

    override fun startLocalAudio(quality: BRTCDef.BRTCAudioQuality?) {
        brtc.startLocalAudio(quality)
    }

    override fun setSystemVolumeType(type: BRTCDef.BRTCSystemVolumeType?) {
        brtc.setSystemVolumeType(type)
    }

    override fun setAudioPlayoutVolume(volume: Int) {
        brtc.setAudioPlayoutVolume(volume)
    }

    override fun setDefaultStreamRecvMode(autoRecvAudio: Boolean, autoRecvVideo: Boolean) {
        brtc.setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo)
    }

    /**
     * For a non-anchor, returns error -72 without calling brtc. A null result means the call was
     * forwarded.
     */
    override fun muteLocalVideo(mute: Boolean): BLiveError? {
        return if (!isAnchor()) {
            BLiveError.getNewError(-72)
        } else {
            brtc.muteLocalVideo(mute)
            null
        }

    }

    override fun stopLocalPreview() {
        brtc.stopLocalPreview()
    }

    override fun setRemoteRenderParams(userId: String?, type: BRTCDef.BRTCVideoStreamType?, params: BRTCDef.BRTCRenderParams?) {
        brtc.setRemoteRenderParams(userId, type, params)
    }

    override fun setLocalVideoProcessListener(pixelFormat: Int, bufferType: Int, listener: BRTCListener.BRTCVideoFrameListener?): Int {
        return brtc.setLocalVideoProcessListener(pixelFormat, bufferType, listener)
    }

    override fun setVideoEncoderMirror(mirror: Boolean) {
        brtc.setVideoEncoderMirror(mirror)
    }

    override fun getBeautyManager(): BRTCBeautyManager {
        return brtc.beautyManager
    }

    override fun setLogListener(listener: BRTCLogListener?) {
        brtc.setLogListener(listener)
    }

    override fun setPureWebrtc(enabled: Boolean) {
        pureWebrtc = enabled
    }

    override fun startRemoteView(userId: String?, type: BRTCDef.BRTCVideoStreamType?, view: BRTCVideoView?): BLiveError? {
        return if (!isAnchor()) {
            BLiveError.getNewError(-72)
        } else {
            brtc.startRemoteView(userId, type, view)
            null
        }
    }

    override fun startScreenCapture(sourceType: Int,
                                    view: BRTCVideoView?,
                                    param: BRTCDef.BRTCVideoEncParam?,
                                    params: BRTCDef.BRTCScreenShareParams?) {
        brtc.startScreenCapture(sourceType, view, param, params)
    }

    override fun enableEncSmallVideoStream(enable: Boolean, smallVideoEncParam: BRTCDef.BRTCVideoEncParam?): Int {
        return brtc.enableEncSmallVideoStream(enable, smallVideoEncParam)
    }

    /**
     * The public signature takes view before type, while brtc.updateRemoteView takes type before
     * view, hence the reordered arguments.
     */
    override fun updateRemoteView(userId: String?, view: BRTCVideoView?, type: BRTCDef.BRTCVideoStreamType?) {
        brtc.updateRemoteView(userId, type, view)
    }

    override fun muteRemoteVideoStream(userId: String?, type: BRTCDef.BRTCVideoStreamType?, mute: Boolean) {
        brtc.muteRemoteVideoStream(userId, type, mute)
    }

    override fun muteLocalAudio(mute: Boolean): BLiveError? {
        return if (!isAnchor()) {
            BLiveError.getNewError(-72)
        } else {
            brtc.muteLocalAudio(mute)
            null
        }
    }

    override fun setRemoteVideoStreamType(userId: String?, type: BRTCDef.BRTCVideoStreamType?): Int {
        return brtc.setRemoteVideoStreamType(userId, type)
    }

    override fun setVideoMuteImage(bitmap: Bitmap?, fps: Int) {
        brtc.setVideoMuteImage(bitmap, fps)
    }

    /**
     * Sends an apiAction report, with mixStreamId as taskId and the layout mode, before handing
     * the params to sdkContext.
     */
    override fun startMixTranscode(mixLayoutBean: BLiveDef.MixStreamParams) {
        val report = JsonObject()
        val now = System.currentTimeMillis()
        report.addProperty("taskId", mixLayoutBean.mixStreamId)
        report.addProperty("mode", mixLayoutBean.mode.layout)
        ReportManager.getInstance().reportRetrofit("apiAction", "startMixTranscode", now, 1, now, now, "", 200, report, 2)
        sdkContext.startMixTranscode(mixLayoutBean)
    }

    /**
     * The listener is always kept locally for this class's own callbacks, but it is forwarded only
     * to brtc or only to sdkContext, depending on pureWebrtc at call time. Toggling the flag later
     * does not move it.
     */
    override fun setListener(listener: BLiveListener?) {
        bLiveListener = listener
        if (pureWebrtc) {
            brtc.setListener(listener)
        } else {
            sdkContext.setBLiveListener(listener)
        }
    }

    override fun pauseScreenCapture() {
        brtc.pauseScreenCapture()
    }

    override fun resumeScreenCapture() {
        brtc.resumeScreenCapture()
    }

    override fun sendSEIMsg(data: ByteArray?, repeatCount: Int): Boolean {
        return brtc.sendSEIMsg(data, repeatCount)
    }

    override fun stopMixTranscode(taskId: String?) {
        val report = JsonObject()
        val now = System.currentTimeMillis()
        report.addProperty("taskId", taskId)
        ReportManager.getInstance().reportRetrofit("apiAction", "stopMixTranscode", now, 1, now, now, "", 200, report, 2)
        sdkContext.stopMixTranscode(taskId)
    }

    override fun muteRemoteVideoStream(userId: String?, mute: Boolean) {
        brtc.muteRemoteVideoStream(userId, mute)
    }

    override fun setRemoteAudioVolume(userId: String?, volume: Int) {
        brtc.setRemoteAudioVolume(userId, volume)
    }

    override fun setAudioRoute(route: Int) {
        brtc.setAudioRoute(route)
    }

    override fun setVideoEncoderRotation(rotation: BRTCDef.BRTCVideoRotation?) {
        brtc.setVideoEncoderRotation(rotation)
    }

    override fun stopScreenCapture() {
        brtc.stopScreenCapture()
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean) {
        brtc.muteAllRemoteVideoStreams(mute)
    }

    override fun setConsoleEnabled(enabled: Boolean) {
        brtc.setConsoleEnabled(enabled)
    }

    override fun setLocalRenderParams(params: BRTCDef.BRTCRenderParams?) {
        brtc.setLocalRenderParams(params)
    }

    override fun muteRemoteAudio(userId: String?, mute: Boolean) {
        brtc.muteRemoteAudio(userId, mute)
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        brtc.muteAllRemoteAudio(mute)
    }

    override fun stopRemoteView(userId: String?, streamType: BRTCDef.BRTCVideoStreamType?) {
        brtc.stopRemoteView(userId, streamType)
    }

    override fun startLocalPreview(enable: Boolean, view: BRTCVideoView?) {
        brtc.startLocalPreview(enable, view)
    }

    /**
     * liveParams is stored before the branch so isAnchor can read the role. In pureWebrtc mode
     * BRTC always joins as anchor, and no queue, timing or onEnterBLiveRoom comes from this class.
     */
    override fun enterRoom(params: BLiveDef.BLiveParams) {
        // This one JsonObject is captured by the queue callbacks. joinConsume and reconnect are
        // overwritten on each report, so later reports carry the latest values.
        val report = JsonObject()
        report.addProperty("version", BLive.getSDKVersion())
        report.addProperty("roleType", params.type.type)
        sdkContext.liveParams = params
        if (pureWebrtc) {
            val brtcParams = BRTCDef.BRTCParams(params.appId, params.roomId, params.userId,
                    params.sig, BRTCDef.BRTCRoleType.BRTCRoleAnchor)
            brtc.enterRoom(brtcParams)
            return
        }

        enterRoomTime = System.currentTimeMillis()
        reconnectTimer = 0

        // createRoomTaskQueue may return null, in which case queue?.start() does nothing and no
        // entry attempt runs.
        val queue = sdkContext.createRoomTaskQueue(
                object : SDKTaskQueue.BTaskQueueListener {
                    override fun onTaskQueueShouldStart(queue: SDKTaskQueue?) {

                    }

                    // On success the listener gets the elapsed ms, for example 850 for an 850 ms
                    // join. On failure the same callback gets the error code instead.
                    override fun onTaskQueueFinished(finishedQueue: SDKTaskQueue?) {
                        val current = System.currentTimeMillis()
                        finishedQueue!!.stop()
                        BLiveLogger.d("BLive enter success")
                        bLiveListener?.onEnterBLiveRoom(current - enterRoomTime)
                        // 上报进教室时间
                        report.addProperty("joinConsume", current - enterRoomTime)
                        ReportManager.getInstance().reportRetrofit("sdkAction", "enterRoom", enterRoomTime, 1, enterRoomTime, current, "", 200, report, 2)
                    }

                    // Called for each task item. A failed item is always reported and makes this
                    // return true. A successful item resets the failure count and returns false.
                    override fun areYouNeedPauseTheTaskQueue(taskQueue: SDKTaskQueue, currentTaskItem: SDKTaskQueue.TaskItem<*>): Boolean {
                        val isError = currentTaskItem.error != null
                        if (isError) {
                            reconnectTimer++
                            val current = System.currentTimeMillis()
                            report.addProperty("joinConsume", current - enterRoomTime)
                            report.addProperty("reconnect", reconnectTimer)
                            ReportManager.getInstance().reportRetrofit("sdkAction", "enterRoom", enterRoomTime, 0, enterRoomTime, current, "", currentTaskItem.error!!.code, report, 2)

                            // Ends entry after more than 3 consecutive failures, or at once for
                            // the codes in isDirectQuitError. The pending retry timer is disposed
                            // so it cannot restart the stopped queue.
                            if (reconnectTimer > 3 || isDirectQuitError(currentTaskItem.error!!)) {
                                subscriptionOfPauseTimer?.dispose()
                                bLiveListener?.onEnterBLiveRoom(currentTaskItem.error!!.code)
                                taskQueue.stop()
                                return true
                            }

                            // 重试间隔随重试次数递增（秒）
                            subscriptionOfPauseTimer = Observable
                                    .timer(reconnectTimer.toLong(), TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        launchQueue!!.retry()
                                    }
                        } else {
                            reconnectTimer = 0
                        }

                        return isError
                    }
                })
        launchQueue = queue

        queue?.start()
    }

    /**
     * Errors with these four codes skip the retry timer entirely, even on the first failure.
     */
    private fun isDirectQuitError(error: BLiveError): Boolean {
        return (error.code == -41
                || error.code == -65
                || error.code == -24
                || error.code == -23)
    }

    /**
     * The exit reason in both reports is whatever exitReason holds: SdkCloseSocket after init
     * unless a server event has replaced it. In the non-pure path brtc.exitRoom runs only when
     * sdkContext reports that the WebRTC room was joined. release then ends the session in both
     * paths.
     */
    override fun exitRoom() {
        val json = JsonObject()
        val now = System.currentTimeMillis()
        json.addProperty("reason", BLiveDef.BLiveExitReason.valueOf(exitReason).name)
        ReportManager.getInstance().reportRetrofit("apiAction", "exitRoom", now, 1, now, now, "", 200, json, 2)
        if (!pureWebrtc) {
            /// 已加入WebRTC房间时才退出
            if (sdkContext.isJoinWebRTCRoom) {
                ReportManager.getInstance().reportRetrofit("sdkAction", "exitRtcRoom", now, 1, now, now, "", 200, json, 2)

                brtc.exitRoom()
            }
        } else {
            brtc.exitRoom()
        }
        release()
    }

    override fun setAudioCaptureVolume(volume: Int) {
        brtc.setAudioCaptureVolume(volume)
    }

    /**
     * ReportManager is told the new role before the switchRole report is sent. The role change
     * itself is delegated to the room server.
     */
    override fun switchRole(role: BLiveDef.BLiveRoleType) {
        ReportManager.getInstance().switchRole(role.type)
        val report = JsonObject()
        val now = System.currentTimeMillis()
        report.addProperty("roleType", role.type)
        ReportManager.getInstance().reportRetrofit("apiAction", "switchRole", now, 1, now, now, "", 200, report, 2)
        sdkContext.roomServer.switchRole(role)
    }

}
