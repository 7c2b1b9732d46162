/*
 * Uploads images as the user's head image and reports either the server's result or a failure to
 * the view. It reuses buildUploadBody from BaseImagePresenter for compression and multipart
 * packing, then flatMaps into mService.upHeadImage with the shared transformer. No loading
 * indicator is shown in this flow.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.contract.UpHeadImageContract;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.entity.response.UploadImageData;
import com.welmenix.solnenia.net.HandleErrorObserver;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class UpHeadImagePresenter extends BaseImagePresenter<UpHeadImageContract.View> implements
        UpHeadImageContract.Presenter {

    public UpHeadImagePresenter(UpHeadImageContract.View baseView, Context context) {
        super(baseView, context);
    }

    @Override
    public void upHeadImage(List<String> images) {
        BaseRequest request = new BaseRequest();
        buildUploadBody(images).flatMap(new Function<Map<String, RequestBody>, ObservableSource<BaseResponse<UploadImageData>>>() {
            @Override
            public ObservableSource<BaseResponse<UploadImageData>> apply(Map<String, RequestBody> requestBodyMap) throws Exception {
                return UpHeadImagePresenter.this.mService.upHeadImage(requestBodyMap)
                        .compose(UpHeadImagePresenter.this.mObservableTransformer);
            }
        })

                .subscribe(new HandleErrorObserver<BaseResponse<UploadImageData>>(mView, request) {
                    @Override
                    public void onSuccess(BaseResponse<UploadImageData> baseResponse) {

                        // Only getRes() of the returned UploadImageData is passed on to the view.
                        UpHeadImagePresenter.this.mView.upHeadImageSuccess(baseResponse.getData().getRes());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the observer's usual error handling.
                        // upHeadImageFailed is an extra callback after it, and it fires for any
                        // error in the chain, including failures during compression or body
                        // building.
                        super.onError(e);
                        UpHeadImagePresenter.this.mView.upHeadImageFailed();

                    }
                });

    }
}
