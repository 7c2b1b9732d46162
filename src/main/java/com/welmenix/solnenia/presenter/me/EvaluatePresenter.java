/*
 * Loads a product's evaluation info and submits evaluations, either of a product or of a dynamic
 * post, optionally with photos. When photos are given, each submission first runs upImages.
 * upImages compresses the files with Luban, builds a multipart map holding the user id and
 * numbered photo parts, and uploads it. The uploaded photo value is then written into the request,
 * and the evaluation call is chained with flatMap. With no photos, the evaluation call is made
 * directly; both evalute overloads share this structure and the evaluteSuccess callback.
 */
package com.welmenix.solnenia.presenter.me;

import android.content.Context;
import android.util.Log;

import top.zibin.luban.Luban;
import com.welmenix.solnenia.contract.me.EvaluateContract;
import com.welmenix.solnenia.entity.Images;
import com.welmenix.solnenia.entity.request.DynamicEvaluateRequest;
import com.welmenix.solnenia.entity.request.EvaluteRequest;
import com.welmenix.solnenia.entity.request.ProductInfoRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.EvaluateInfoData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaluatePresenter extends BasePresenter implements EvaluateContract.Presenter {
    private EvaluateContract.View mView;


    public EvaluatePresenter(EvaluateContract.View view, Context context) {
        super(context);
        mView = view;
    }

    @Override
    public void getProductInfo(ProductInfoRequest request) {
        mView.showLoading();
        mService.getProductInfo(request.params()).compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<EvaluateInfoData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<EvaluateInfoData> evaluateInfoDataBaseResponse) {
                        // Logs the whole response object before its payload is passed to the view.
                        Log.d("EvaluatePresenter", "response:" + evaluateInfoDataBaseResponse);
                        EvaluateInfoData data = evaluateInfoDataBaseResponse.getData();
                        mView.getProductInfoSuccess(data);

                    }
                });
    }

    /**
     * Submits a product evaluation. path must not be null, since its size is read, and an empty
     * list skips the upload. request is final because the flatMap function writes its photo field.
     */
    @Override
    public void evalute(final EvaluteRequest request, List<String> path) {
        mView.showLoading();
        if (path.size() > 0) {
            upImages(path)
                    .compose(mObservableTransformer)
                    .flatMap(new Function<BaseResponse<Images>, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(BaseResponse<Images> imagesBaseResponse) throws Exception {
                            // photo is set before params() is called so the evaluation sent next
                            // sees the uploaded value. A null getData() would throw inside apply,
                            // which RxJava turns into an error on the stream.
                            request.photo = imagesBaseResponse.getData().getPhoto();
                            return mService.evaluate(request.params())
                                    .compose(mObservableTransformer);
                        }
                    })
                    .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            mView.evaluteSuccess();
                        }
                    });
        } else {
            // With no photos, the evaluation is sent as is, and request.photo is left unchanged.
            mService.evaluate(request.params())
                    .compose(mObservableTransformer)
                    .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            mView.evaluteSuccess();
                        }
                    });
        }
    }

    /**
     * Same flow as the product overload, but for a DynamicEvaluateRequest and the evaluateDynamic
     * endpoint.
     */
    @Override
    public void evalute(final DynamicEvaluateRequest request, List<String> path) {
        mView.showLoading();
        if (path.size() > 0) {
            upImages(path)
                    .compose(mObservableTransformer)
                    .flatMap(new Function<BaseResponse<Images>, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(BaseResponse<Images> imagesBaseResponse) throws Exception {
                            // As in the product overload, photo must be assigned before params()
                            // builds the submission.
                            request.photo = imagesBaseResponse.getData().getPhoto();
                            return mService.evaluateDynamic(request.params())
                                    .compose(mObservableTransformer);
                        }
                    })
                    .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            mView.evaluteSuccess();
                        }
                    });
        } else {
            mService.evaluateDynamic(request.params())
                    .compose(mObservableTransformer)
                    .subscribe(new HandleErrorObserver<BaseResponse>(mView, request) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            mView.evaluteSuccess();
                        }
                    });
        }

    }

    /**
     * Builds the upload chain for the given image paths. It emits the upload response whose data
     * the evaluate methods read for the photo value.
     */
    private Observable<BaseResponse<Images>> upImages(List<String> path) {
        // Compression is subscribed on the io scheduler, so the image work runs off the main
        // thread.
        return Luban.get(mContext).loadList(path)
                .asObservableList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 切换到主线程 最为流式输出
                .map(new Function<List<File>, Map<String, RequestBody>>() {
                    // Because of the observeOn above, this map builds the multipart bodies on the
                    // main thread.
                    @Override
                    public Map<String, RequestBody> apply(List<File> files) throws Exception {
                        Map<String, RequestBody> params = new HashMap();
                        // The user id is sent as a plain-text part, read from UserInfoManager's
                        // current user on each upload.
                        params.put("userid", RequestBody.create(MediaType.parse("text/plain"), UserInfoManager.getInstance().getUserInfo().getId()));
                        for (int i = 0; i < files.size(); i++) {
                            RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg;charset=utf-8"), files.get(i));
                            // Parts are numbered from 1, with the file name appended after a
                            // quote; the second file a.jpg yields the key photo2";filename="a.jpg.
                            // The index keeps every key distinct, so no file overwrites another in
                            // the map.
                            params.put("photo" + (i+1) + "\";filename=\"" + files.get(i).getName(), photo);
                        }

                        return params;
                    }
                })
                .flatMap(new Function<Map<String, RequestBody>, ObservableSource<BaseResponse<Images>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Images>> apply(Map<String, RequestBody> stringRequestBodyMap) throws Exception {
                        // The map goes to the upload endpoint and is composed with the shared
                        // transformer; the evaluate methods then compose the chain again.
                        return mService.upImages(stringRequestBodyMap)
                                .compose(mObservableTransformer);
                    }
                });
    }
}
