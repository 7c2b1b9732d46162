/*
 * Loads the parts of the index screen: banners, type entries, hot live lessons and the lessons the
 * user is studying. Each method makes one independent request and hands the response data to its
 * own success method on the view, so the calls can be made in any order. The first three service
 * calls take no parameters and use their BaseRequest only for HandleErrorObserver.
 * getMyStudingLesson alone sends request.params().
 */
package com.welmenix.solnenia.presenter.index;

import android.content.Context;

import com.welmenix.solnenia.contract.index.IndexContract;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.IndexMyStudingLessonRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.IndexBannerData;
import com.welmenix.solnenia.entity.response.IndexTypeData;
import com.welmenix.solnenia.entity.response.LessonInfo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import java.util.List;

public class IndexPresenter extends BasePresenter implements IndexContract.Presenter {
    /**
     * Held here because BasePresenter takes only a context; every success callback below writes to
     * this view.
     */
    private IndexContract.View mView;

    public IndexPresenter(IndexContract.View view, Context context) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getIndexBanner(BaseRequest request) {
        // getIndexBanner() takes no arguments, so every caller gets the same banner request
        // whatever request is passed.
        mService.getIndexBanner().compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<IndexBannerData>>>(mView,request) {
                    @Override
                    public void onSuccess(BaseResponse<List<IndexBannerData>> response) {
                        List<IndexBannerData> data = response.getData();
                        mView.getIndexBannerSuccess(data);
                    }
                });
    }

    @Override
    public void getIndexType(BaseRequest request) {
        // Like the banner call, this sends no parameters; the data list is passed to
        // getIndexTypeSuccess unchanged.
        mService.getIndexType().compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<IndexTypeData>>>(mView,request){
            @Override
            public void onSuccess(BaseResponse<List<IndexTypeData>> response) {
                List<IndexTypeData> data = response.getData();
                mView.getIndexTypeSuccess(data);
            }
        });
    }

    @Override
    public void getIndexHotBo(BaseRequest request) {
        // The hot list arrives as LessonInfo items, the same type used for recommended and
        // studying lessons.
        mService.getIndexHotBo().compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<LessonInfo>>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<List<LessonInfo>> response) {
                List<LessonInfo> data = response.getData();
                mView.getIndexHotBoSuccess(data);
            }
        });
    }

    @Override
    public void getMyStudingLesson(IndexMyStudingLessonRequest request) {
        // The only call in this class that sends the request's own parameters, which lets the
        // server pick lessons for that request.
        mService.getMyStudingLesson(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<List<LessonInfo>>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<List<LessonInfo>> response) {
                List<LessonInfo> data = response.getData();
                mView.getMyStudingLessonSuccess(data);
            }
        });
    }


}
