/*
 * Fetches GetClassListNewData for a GetClassListRequest through the inherited service and
 * transformer, and hands it to the view on success.
 */
package com.welmenix.solnenia.presenter.schoolClass;

import android.content.Context;

import com.welmenix.solnenia.contract.schoolClass.GetClassListNewContract;
import com.welmenix.solnenia.entity.request.GetClassListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.GetClassListNewData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetClassListNewPresenter extends PresenterWrapper<GetClassListNewContract.View> implements GetClassListNewContract.Presenter{
    public GetClassListNewPresenter(GetClassListNewContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getClassListNew(GetClassListRequest request) {
        mService.getClassListNew(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<GetClassListNewData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<GetClassListNewData> response) {
                        // Whatever getData() returns is passed on unchanged.
                        mView.getClassListNewSuccess(response.getData());
                    }
                });
    }
}
