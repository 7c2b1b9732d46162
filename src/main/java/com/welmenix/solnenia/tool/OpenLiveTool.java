/*
 * Starts a live class for a lesson through one of two live paths. openLive checks login, asks
 * LessonPresenter.checkBuyAndLive, and acts only when liveInfo is "52" and buyFlag is 1. With
 * bjyFlag set it calls enterLiveRoom, which fetches a token for courseId and enters through
 * LiveSDKWithUI; otherwise loginAndEnterChannel logs into channelId and launches
 * PolyvLivePlayerActivity. The ids come from the chained setters and are read when each step runs.
 */
package com.welmenix.solnenia.tool;

import android.content.Context;
import android.content.Intent;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.listeners.LPRoomListener;
import com.welmenix.solnenia.entity.request.LessonDetailRequest;
import com.welmenix.solnenia.entity.request.RoomRequest;
import com.welmenix.solnenia.entity.response.BuyLiveInfo;
import com.welmenix.solnenia.entity.response.RoomInfoResponse;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.polyv.activity.PolyvLivePlayerActivity;
import com.welmenix.solnenia.presenter.AccountPresenter;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult;
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager;
import com.solnenia.commonutil.ToastUtil;

public class OpenLiveTool {

    private Context context;
    /**
     * Created once in the constructor and reused by every loginAndEnterChannel call until release
     * destroys it.
     */
    private IPLVSceneLoginManager loginManager;
    private AccountPresenter accountPresenter;

    private String lessonId;
    private String channelId, sessionId, roomId;

    /**
     * Sent as the roomId of the token request in enterLiveRoom; the String roomId above goes only
     * to the player activity.
     */
    private long courseId;
    private int kind;

    public OpenLiveTool(Context context) {
        this.context = context;
        loginManager = new PLVSceneLoginManager();
        accountPresenter = new AccountPresenter(context);
    }

    /**
     * Tears down the scene login manager made in the constructor; call it when the owner of this
     * tool goes away.
     */
    public void release() {
        if(loginManager != null) {
            loginManager.destroy();
        }
    }

    public void enterLiveRoom() {
        RoomRequest request = new RoomRequest();
        request.roomId = this.courseId;
        accountPresenter.getLiveToken(request, new HandleErrorObserver<ApiResponse<RoomInfoResponse>>() {
            @Override
            public void onSuccess(ApiResponse<RoomInfoResponse> result) {
                // Nothing happens unless the envelope, its data and the data's user are all
                // present; a partial reply is silently ignored.
                if (result != null && result.getData() != null && (result.getData()).user != null) {
                    RoomInfoResponse data = result.getData();
                    RoomInfoResponse.RoomUser user = data.user;
                    // The enter model combines the room, the user's nickname, id, avatar and role,
                    // the group id and the sign value from the token reply, with the role mapped
                    // through LPUserType.from.
                    LPSignEnterRoomModel enterRoomModel = new LPSignEnterRoomModel(data.room, user.nickname, user.id, user.avatar, data.groupId, LPConstants.LPUserType.from(user.role), data.sign);
                    // The conflict listener is registered on the SDK before entering, and every
                    // conflict is answered by exiting; the lambda's context is the one the SDK
                    // passes, not this tool's field.
                    LiveSDKWithUI.setEnterRoomConflictListener(((context, lpEndType, lpRoomExitCallback) ->
                    {
                        handleEnterRoomConflict(context, lpEndType, lpRoomExitCallback);
                    }));
                    LiveSDKWithUI.enterRoom(context, enterRoomModel);
                }
            }
        });
    }

    public void openLive() {

        if(!UserInfoManager.getInstance().isLoggedIn()) {
            ToastUtil.show(context,"请登录!");
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // No in-flight guard exists here, so each call sends its own check.
        LessonPresenter presenter = new LessonPresenter(context);
        LessonDetailRequest request = new LessonDetailRequest();
        request.lessonId = lessonId;
        presenter.checkBuyAndLive(request, new HandleErrorObserver<ApiResponse<BuyLiveInfo>>() {

            @Override
            public void onSuccess(ApiResponse<BuyLiveInfo> result) {
                BuyLiveInfo response = result.getData();
                if(response == null) {
                    return;
                }
                // Any other combination, such as an unbought lesson or a liveInfo other than "52",
                // ends here without feedback.
                if (response.liveInfo.equals("52") && response.buyFlag == 1) {
                    if (response.bjyFlag) {
                        enterLiveRoom();
                    } else {
                        loginAndEnterChannel();
                    }
                }
            }

        });
    }

    /**
     * Ignores the context and end type; exiting is the only response.
     */
    private static void handleEnterRoomConflict(Context context, LPConstants.LPEndType end, LPRoomListener.LPRoomExitCallback callback) {
        callback.exit();
    }

    public void loginAndEnterChannel() {
        // Without stored user info the method returns before any login attempt and shows no
        // message.
        if(UserInfoManager.getInstance().getUserInfo() == null) {
            return;
        } else {
            loginManager.loginLiveNew("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET", "YOUR_POLYV_USER_ID", channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                @Override
                public void onLoginSuccess(PLVLiveLoginResult loginResult) {
                    String appId = "YOUR_POLYV_APP_ID";
                    String appSecret = "YOUR_POLYV_APP_SECRET";
                    String userId = "YOUR_POLYV_USER_ID";
                    PLVLiveChannelConfigFiller.setupAccount(userId, appId,appSecret);
                    // Only the PPT and ALONE channel types open the player, and the last argument
                    // tells it whether the channel is PPT; other types do nothing.
                    PLVLiveChannelType channelType = loginResult.getChannelTypeNew();
                    if(channelType == PLVLiveChannelType.PPT || channelType == PLVLiveChannelType.ALONE) {
                        context.startActivity(PolyvLivePlayerActivity.createIntent(context,channelId,sessionId,roomId,(channelType == PLVLiveChannelType.PPT)));
                    }
                }

                @Override
                public void onLoginFailed(String errorMsg, Throwable errorCause) {
                    // The SDK's error message is shown unchanged.
                    ToastUtil.show(context,errorMsg);
                }
            });
        }
    }

    public OpenLiveTool setCourseId(long courseId) {
        this.courseId = courseId;
        return this;
    }

    public OpenLiveTool setKind(int kind) {
        this.kind = kind;
        return this;
    }

    public OpenLiveTool setLessonId(String lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    public OpenLiveTool setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public OpenLiveTool setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public OpenLiveTool setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }
}
