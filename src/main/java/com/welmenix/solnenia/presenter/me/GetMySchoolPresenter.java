/*
 * Loads the list of schools the user has joined and gives it to the view. The service call takes
 * request.params() and passes through the inherited transformer. Its result arrives in a
 * HandleErrorObserver created with the view and the request, whose onSuccess unwraps the list.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.GetMySchoolContract;
import com.welmenix.solnenia.entity.request.GetMySchoolsRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.MySchoolsData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

/**
 * 功能描述： 获取我加入的学校列表
 */

public class GetMySchoolPresenter extends PresenterWrapper<GetMySchoolContract.View> implements GetMySchoolContract.Presenter {

    public GetMySchoolPresenter(GetMySchoolContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getMySchool(GetMySchoolsRequest request) {
        mService.getMySchools(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<MySchoolsData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MySchoolsData>> returnData) {
                        ArrayList<MySchoolsData> data = returnData.getData();
                        mView.getMySchoolSuccess(data);
                    }
                });
    }
}
