/*
 * Declares what a live room exposes: the current and presenter users, the local recorder and
 * remote player, room settings and permissions, per-area view models for speaking, users, chat,
 * tools and study rooms, and observables and requests for class start, class end and recording.
 * Nothing implements it in this build, so no call reaches a room.
 */
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Stand-in for the Baijiayun live SDK's room (outside code, not served). No room can be entered here
 * (LiveSDKWithUI reports every room unavailable), so nothing implements it; it declares the members the live-room
 * UI pieces read.
 */
public interface LiveRoom {
    IUserModel getCurrentUser();

    IUserModel getPresenterUser();

    LPRecorder getRecorder();

    LPPlayer getPlayer();

    RoomInfo getRoomInfo();

    PartnerConfig getPartnerConfig();

    AdminAuth getAdminAuth();

    SpeakQueueVM getSpeakQueueVM();

    OnlineUserVM getOnlineUserVM();

    ChatVM getChatVM();

    ToolBoxVM getToolBoxVM();

    StudyRoomVM getStudyRoomVM();

    boolean isTeacherOrAssistant();

    boolean isGroupTeacherOrAssistant();

    boolean isClassStarted();

    boolean isBroadcasting();

    boolean isGroupClass();

    boolean isNewGroupClass();

    boolean isParentRoom();

    boolean isSyncPPTVideo();

    List<LPExpressionModel> getExpressions();

    String getCustomizeTeacherLabel();

    String getCustomizeAssistantLabel();

    LPConstants.TemplateType getTemplateType();

    LPConstants.LPMediaType getRoomMediaType();

    Observable<Long> getObservableOfRealStartTime();

    Observable<Integer> getObservableOfClassEnd();

    Observable<Boolean> getObservableOfForbidRaiseHand();

    Observable<Boolean> getObservableOfForbidAllAudioStatus();

    void requestClassStart();

    void requestCloudRecord(LPConstants.CloudRecordStatus status);

    void requestPPTVideoSwitch(boolean sync);

    interface RoomInfo {
        int getWebRTCType();

        boolean isMockLive();

        boolean isPushLive();

        LPConstants.LPRoomType getRoomType();
    }

    interface PartnerConfig {
        boolean getEnableVideoPreviewBeforeClass();

        boolean getEnableSwitchMirrorMode();

        boolean getEnableShowPPTWithAssistCameraOn();

        boolean isEnableChatTranslation();

        int getLiveChatShowGroupName();

        boolean getSupport720p();

        boolean getSupport1080p();

        PacketLossRate getPacketLossRate();
    }

    interface PacketLossRate {
        List<Double> getPacketLossRateLevel();
    }

    interface AdminAuth {
        boolean getClassStartEnd();
    }

    interface SpeakQueueVM {
        boolean isReplacedUser();

        boolean isMixModeOn();

        boolean isCloseOldPresenterMedia();

        String getPresenter();

        void requestActiveUsers();

        Observable<List<? extends com.baijiayun.livecore.models.imodels.IMediaModel>> getObservableOfActiveUsers();
    }

    interface OnlineUserVM {
        boolean enableMyGroupUsersPublish();

        IUserModel getUserByNumber(String number);

        Map<Integer, ?> getGroupMap();
    }

    interface ChatVM {
        boolean enableUserAtUser();

        boolean isLiveCanWhisper();

        Observable<IMessageModel> getObservableOfReceiveMessage();

        Observable<LPMessageRevoke> getObservableOfMsgRevoke();
    }

    interface ToolBoxVM {
        boolean enableAssistantRollCall();
    }

    interface StudyRoomVM {
        boolean isStudyRoom();
    }
}
