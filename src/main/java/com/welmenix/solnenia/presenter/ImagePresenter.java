/*
 * Uploads homework photos and avatar images. File paths are compressed with Luban on an io thread
 * and turned into a multipart part map that includes the current user id. The map is then sent
 * through apiService from the main thread while a loading indicator shows. uploadPhotos and
 * uploadAvatar share prepareImages and differ in endpoint, response type and listener. Each builds
 * one HandleErrorObserver that both receives the result and is passed into createTransformer.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.entity.request.IdsRequest;
import com.welmenix.solnenia.entity.response.ResponseText;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;

import app.model.PhotoInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import top.zibin.luban.Luban;

public class ImagePresenter extends HttpPresenter {

    public ImagePresenter(Context context) {
        super(context);
    }

    //压缩图片并生成上传用的表单参数
    protected Observable<Map<String, RequestBody>> prepareImages(List<String> photoPaths) {
        final ImagePresenter presenter = this;
        // subscribeOn moves compression and part building onto the io scheduler. observeOn then
        // delivers the map on the main thread, so anything chained afterwards, such as the upload
        // flatMap, starts there.
        return Observable.just(photoPaths)
                .subscribeOn(Schedulers.io())
                .map(paths -> presenter.compressImages(paths))
                .map(files -> buildPhotoParts(files))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<File> compressImages(List<String> photoPaths) throws Exception {
        return Luban.with(context)
                .load(photoPaths)
                .get();
    }

    private static Map<String, RequestBody> buildPhotoParts(List<File> compressedImages) throws Exception {
        Map<String, RequestBody> map = new HashMap<>();
        // The first entry is the user id as plain text under the key userid, read from
        // UserInfoManager when the map is built.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), UserInfoManager.getInstance().getUserInfo().getId() + "");
        map.put("userid", userId);

        for (int i = 0; i < compressedImages.size(); i++) {
            File file = compressedImages.get(i);
            String mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
            // A charset is appended to the type guessed from the file name; for example,
            // image/jpeg becomes image/jpeg;charset=utf-8.
            mimeType = mimeType + ";charset=utf-8";
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);

            // The key closes the part name and adds a filename attribute: a second file a.jpg
            // gives photo2";filename="a.jpg. Numbering starts at 1.
            String photoName = "photo" + (i + 1) + "\";filename=\"" + compressedImages.get(i).getName();
            map.put(photoName, requestBody);
        }
        return map;
    }

    //批量上传作业图片
    public void uploadPhotos(List<String> photoPaths, final ImageResultListener listener) {
        HandleErrorObserver<ApiResponse<PhotoInfo>> observer = new HandleErrorObserver<ApiResponse<PhotoInfo>>(context) {
            @Override
            public void onSuccess(ApiResponse<PhotoInfo> response) {
                // Loading is hidden only here on success; on failure, super.onError runs first and
                // then the listener is told.
                hideLoading();
                PhotoInfo data = response.getData();
                listener.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFailure();
            }
        };
        // Subscribing starts the whole chain; nothing is compressed or uploaded before this call.
        prepareImages(photoPaths)
                .flatMap(params -> buildPhotoUpload(observer, params))
                .subscribe(observer);
    }

    private ObservableSource<ApiResponse<PhotoInfo>> buildPhotoUpload(HandleErrorObserver<ApiResponse<PhotoInfo>> observer, Map<String, RequestBody> params) throws Exception {
        // showLoading runs only after compression has finished, on the main thread, just before
        // the upload call is built.
        showLoading();
        return apiService
                .uploadImage(params)
                .compose(createTransformer(observer));
    }

    public void deleteImage(IdsRequest request, HandleErrorObserver<ApiResponse> observer) {
        execute(apiService.deleteImage(request.toParams()), observer);
    }

    /**
     * Callback for uploadPhotos: onSuccess gets the PhotoInfo from the response, and onFailure is
     * called after the observer's own error handling.
     */
    public interface ImageResultListener {
        void onSuccess(PhotoInfo result);
        void onFailure();
    }

    //上传头像
    public void uploadAvatar(List<String> photoPaths, final UploadResultListener listener) {
        HandleErrorObserver<ApiResponse<ResponseText>> observer = new HandleErrorObserver<ApiResponse<ResponseText>>(context) {
            @Override
            public void onSuccess(ApiResponse<ResponseText> response) {
                hideLoading();
                ResponseText data = response.getData();
                listener.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onFailure();
            }
        };
        // Same flow as uploadPhotos, but the map goes to apiService.uploadPhoto and the listener
        // receives a ResponseText.
        prepareImages(photoPaths)
                .flatMap(params -> buildAvatarUpload(observer, params))
                .subscribe(observer);
    }

    private ObservableSource<ApiResponse<ResponseText>> buildAvatarUpload(HandleErrorObserver<ApiResponse<ResponseText>> observer, Map<String, RequestBody> params) throws Exception {
        showLoading();
        return apiService
                .uploadPhoto(params)
                .compose(createTransformer(observer));
    }

    public interface UploadResultListener {
        void onSuccess(ResponseText result);

        void onFailure();
    }
}
