/*
 * Sends account requests (login, password changes, verification codes, phone binding, profile and
 * school lookups) through the inherited execute. Most methods turn the request object into params
 * with toParams and pass the caller's observer straight through. bindTelephone, createCode, login
 * and refreshUserProfile pass their own HandleErrorObserver instead. In its onSuccess it can store
 * the user in the UserInfoManager singleton, ask SchoolSwitchManager to fetch schools, or post
 * LogoutEvent, ProfileUpdateEvent and CategoryUpdateEvent on the default EventBus.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welmenix.solnenia.entity.request.BjyVideoRequest;
import com.welmenix.solnenia.entity.request.ChangePasswordRequest;
import com.welmenix.solnenia.entity.request.CodeVerifyRequest;
import com.welmenix.solnenia.entity.request.CurrentUserRequest;
import com.welmenix.solnenia.entity.request.EncryptedPhoneRequest;
import com.welmenix.solnenia.entity.request.EncryptedTitleRequest;
import com.welmenix.solnenia.entity.request.RegisterRequest;
import com.welmenix.solnenia.entity.request.RoomRequest;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.entity.request.UserInfoUpdateRequest;
import com.welmenix.solnenia.entity.response.RoomInfoResponse;
import com.welmenix.solnenia.manager.SchoolSwitchManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;
import com.welmenix.solnenia.net.base.ParamsBuilder;

import app.model.ContactItem;
import app.model.UserInfo;

import event.CategoryUpdateEvent;
import com.welmenix.solnenia.entity.event.LogoutEvent;
import event.ProfileUpdateEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的-账号相关
 */

public class AccountPresenter extends HttpPresenter {

    public AccountPresenter(Context context) {
        super(context);
    }

    /**
     * On success a LogoutEvent is posted before the caller's onSuccess runs, so event subscribers
     * react first. Only onSuccess is relayed to the caller's observer; other callbacks follow the
     * wrapper's own inherited HandleErrorObserver behaviour.
     */
    public void bindTelephone(CodeVerifyRequest request, final HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.bindTelephone(request.toParams()), new HandleErrorObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                EventBus.getDefault().post(new LogoutEvent());
                observer.onSuccess(response);
            }
        });
    }

    public void changePassword(ChangePasswordRequest request, HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.changePassword(request.toParams()), observer);
    }

    public void getLiveToken(RoomRequest request, HandleErrorObserver<ApiResponse<RoomInfoResponse>> observer) {
        execute(apiService.getLiveToken(request.toParams()), observer);
    }

    public void getBjyToken(BjyVideoRequest request, HandleErrorObserver<ApiResponse<String>> observer) {
        execute(apiService.getBjyToken(request.toParams()), observer);
    }

    //统一的完善资料字段  密码，验证码登录  设置验证码   第三方登录 绑定手机号
    public void getCodeToUpdateTel(EncryptedPhoneRequest request, HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.getCodeToUpdateTel(request.toParams()), observer);
    }

    /**
     * The wrapper only relays onSuccess and adds nothing else, so any other callback the caller
     * overrides is not invoked from here.
     */
    public void createCode(EncryptedTitleRequest request, final HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.createCode(request.toParams()), new HandleErrorObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                observer.onSuccess(response);
            }
        });
    }

    public void createForgotCode(EncryptedTitleRequest request, HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.createForgotCode(request.toParams()), observer);
    }

    public void getUserSchools(HandleErrorObserver<ApiResponse<List<ContactItem>>> observer) {
        execute(apiService.getUserSchools(), observer);
    }

    //刷新/重新加载用户信息
    public void refreshUserProfile(final CurrentUserRequest request) {
        // The method takes no caller observer, so the result reaches the app only through
        // UserInfoManager and ProfileUpdateEvent. request is final because the inner observer
        // reads request.withUserId when the response arrives.
        execute(apiService.getUserInformation(request.toParams()), new HandleErrorObserver<ApiResponse<UserInfo>>() {
            @Override
            public void onSuccess(ApiResponse<UserInfo> response) {
                final UserInfo userInfo = response.getData();
                // When withUserId is false, the locally stored school wins: a stored school "A"
                // with id "1" replaces whatever school fields the response carried. A stored user
                // must exist and both its fields must be non-empty, otherwise the server values
                // are kept.
                if (!request.withUserId) {    //不带userId
                    //保留本地已有的学校信息
                    UserInfo localUserInfo = UserInfoManager.getInstance().getUserInfo();
                    if (localUserInfo != null && !TextUtils.isEmpty(localUserInfo.getSchool()) && !TextUtils.isEmpty(localUserInfo.getSchoolId())) {
                        userInfo.setSchoolId(localUserInfo.getSchoolId());
                        userInfo.setSchool(localUserInfo.getSchool());
                    }
                }
                // The user is stored before fetchSchools runs and before the event is posted, so
                // both see the refreshed profile.
                UserInfoManager.getInstance().setUserInfo(userInfo);
                SchoolSwitchManager.getInstance().fetchSchools();
                EventBus.getDefault().post(new ProfileUpdateEvent());
            }
        });
    }

    /**
     * The response's user is stored before the caller's onSuccess, so the caller can already read
     * it from UserInfoManager. ProfileUpdateEvent and CategoryUpdateEvent are posted only after
     * the caller has handled the response.
     */
    public void login(AccountLoginRequest request, HandleErrorObserver<ApiResponse<UserInfo>> observer) {
        execute(apiService.login(request.toParams()), new HandleErrorObserver<ApiResponse<UserInfo>>() {
            @Override
            public void onSuccess(ApiResponse<UserInfo> response) {
                UserInfo userInfo = response.getData();
                UserInfoManager.getInstance().setUserInfo(userInfo);
                observer.onSuccess(response);
                EventBus.getDefault().post(new ProfileUpdateEvent());
                EventBus.getDefault().post(new CategoryUpdateEvent());
            }
        });
    }

    public void forgotPassword(RegisterRequest request, HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.forgotPassword(request.toParams()), observer);
    }

    /**
     * Sends only the default params from ParamsBuilder.createParams, with no caller-supplied
     * fields.
     */
    public void removeAccount(HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.removeAccount(ParamsBuilder.createParams()), observer);
    }

    public void submitUserInformation(UserInfoUpdateRequest request, HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.submitUserInformation(request.toParams()), observer);
    }
}
