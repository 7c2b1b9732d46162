/*
 * Fetches version information from the server and gives only its Android part to the view. The
 * class extends BasePresenter rather than PresenterWrapper, so it keeps its own view reference. It
 * also overrides onError to pass error codes and messages to that view.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;

import com.welmenix.solnenia.contract.me.CheckVersionContract;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.CheckVersionData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

/**
 * 功能描述： 检查版本的Presenter
 */

public class CheckVersionPresenter extends BasePresenter implements CheckVersionContract.Presenter {

    /**
     * Assigned once in the constructor and read by both the success callback and onError.
     */
    private CheckVersionContract.View mView;

    public CheckVersionPresenter(CheckVersionContract.View mView, Context context) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void checkVersioninfo(BaseRequest request) {
        // The service call takes no arguments, and the request is used only by the observer.
        mService.checkVersioninfo()
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<CheckVersionData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<CheckVersionData> returnData) {
                        CheckVersionData data = returnData.getData();
                        // When the response has no data, the view gets no success callback at all.
                        if (data != null) {
                            CheckVersionData.AndroidBean android = data.getAndroid();
                            mView.checkVersioninfoSuccess(android);
                        }
                    }
                });
    }

    @Override
    protected void onError(int errCode, String msg) {
        mView.onError(errCode, msg);
    }
}
