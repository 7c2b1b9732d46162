/*
 * Fetches a collection list through the inherited service and hands the resulting ArrayList of
 * TestData to the view. The request's params are sent unchanged, and the inherited transformer is
 * applied before subscribing. Only success is handled here; the observer gets the view and the
 * request for other outcomes.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetListCollectContract;
import com.welmenix.solnenia.entity.request.GetListCollectRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.TestData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetListCollectPresenter extends PresenterWrapper<GetListCollectContract.View>
        implements GetListCollectContract.Presenter {

    /**
     * The view and context go to PresenterWrapper, which keeps the view as mView.
     */
    public GetListCollectPresenter(GetListCollectContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getListCollect(GetListCollectRequest request){
        mService.getListCollect(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ArrayList<TestData>>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<TestData>> arrayListBaseResponse){
                // The list is unwrapped with getData() and passed on without filtering, so an
                // empty list reaches the view unchanged.
                mView.getListCollectSuccess(arrayListBaseResponse.getData());
            }
        });
    }
}
