/*
 * Runs the network actions of a lesson detail screen: adding to cart, collecting, buying, checking
 * purchase status, loading the lesson video, starting study, and recording shares and views. Each
 * method reads its request from the view, passes its params() to the matching service call,
 * composes the shared transformer, and subscribes a HandleErrorObserver built with the view and
 * that same request. On success, each method forwards the response data, or just a signal, to its
 * own view callback. No method here depends on another having run first.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.LessonDetailsContract;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.BuyNowData;
import com.welmenix.solnenia.entity.response.LessonStatus;
import com.welmenix.solnenia.entity.response.LessonVideo;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

public class LessonDetailsPresenter extends PresenterWrapper<LessonDetailsContract.View> implements LessonDetailsContract.Presenter {
    public LessonDetailsPresenter(LessonDetailsContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void addShopCart() {
        mView.showLoading();
        // getShopCartRequest() is read twice: once for the params and once for the observer.
        mService.inCart(mView.getShopCartRequest().params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<Object>(mView, mView.getShopCartRequest()) {
                    @Override
                    public void onSuccess(Object o) {
                        // Success is reported through the view's onError callback, using code 200
                        // and a fixed message saying the item was added to the cart.
                        mView.onError(200, "加入购物车成功！");
                    }
                });
    }

    @Override
    public void collect() {
        mView.showLoading();
        mService.collectSub(mView.getCollectRequest().params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<Object>(mView, mView.getCollectRequest()) {

                    @Override
                    public void onSuccess(Object o) {
                        // The response body is ignored; the view is only told that the collect
                        // call succeeded.
                        mView.collectStatus();
                    }
                });
    }

    @Override
    public void buyNow() {
        mView.showLoading();
        mService.buyNow(mView.getBuyNowRequest().params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<BuyNowData>>(mView, mView.getBuyNowRequest()) {
                    @Override
                    public void onSuccess(BaseResponse<BuyNowData> buyNowDataBaseResponse) {
                        // The payload is unwrapped so the view receives the BuyNowData itself, not
                        // the wrapper.
                        BuyNowData buyNowData = buyNowDataBaseResponse.getData();
                        mView.buyNowSuccess(buyNowData);
                    }
                });
    }

    @Override
    public void quaryLesson() {
        // Reuses the buy-now request as the status query, and shows no loading indicator, unlike
        // buyNow.
        mService.quaryLesson(mView.getBuyNowRequest().params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<LessonStatus>>(mView, mView.getBuyNowRequest()) {
                    @Override
                    public void onSuccess(BaseResponse<LessonStatus> lessonStatusBaseResponse) {
                        mView.lessonStatus(lessonStatusBaseResponse.getData());
                    }
                });
    }

    @Override
    public void lessonDetails() {
        // Fetches the lesson's video info from lessonDetailRequest(), also without a loading
        // indicator.
        mService.lessonDetails(mView.lessonDetailRequest().params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<LessonVideo>>(mView, mView.lessonDetailRequest()) {


                    @Override
                    public void onSuccess(BaseResponse<LessonVideo> lessonVideoBaseResponse) {
                        mView.onLessonDetailsSuccess(lessonVideoBaseResponse.getData());
                    }
                });
    }

    @Override
    public void begainStudy() {
        mView.showLoading();
        // Starting study is sent with the buy-now request's params, and the returned BaseResponse
        // is not inspected.
        mService.begainStudy(mView.getBuyNowRequest().params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, mView.getBuyNowRequest()) {


                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The view gets only a signal; no data from the response reaches it.
                        mView.studyResult();
                    }
                });
    }

    @Override
    public void shareResult(String url, BaseRequest analysisRequest) {
        // Reports a share by URL. analysisRequest is used only to build the observer, and a
        // successful response needs no view update.
        mService.shareResult(url)
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, analysisRequest) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }
                });
    }

    @Override
    public void recordSee(String id, String useId, BaseRequest analysisRequest) {
        // Records a view of item id for user useId; as in shareResult, the success callback does
        // nothing.
        mService.recordSee(id, useId)
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse>(mView, analysisRequest) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }
                });
    }
}
