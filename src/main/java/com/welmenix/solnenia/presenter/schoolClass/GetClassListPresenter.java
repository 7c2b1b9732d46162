/*
 * Loads the class list for a ClassListRequest through the service inherited from PresenterWrapper
 * and composes it with the shared transformer. On success it delivers the ArrayList<ClassListData>
 * payload to the view.
 */
package com.welmenix.solnenia.presenter.schoolClass;

import android.content.Context;

import com.welmenix.solnenia.contract.schoolClass.GetClassListContract;
import com.welmenix.solnenia.entity.request.ClassListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ClassListData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetClassListPresenter extends PresenterWrapper<GetClassListContract.View> implements GetClassListContract.Presenter{
    public GetClassListPresenter(GetClassListContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getClassList(ClassListRequest request) {
        mService.getClassList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<ClassListData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<ClassListData>> response) {
                        // The list is passed on as returned, with no null or empty check.
                        mView.getClassListSuccess(response.getData());
                    }
                });
    }
}
