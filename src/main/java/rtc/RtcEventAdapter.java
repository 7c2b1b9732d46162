/*
 * Implements RtcEventListener with an empty body for every callback, so a subclass overrides only
 * the events it cares about and silently ignores the rest. The adapter holds no fields and records
 * nothing. An override therefore does not need to call super, and the callbacks cannot depend on
 * one another through this class.
 */
package rtc;

import rtcmodel.RtcStatus;
import rtcmodel.StreamInfo;

/**
 * The class is not abstract, so it can also be instantiated directly as a listener that discards
 * every event.
 */
public class RtcEventAdapter implements RtcEventListener {

    /**
     * Error and warning codes are dropped here. A subclass that must react to failures has to
     * override these two, because nothing else in this class surfaces them.
     */
    @Override
    public void onError(int i) {

    }

    @Override
    public void onWarning(int i) {

    }

    /**
     * The result code and strings are discarded. Overriding only the join callback leaves leave
     * and rejoin events ignored.
     */
    @Override
    public void onJoinRoomResult(int i, String s, String s1, String s2) {

    }

    @Override
    public void onLeaveRoomResult(int i, String s, String s1) {

    }

    @Override
    public void onRejoiningRoom(String s) {

    }

    @Override
    public void onRejoinRoomResult(String s) {

    }

    @Override
    public void onRemoteUserJoin(String s) {

    }

    @Override
    public void onRemoteUserLeave(String s, int i) {

    }

    @Override
    public void onStartLocalRenderFailed(String s) {

    }

    @Override
    public void onFirstLocalVideoFrame() {

    }

    /**
     * The StreamInfo passed to the three local publish callbacks is not retained, so an override
     * that needs it later must keep its own reference.
     */
    @Override
    public void onLocalPublish(int i, String s, StreamInfo streamInfo) {

    }

    @Override
    public void onLocalUnPublish(int i, String s, StreamInfo streamInfo) {

    }

    @Override
    public void onLocalUnPublishOnly(int i, String s, StreamInfo streamInfo) {

    }

    /**
     * Subscribe and unsubscribe results are separate callbacks, and each needs its own override to
     * be observed.
     */
    @Override
    public void onSubscribeResult(int i, String s, StreamInfo streamInfo) {

    }

    @Override
    public void onUnSubscribeResult(int i, String s, StreamInfo streamInfo) {

    }

    /**
     * The RtcStatus object is neither read nor stored, so overriding the remote status callback
     * has no effect on the send status callback below.
     */
    @Override
    public void onRemoteRTCStatus(RtcStatus status) {

    }

    @Override
    public void onSendRTCStatus(RtcStatus status) {

    }

    @Override
    public void onKickoff(int i) {

    }

    /**
     * The mute response parameters are ignored. The boolean and both int values pass through
     * unused.
     */
    @Override
    public void onLocalStreamMuteRsp(int i, String s, int i1, int i2, boolean b) {

    }

    @Override
    public void onRemoteStreamMuteRsp(int i, String s, String s1, int i1, int i2, boolean b) {

    }

    @Override
    public void onMessageNotify(int i, String s) {

    }

    @Override
    public void onNetWorkQuality(String s, int i, int i1, int i2) {

    }

    @Override
    public void onAudioDeviceChanged(int i) {

    }

    @Override
    public void onAudioFileFinish() {

    }

    @Override
    public void onPeerReconnect(int i, StreamInfo streamInfo) {

    }

    @Override
    public void onPeerLostConnection(int i, StreamInfo streamInfo) {

    }

    @Override
    public void onLocalAudioLevel(int i) {

    }

    @Override
    public void onRemoteAudioLevel(String s, int i) {

    }

    @Override
    public void onQueryMix(int i, String s, int i1, String s1, String s2) {

    }

    /**
     * The String array is never touched, so a null or empty array causes no error in this base
     * class.
     */
    @Override
    public void onRelayStatusNotify(int i, int i1, String s, String s1, String s2, String s3, String[] strings) {

    }

    @Override
    public void onRecordStart(int i, String s) {

    }

    @Override
    public void onRecordStop(int i) {

    }

    /**
     * Record start, stop and status notifications are independent no-ops. A subclass tracking
     * recording state must override all three.
     */
    @Override
    public void onRecordStatusNotify(int i, int i1, String s, String s1, String s2, String s3, String s4) {

    }

    @Override
    public void onAddStreams(int i, String s) {

    }

    @Override
    public void onDelStreams(int i, String s) {

    }

    @Override
    public void onLogOffUsers(int i, String s) {

    }

    @Override
    public void onLogOffNotify(int i, String s) {

    }

    @Override
    public void onRemoteTrackNotify(String s, int i, int i1, boolean b) {

    }

    /**
     * Takes no arguments. The empty default leaves any subclass state untouched on disconnect.
     */
    @Override
    public void onServerDisconnect() {

    }

    @Override
    public void onServerBroadcastMessage(String s, String s1) {

    }

    @Override
    public void onRemotePublish(StreamInfo streamInfo) {

    }

    /**
     * Last of the remote stream callbacks. Like onRemotePublish, it ignores its StreamInfo.
     */
    @Override
    public void onRemoteUnPublish(StreamInfo streamInfo) {

    }
}
