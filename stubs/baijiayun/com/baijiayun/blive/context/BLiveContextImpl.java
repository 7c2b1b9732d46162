package com.baijiayun.blive.context;

import android.content.Context;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;

import java.util.Collections;

/**
 * Stand-in for the Baijiayun BLive SDK's room context (outside code, not served). No room server can be reached
 * here: the room-entry queue's one step fails with "device not supported", which the caller reports as a room that
 * cannot be entered.
 */
public class BLiveContextImpl implements BLiveContext {
    private final RoomServer roomServer = new RoomServer();
    private BLiveDef.BLiveParams liveParams;
    private BLiveListener listener;

    public BLiveContextImpl(Context context) {
    }

    @Override
    public RoomServer getRoomServer() {
        return roomServer;
    }

    @Override
    public BLiveDef.BLiveParams getLiveParams() {
        return liveParams;
    }

    @Override
    public void setLiveParams(BLiveDef.BLiveParams params) {
        liveParams = params;
    }

    @Override
    public boolean isJoinWebRTCRoom() {
        return false;
    }

    @Override
    public SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener listener) {
        SDKTaskQueue.TaskItem<Void> enter = new SDKTaskQueue.TaskItem<Void>() {
            @Override
            protected BLiveError run() {
                return BLiveError.getNewError(BLiveError.CODE_ERROR_DEVICE_NOT_SUPPORTED, "no live room server");
            }
        };
        return new SDKTaskQueue(Collections.singletonList(enter), listener);
    }

    @Override
    public void setBLiveListener(BLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void playMixStream(BLiveView view, String userId, String streamId, boolean enableAudio, boolean enableVideo) {
    }

    @Override
    public void stopMixStream(String taskId, String streamId) {
    }

    @Override
    public void startMixTranscode(BLiveDef.MixStreamParams params) {
    }

    @Override
    public void stopMixTranscode(String taskId) {
    }

    @Override
    public void destroy() {
    }
}
