/*
 * Sends a collect request built from a CollectRequest and, when the call succeeds, tells the view
 * through collectSuccess(); the response body is not read.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.CollectContract;
import com.welmenix.solnenia.entity.request.CollectRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

public class CollectPresenter extends BasePresenter implements CollectContract.Presenter {
    private CollectContract.View mView;

    public CollectPresenter(CollectContract.View view, Context context) {
        super(context);
        mView = view;
    }

    @Override
    public void collect(CollectRequest request) {
        mView.showLoading();
        // The same request object supplies the service params and is given to the observer.
        mService.collectSub(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.collectSuccess();
                    }
                });
    }
}
