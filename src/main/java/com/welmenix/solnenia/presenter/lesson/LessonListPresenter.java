/*
 * Loads a list of videos for a view, choosing between two service endpoints by the type the view
 * reports. Both paths read the same video-list request, compose the shared transformer, and
 * deliver the list payload through the same getVideList callback. The callback therefore looks the
 * same whichever endpoint answered.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.LessonListContract;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.Video;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class LessonListPresenter extends PresenterWrapper<LessonListContract.View> implements LessonListContract.Presenter {
    public LessonListPresenter(LessonListContract.View view, Context context) {
        super(view,context);
    }

    /**
     * These type codes are compared against mView.getType(): a type of 2 selects the review list
     * and 3 selects the regular list.
     */
    private final int TYPE_BACK=0x02;
    private final int TYPE_VIDEO=0x03;
    @Override
    public void getList() {
        // Any type other than these two falls through the switch with no request and no view call.
        switch (mView.getType()){
            case TYPE_BACK:
                getReviewVideoviewList();
                break;
            case TYPE_VIDEO:
                getVidoList();
                break;
        }
    }

    private void getReviewVideoviewList() {
        // Only the review path shows a loading indicator; getVidoList does not.
        mView.showLoading();
        mService.getReviewVideoList(mView.getVideoListRequest().params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<Video>>>(mView,mView.getVideoListRequest()) {


                    @Override
                    public void onSuccess(BaseResponse<List<Video>> data) {
                        mView.getVideList(data.getData());
                    }
                });
    }

    private void getVidoList() {
        // Same params and callback as the review path; only the service endpoint differs.
        mService.getVideoList(mView.getVideoListRequest().params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<Video>>>(mView,mView.getVideoListRequest()) {


                    @Override
                    public void onSuccess(BaseResponse<List<Video>> data) {
                        mView.getVideList(data.getData());
                    }
                });
    }
}
