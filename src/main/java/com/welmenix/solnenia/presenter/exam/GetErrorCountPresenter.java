/*
 * Requests an error count through the inherited service and hands the ErrorCountData from the
 * response to the view. Request params go out unchanged. The observer gets the view and the
 * request so it can handle outcomes other than success.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.GetErrorCountContract;
import com.welmenix.solnenia.entity.request.GetErrorCountRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.ErrorCountData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class GetErrorCountPresenter extends PresenterWrapper<GetErrorCountContract.View>
        implements GetErrorCountContract.Presenter {

    /**
     * The view and context are handed to PresenterWrapper, which keeps the view as mView.
     */
    public GetErrorCountPresenter(GetErrorCountContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void getErrorCount(GetErrorCountRequest request){
        mService.getErrorCount(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<ErrorCountData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<ErrorCountData> errorCountDataBaseResponse){
                // The count payload is unwrapped with getData() and passed on without any change
                // here.
                mView.getErrorCountSuccess(errorCountDataBaseResponse.getData());
            }
        });
    }
}
