/*
 * Loads post categories and publishes a community post, uploading any attached images first. With
 * files, upImages sends the user id and every image as one multipart map. The photo value from its
 * response is written into the request, and only then is the publish call made. Without files the
 * publish call is made at once. Results reach the view through mView, and mService and
 * mObservableTransformer are inherited from PresenterWrapper.
 */
package com.welmenix.solnenia.presenter.community;

import android.content.Context;

import com.welmenix.solnenia.contract.community.PublishContract;
import com.welmenix.solnenia.entity.Images;
import com.welmenix.solnenia.entity.Type;
import com.welmenix.solnenia.entity.request.BaseRequest;
import com.welmenix.solnenia.entity.request.PublishRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublishPresenter extends PresenterWrapper<PublishContract.View> implements PublishContract.Presenter {
    public PublishPresenter(PublishContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getTypeList(BaseRequest request) {
        mView.showLoading();
        // Only onSuccess is overridden, so every other outcome is left to HandleErrorObserver,
        // which also receives the request.
        mService.getTypeList().compose(mObservableTransformer).subscribe(new HandleErrorObserver<BaseResponse<List<Type>>>(mView,request) {
            @Override
            public void onSuccess(BaseResponse<List<Type>> response) {
                mView.getTypeList(response.getData());
            }
        });
    }

    @Override
    public void publishDynamic(PublishRequest request, List<File> files) {
        mView.showLoading();
        // An empty list takes the direct path below; a null list throws here, because size() is
        // called on it.
        if(files.size() > 0){
            //有图片，先上传图片，然后添加动态
            upImages(request.userId,files)
                    .compose(mObservableTransformer)
                    .flatMap(new Function<BaseResponse<Images>, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> apply(BaseResponse<Images> baseResponse) throws Exception {
                            // photo is set before request.params() runs, so the publish parameters
                            // carry the uploaded image value; request is captured by this
                            // anonymous function, so it must stay effectively final.
                            request.photo = baseResponse.getData().getPhoto();
                            return mService.publishDynamic(request.params()).compose(mObservableTransformer);
                        }
                    }).subscribe(new HandleErrorObserver(mView,request) {
                @Override
                public void onSuccess(Object response) {
                    mView.onPublishSuccess();
                }
            });
        }else{
            //无图,直接添加动态
            mService.publishDynamic(request.params()).compose(mObservableTransformer).subscribe(new HandleErrorObserver(mView,request) {
                @Override
                public void onSuccess(Object response) {
                    mView.onPublishSuccess();
                }
            });
        }
    }

    @Override
    public Observable<BaseResponse<Images>> upImages(String userId, List<File> files) {
        //创建进行表单请求的对象
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), userId);
        // The user id is sent as a plain-text part under the key userid, next to the images.
        map.put("userid", userIdBody);
        for (int i = 0; i < files.size(); i++) {
            // 创建图片的RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg;charset=utf-8"), files.get(i));
            // Keys are numbered from 1: files a.jpg and b.jpg give photo1";filename="a.jpg and
            // photo2";filename="b.jpg, so files that share a name still get distinct keys; the
            // embedded quotes add a filename attribute when the key is wrapped in quotes as a part
            // name.
            map.put("photo" + (i + 1) + "\";filename=\"" + files.get(i).getName(), requestBody);
        }
        // The upload is only sent once the returned Observable is subscribed, as publishDynamic
        // does through flatMap.
        return mService.upImages(map).compose(mObservableTransformer);
    }
}
