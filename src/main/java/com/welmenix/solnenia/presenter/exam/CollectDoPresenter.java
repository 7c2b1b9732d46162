/*
 * Sends a collectDo request through the inherited service and hands the CollectDoData from the
 * response to the view. The view and context are stored by PresenterWrapper, and the service and
 * transformer used below are inherited from it.
 */
package com.welmenix.solnenia.presenter.exam;

import android.content.Context;

import com.welmenix.solnenia.contract.exam.CollectDoContract;
import com.welmenix.solnenia.entity.request.CollectDoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.CollectDoData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class CollectDoPresenter extends PresenterWrapper<CollectDoContract.View>
        implements CollectDoContract.Presenter {

    public CollectDoPresenter(CollectDoContract.View view, Context context){
        super(view, context);
    }

    @Override
    public void collectDo(CollectDoRequest request){
        // Only success is handled here; the observer is built with the view and the request for
        // the other outcomes.
        mService.collectDo(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<CollectDoData>>(mView, request) {
            @Override
            public void onSuccess(BaseResponse<CollectDoData> collectDoDataBaseResponse){
                // The view receives whatever getData() returns from the response envelope.
                mView.collectDoSuccess(collectDoDataBaseResponse.getData());
            }
        });
    }
}
