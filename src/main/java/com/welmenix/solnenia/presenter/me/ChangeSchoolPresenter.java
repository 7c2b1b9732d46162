/*
 * Switches the user's current school on the server and hands the returned ChangeSchoolData to the
 * view. One changeSchool call sends the parameters from request.params() and applies the inherited
 * transformer. It then subscribes a HandleErrorObserver that also receives the view and the
 * request.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.ChangeSchoolContract;
import com.welmenix.solnenia.entity.request.ChangeSchoolRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ChangeSchoolData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

/**
 * 功能描述： 切换学校的Presenter
 */

public class ChangeSchoolPresenter extends PresenterWrapper<ChangeSchoolContract.View> implements ChangeSchoolContract.Presenter {

    public ChangeSchoolPresenter(ChangeSchoolContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void changeSchool(ChangeSchoolRequest request) {
        mService.changeSchool(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ChangeSchoolData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ChangeSchoolData> returnData) {
                        ChangeSchoolData data = returnData.getData();
                        mView.changeSchoolSuccess(data);
                    }
                });
    }
}
