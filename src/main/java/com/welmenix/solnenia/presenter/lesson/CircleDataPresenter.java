/*
 * Fetches the circle data list for a view. This presenter extends BasePresenter directly rather
 * than the view-holding wrapper, so it keeps its own view reference and overrides onError itself.
 * The list from a successful response goes to onCircleDataSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.CircleDataContract;
import com.welmenix.solnenia.entity.request.CircleDataRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.CircleData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class CircleDataPresenter extends BasePresenter implements CircleDataContract.Presenter{
    /**
     * Stored here because BasePresenter is given only the context. Both the success callback and
     * onError read this field.
     */
    private CircleDataContract.View mView;

    public CircleDataPresenter(CircleDataContract.View mView, Context context) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void getCircleData() {
        // Built with no arguments inside the method, since getCircleData takes no input. The same
        // instance is also handed to the observer.
        final CircleDataRequest request = new CircleDataRequest();
        mService.getCircleData(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<CircleData>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleData>> result) {
                        mView.onCircleDataSuccess(result.getData());
                    }
                });
    }

    @Override
    protected void onError(int code, String msg) {
        // Forwards the code and message unchanged to the view.
        mView.onError(code, msg);
    }
}
