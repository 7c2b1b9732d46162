/*
 * Fetches questions from the service's getQuesReform call and passes the returned ArrayList of
 * TestData to the view. This is the same item type the collection list uses. The view, service and
 * transformer are inherited from PresenterWrapper.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetQuesReformContract;
import com.welmenix.solnenia.entity.request.GetQuesReformRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.TestData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetQuesReformPresenter extends PresenterWrapper<GetQuesReformContract.View>
        implements GetQuesReformContract.Presenter {

    public GetQuesReformPresenter(GetQuesReformContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getQuesReform(GetQuesReformRequest request){
        // The request's params are sent unchanged, and the inherited transformer is applied before
        // subscribing.
        mService.getQuesReform(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ArrayList<TestData>>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<TestData>> testDataBaseResponse){
                // The list from getData() is handed over as returned; nothing here checks or
                // reshapes it.
                mView.getQuesReformSuccess(testDataBaseResponse.getData());
            }
        });
    }
}
