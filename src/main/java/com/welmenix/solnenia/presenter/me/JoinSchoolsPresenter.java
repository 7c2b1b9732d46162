/*
 * Joins the user to a school on the server and reports the resulting JoinSchoolsData to the view.
 * The request parameters come from request.params(). The Observable is composed with the inherited
 * transformer and subscribed with a HandleErrorObserver that receives the view and the request.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.JoinSchoolsContract;
import com.welmenix.solnenia.entity.request.JoinSchoolsRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.JoinSchoolsData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 * 功能描述： 用户加入学校
 */

public class JoinSchoolsPresenter extends PresenterWrapper<JoinSchoolsContract.View> implements JoinSchoolsContract.Presenter {

    public JoinSchoolsPresenter(JoinSchoolsContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void joinSchools(JoinSchoolsRequest request) {
        mService.joinSchools(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<JoinSchoolsData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<JoinSchoolsData> returnData) {
                        JoinSchoolsData data = returnData.getData();
                        mView.joinSchoolsSuccess(data);
                    }
                });
    }
}
