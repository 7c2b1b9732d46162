/*
 * Base for presenters that upload images: it holds the typed view and turns a list of image file
 * paths into a map of multipart request bodies for the network service. buildUploadBody runs
 * compression and body building on an IO thread and delivers the map on the Android main thread,
 * so subclasses chain their service call with flatMap and then subscribe. Errors reported through
 * onError go straight to the view.
 */
package com.welmenix.solnenia.presenter;

import android.content.Context;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.manager.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class BaseImagePresenter<T extends BaseView> extends BasePresenter {
    public T mView;

    public BaseImagePresenter(T baseView, Context context) {
        super(context);
        this.mView = baseView;
    }

    @Override
    protected void onError(int code, String message) {
        // Forwards the code and message unchanged and, unlike PresenterWrapper, does not call
        // hideLoading.
        mView.onError(code, message);
    }

    protected Observable<Map<String, RequestBody>> buildUploadBody (List<String> images) {
        return Observable.just(images).subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> images) throws Exception {
                        // Luban compresses every path and returns the resulting files
                        // synchronously; this blocking call is why the chain subscribes on
                        // Schedulers.io().
                        return Luban.with(BaseImagePresenter.this.mContext).load(images).get();
                    }
                })
                .map(new Function<List<File>, Map<String, RequestBody>>() {
                    @Override
                    public Map<String, RequestBody> apply(List<File> results) throws Exception {

                        Map<String, RequestBody> files = new HashMap<>();
                        // The user id is read from UserInfoManager when the chain runs on
                        // subscription, not when buildUploadBody is called, and it goes into the
                        // map under the key userid.
                        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"),
                                UserInfoManager.getInstance().getUserInfo().getId());
                        files.put("userid", userId);
                        File file;
                        RequestBody requestBody;
                        for (int i = 0; i < results.size(); i++) {
                            file = results.get(i);
                            //构建body
                            requestBody = RequestBody.create(MediaType.parse(
                                    URLConnection.getFileNameMap().getContentTypeFor(file.getName())
                                            + ";charset=utf-8"), file);
                            // The part name embeds the file name and is numbered from 1, so for a
                            // second file named cat.png the key is photo2";filename="cat.png.
                            // Because of the index, two files with the same name still get
                            // distinct keys.
                            files.put("photo" + (i + 1) + "\";filename=\"" + results.get(i).getName(), requestBody);
                        }
                        return files;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
