package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.GetVideoChapterContract;
import com.welmenix.solnenia.entity.request.GetVideoChapterRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.VideoChapterData;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.ArrayList;

public class GetVideoChapterPresenter extends PresenterWrapper<GetVideoChapterContract.View>
        implements GetVideoChapterContract.Presenter{
    public GetVideoChapterPresenter(GetVideoChapterContract.View mView, Context context) {
        super(mView, context);
    }

    /**
     * Fetches the chapter list for a video for a view. The caller's GetVideoChapterRequest is
     * turned into parameters for the service, and the call passes through the wrapper's
     * transformer. The ArrayList of VideoChapterData from a successful response is delivered to
     * getVideoChapterSuccess.
     */
    @Override
    public void getVideoChapter(GetVideoChapterRequest request) {
        mService.getVideoChapter(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<ArrayList<VideoChapterData>>>(mView, request){
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<VideoChapterData>> result) {
                        mView.getVideoChapterSuccess(result.getData());
                    }
                });
    }
}
