/*
 * Shows a lesson's poster image and saves it to the gallery on request. onCreate returns early,
 * without a request or a click binding, when the stored user, its id or token, or the lesson id
 * extra is missing. Otherwise LessonPresenter fetches the image info, and a non-empty URL is kept
 * in posterUrl and displayed. A save click checks storage permission, downloads the file through
 * Glide on the io scheduler and saves it on the main thread through ImageSaver, toasting the
 * outcome.
 */
package com.welmenix.solnenia.ui.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.model.UserInfo;

import com.welmenix.solnenia.databinding.ActivityPosterBinding;
import com.welmenix.solnenia.entity.response.ImageInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.bumptech.glide.Glide;
import com.solnenia.commonutil.ImageLoader;
import com.solnenia.commonutil.ImageSaver;
import com.solnenia.commonutil.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import navigation.PermissionHelper;

public class PosterActivity extends BaseToolBarActivity {

    public static final String LESSON_ID_KEY = "lid";

    ActivityPosterBinding binding;

    /**
     * Stays null until the request returns a non-empty URL, so save clicks before that do nothing.
     */
    private String posterUrl;
    LessonPresenter presenter;

    private void savePoster(String filePath){
        // 后台线程下载图片，主线程保存到相册
        Observable.just(filePath).map(s -> downloadImage(s)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> saveImageToGallery(file), e -> ToastUtil.show(context, "图片保存失败"));
    }

    /**
     * Blocks until Glide has the file; any failure is caught and null is returned.
     */
    private File downloadImage(String filePath) throws Exception{
        File bitmap = null;
        try {
            bitmap = Glide.with(PosterActivity.this).downloadOnly().load(filePath).submit().get();
        } catch (Exception e){
            e.printStackTrace();
        }

        return bitmap;
    }

    private void saveImageToGallery(File source) throws Exception {
        // A null file or a false result from ImageSaver both give the failure toast.
        if(source != null) {

            if(ImageSaver.saveToGallery(this, source)){
                ToastUtil.show(context, "图片保存成功");
            } else {
                ToastUtil.show(context, "图片保存失败");
            }

        }else {
            ToastUtil.show(context, "图片保存失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("生成海报");
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // Each early return leaves the screen empty and the save button unbound.
        if (userInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(userInfo.getId())) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.getToken())) {
            return;
        }

        String lessonId = getIntent().getStringExtra(LESSON_ID_KEY);
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }

        presenter = new LessonPresenter(this);
        presenter.getTrialImage(lessonId, userInfo.getId(), userInfo.getToken(), new HandleErrorObserver<ApiResponse<ImageInfo>>() {
            @Override
            public void onSuccess(ApiResponse<ImageInfo> response) {
                ImageInfo imageInfo = response.getData();
                if (imageInfo != null && !TextUtils.isEmpty(imageInfo.imageUrl)) {
                    posterUrl = imageInfo.imageUrl;
                    ImageLoader.load(PosterActivity.this, posterUrl, binding.imgPoster);
                }
            }
        });

        bindClicks(binding.btnSave);
    }

    @Override
    public void onViewClicked(View v) {
        if(TextUtils.isEmpty(posterUrl)){
            return;
        }
        // A true result from PermissionHelper ends the click; saving proceeds only when it returns
        // false.
        if(PermissionHelper.requestStoragePermissions(this, "需访问SD卡读写权限,用于实现海报保存功能")){
            return;
        }

        savePoster(posterUrl);
    }
}
