/*
 * Uploads a list of local image paths as one batch and hands the server's Images result to the
 * view. The paths go through buildUploadBody, which compresses them and packs them into multipart
 * bodies off the main thread. The resulting map is sent through mService.upImages with the shared
 * transformer, and a HandleErrorObserver passes the returned data to the view on success.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.contract.AddImagesContract;
import com.welmenix.solnenia.entity.Images;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AddImagesPresenter extends BaseImagePresenter<AddImagesContract.View> implements
        AddImagesContract.Presenter {

    public AddImagesPresenter(AddImagesContract.View baseView, Context context) {
        super(baseView, context);
    }

    @Override
    public void addImages(List<String> images) {
        // A blank request is passed to HandleErrorObserver, which takes one alongside the view;
        // nothing from it is sent with the upload.
        BaseRequest request = new BaseRequest();
        buildUploadBody(images).flatMap(new Function<Map<String, RequestBody>, ObservableSource<BaseResponse<Images>>>() {
            @Override
            public ObservableSource<BaseResponse<Images>> apply(Map<String, RequestBody> requestBodyMap) throws Exception {
                // Loading is shown only once the body map is ready, after compression, because
                // buildUploadBody delivers the map on the main thread.
                AddImagesPresenter.this.mView.showLoading();
                return AddImagesPresenter.this.mService.upImages(requestBodyMap)
                        .compose(AddImagesPresenter.this.mObservableTransformer);
            }
        })

                .subscribe(new HandleErrorObserver<BaseResponse<Images>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<Images> baseResponse) {
                        Images images=baseResponse.getData();
                        AddImagesPresenter.this.mView.addImagesSuccess(images);
                }
        });
    }
}
