/*
 * Fetches a list of videos for a live detail screen. The caller's LiveDetailListRequest is turned
 * into parameters for the service's getLiveDetailList call, and the call runs through the shared
 * transformer. The ArrayList of Video from a successful response is handed to
 * getLiveDetailListSuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.GetLiveDetailListContract;
import com.welmenix.solnenia.entity.request.LiveDetailListRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.Video;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetLiveDetailListPresenter extends PresenterWrapper<GetLiveDetailListContract.View>
        implements GetLiveDetailListContract.Presenter{
    public GetLiveDetailListPresenter(GetLiveDetailListContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getLiveDetailList(LiveDetailListRequest request) {
        mService.getLiveDetailList(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<Video>>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<Video>> result) {
                        // The list reaches the view exactly as getData returns it, with no
                        // filtering or null check here.
                        mView.getLiveDetailListSuccess(result.getData());
                    }
                });
    }
}
