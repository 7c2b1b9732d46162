/*
 * Declares the callbacks a listener implements to receive RTC engine events: room join, leave and
 * rejoin results, remote users and streams, publish, subscribe and mute replies, network quality,
 * audio levels, recording, relay and server messages. Every method is abstract with no default, so
 * an implementing class must provide all of them.
 */
package rtc;

import rtcmodel.RtcStatus;
import rtcmodel.StreamInfo;

/**
 * Stand-in for the UCloud RTC engine's event listener (outside code, not served): the callbacks that the app's
 * RtcEventAdapter implements. No engine runs here, so nothing calls them.
 */
public interface RtcEventListener {
    void onError(int i);
    void onWarning(int i);
    void onJoinRoomResult(int i, String s, String s1, String s2);
    void onLeaveRoomResult(int i, String s, String s1);
    void onRejoiningRoom(String s);
    void onRejoinRoomResult(String s);
    void onRemoteUserJoin(String s);
    void onRemoteUserLeave(String s, int i);
    void onStartLocalRenderFailed(String s);
    void onFirstLocalVideoFrame();
    void onLocalPublish(int i, String s, StreamInfo streamInfo);
    void onLocalUnPublish(int i, String s, StreamInfo streamInfo);
    void onLocalUnPublishOnly(int i, String s, StreamInfo streamInfo);
    void onSubscribeResult(int i, String s, StreamInfo streamInfo);
    void onUnSubscribeResult(int i, String s, StreamInfo streamInfo);
    void onRemoteRTCStatus(RtcStatus status);
    void onSendRTCStatus(RtcStatus status);
    void onKickoff(int i);
    void onLocalStreamMuteRsp(int i, String s, int i1, int i2, boolean b);
    void onRemoteStreamMuteRsp(int i, String s, String s1, int i1, int i2, boolean b);
    void onMessageNotify(int i, String s);
    void onNetWorkQuality(String s, int i, int i1, int i2);
    void onAudioDeviceChanged(int i);
    void onAudioFileFinish();
    void onPeerReconnect(int i, StreamInfo streamInfo);
    void onPeerLostConnection(int i, StreamInfo streamInfo);
    void onLocalAudioLevel(int i);
    void onRemoteAudioLevel(String s, int i);
    void onQueryMix(int i, String s, int i1, String s1, String s2);
    void onRelayStatusNotify(int i, int i1, String s, String s1, String s2, String s3, String[] strings);
    void onRecordStart(int i, String s);
    void onRecordStop(int i);
    void onRecordStatusNotify(int i, int i1, String s, String s1, String s2, String s3, String s4);
    void onAddStreams(int i, String s);
    void onDelStreams(int i, String s);
    void onLogOffUsers(int i, String s);
    void onLogOffNotify(int i, String s);
    void onRemoteTrackNotify(String s, int i, int i1, boolean b);
    void onServerDisconnect();
    void onServerBroadcastMessage(String s, String s1);
    void onRemotePublish(StreamInfo streamInfo);
    void onRemoteUnPublish(StreamInfo streamInfo);
}
