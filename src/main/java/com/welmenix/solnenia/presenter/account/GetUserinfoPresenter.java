/*
 * Loads the user's profile from the server and makes it the app-wide current user. On success it
 * may keep the locally chosen school, then stores the profile in UserInfoManager, asks
 * SchoolSwitchManager to fetch schools, and posts RefreshUserinfoEvent. The view is not called on
 * success; only errors reach it, through onError.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;
import android.text.TextUtils;

import com.welmenix.solnenia.contract.account.GetUserinfoContract;
import app.model.UserInfo;
import com.welmenix.solnenia.entity.event.RefreshUserinfoEvent;
import com.welmenix.solnenia.entity.request.GetUserinfoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.manager.SchoolSwitchManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class GetUserinfoPresenter extends BasePresenter implements
        GetUserinfoContract.Presenter {
    private GetUserinfoContract.View mView;

    public GetUserinfoPresenter(GetUserinfoContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }



    @Override
    public void getUserinfo(GetUserinfoRequest request) {
        mService.getUserinfor(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<UserInfo>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                        UserInfo userInfo=baseResponse.getData();
                        // When isRefreshSchool is false, the locally stored school wins over the
                        // server's. For example, if the stored user has school Main and schoolId
                        // 12, both values are copied onto the fetched profile. If either stored
                        // value is empty, or no user is stored, the server's school is kept.
                        if (!request.isRefreshSchool) {
                            UserInfo excludeSchoolId=UserInfoManager.getInstance().getUserInfo();
                            if (excludeSchoolId != null && !TextUtils.isEmpty(excludeSchoolId.getSchool())
                                    && !TextUtils.isEmpty(excludeSchoolId.getSchoolId())) {
                                userInfo.setSchoolId(excludeSchoolId.getSchoolId());
                                userInfo.setSchool(excludeSchoolId.getSchool());
                            }
                        }
                        // Stored before fetchSchools and the event, so both read the new user info.
                        UserInfoManager.getInstance().setUserInfo(userInfo);
                        SchoolSwitchManager.getInstance().fetchSchools();

                        EventBus.getDefault().post(new RefreshUserinfoEvent());
                    }
                });
    }
}
