package com.baijiayun.blive.context;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;

import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the Baijiayun BLive SDK's room context (outside code, not served): the room server connection and the
 * room-entry steps.
 */
public interface BLiveContext {
    RoomServer getRoomServer();

    BLiveDef.BLiveParams getLiveParams();

    void setLiveParams(BLiveDef.BLiveParams params);

    boolean isJoinWebRTCRoom();

    SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener listener);

    void setBLiveListener(BLiveListener listener);

    void playMixStream(BLiveView view, String userId, String streamId, boolean enableAudio, boolean enableVideo);

    void stopMixStream(String taskId, String streamId);

    void startMixTranscode(BLiveDef.MixStreamParams params);

    void stopMixTranscode(String taskId);

    void destroy();

    /**
     * The room server's events: another login of the user, the room released, the user sent out.
     */
    class RoomServer {
        private final PublishSubject<Integer> subjectOfConflictLogin = PublishSubject.create();
        private final PublishSubject<Integer> subjectOfReleaseRoom = PublishSubject.create();
        private final PublishSubject<Integer> subjectOfKickOut = PublishSubject.create();

        public PublishSubject<Integer> getSubjectOfConflictLogin() {
            return subjectOfConflictLogin;
        }

        public PublishSubject<Integer> getSubjectOfReleaseRoom() {
            return subjectOfReleaseRoom;
        }

        public PublishSubject<Integer> getSubjectOfKickOut() {
            return subjectOfKickOut;
        }

        public void switchRole(BLiveDef.BLiveRoleType role) {
        }
    }
}
