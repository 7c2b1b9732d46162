/*
 * Loads a list of question errors through the inherited service and hands the ArrayList of
 * ListQuesErrorsData to the view. The view and context are held by PresenterWrapper, which also
 * provides the service and transformer. HandleErrorObserver receives the view and the request for
 * outcomes other than success.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetListQuesErrorsContract;
import com.welmenix.solnenia.entity.request.GetListQuesErrorsRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ListQuesErrorsData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetListQuesErrorsPresenter extends PresenterWrapper<GetListQuesErrorsContract.View>
        implements GetListQuesErrorsContract.Presenter {

    public GetListQuesErrorsPresenter(GetListQuesErrorsContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getListQuesErrors(GetListQuesErrorsRequest request){
        // The generic type of the observer matches the list payload, so onSuccess receives the
        // list already typed.
        mService.getListQuesErrors(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ArrayList<ListQuesErrorsData>>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<ListQuesErrorsData>> arrayListBaseResponse){
                // getData() returns the list, and it goes to the view without filtering or copying
                // here.
                mView.getListQuesErrorsSuccess(arrayListBaseResponse.getData());
            }
        });
    }
}
