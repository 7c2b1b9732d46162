/*
 * Loads the class exam list from ClassExamListRequest.params() through the inherited service and
 * transformer, and passes the list to the view's success callback.
 */
package com.welmenix.solnenia.presenter.schoolClass;

import android.content.Context;

import com.welmenix.solnenia.contract.schoolClass.GetClassExamListContract;
import com.welmenix.solnenia.entity.request.ClassExamListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ClassExamListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetClassExamListPresenter extends PresenterWrapper<GetClassExamListContract.View> implements GetClassExamListContract.Presenter{
    public GetClassExamListPresenter(GetClassExamListContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getClassExamList(ClassExamListRequest request) {
        mService.getClassExamList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<ClassExamListData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<ClassExamListData>> response) {
                        // The list is forwarded without a null or empty check.
                        mView.getClassExamListSuccess(response.getData());
                    }
                });
    }
}
