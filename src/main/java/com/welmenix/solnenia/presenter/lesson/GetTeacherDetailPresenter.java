/*
 * Loads a teacher's details for a view. The caller's GetTeacherDetailRequest becomes service
 * parameters, and the call runs through the shared transformer. The TeacherDetailData of a
 * successful response is passed to getTeacherDetailSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.GetTeacherDetailContract;
import com.welmenix.solnenia.entity.request.GetTeacherDetailRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.TeacherDetailData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetTeacherDetailPresenter extends PresenterWrapper<GetTeacherDetailContract.View> implements GetTeacherDetailContract.Presenter{
    /**
     * The parameter is named view and is handed straight to the wrapper. The methods below then
     * use the inherited mView field rather than this parameter.
     */
    public GetTeacherDetailPresenter(GetTeacherDetailContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getTeacherDetail(GetTeacherDetailRequest request) {
        mService.getTeacherDetail(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<TeacherDetailData>>(mView, request){
                    @Override
                    public void onSuccess(BaseResponse<TeacherDetailData> result) {
                        mView.getTeacherDetailSuccess(result.getData());
                    }
                });
    }
}
