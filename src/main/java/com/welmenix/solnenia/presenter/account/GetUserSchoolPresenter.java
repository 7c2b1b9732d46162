/*
 * Fetches the current user's list of schools and hands it to the view; errors are forwarded to the
 * view as a code and message.
 */
package com.welmenix.solnenia.presenter.account;

import android.content.Context;

import com.welmenix.solnenia.contract.account.GetUserSchoolContract;
import com.welmenix.solnenia.entity.response.SchoolInfo;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class GetUserSchoolPresenter extends BasePresenter implements
        GetUserSchoolContract.Presenter {
    /**
     * View for school results and errors, assigned in the constructor.
     */
    private GetUserSchoolContract.View mView;

    public GetUserSchoolPresenter(GetUserSchoolContract.View baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        this.mView.onError(code, message);
    }




    @Override
    public void getUserSchool(BaseRequest request) {
        // getUserSchool takes no arguments, so the BaseRequest is used only by HandleErrorObserver
        // and is never sent.
        mService.getUserSchool().compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<SchoolInfo>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<SchoolInfo>> baseResponse) {
                        // The list is passed on as returned, with no filtering or caching; an
                        // empty list reaches the view unchanged.
                        List<SchoolInfo> schoolInfos=baseResponse.getData();
                        GetUserSchoolPresenter.this.mView.getSchoolSuccess(schoolInfos);
                    }
                });
    }
}
