/*
 * Runs the liveness screen, uploads one captured frame for a face check and returns the outcome to
 * the caller. On an OK completion with detectionDone set, it takes the entry with the largest
 * numeric key, preferring base64ImageCache over imageCache, and sends its base64 text in a
 * FaceCheckRequest with checkType 2. The presenter replies through onCheckResult or onError; both
 * set checkResult and finish. finish and onBackPressed attach checkResult as "check_result" with
 * RESULT_OK, giving 3 for a pass, 2 for a failed check or error, and 1 if the user leaves first. A
 * failed or timed-out capture shows a dialog that offers retry or exit.
 */
package com.welmenix.solnenia.ui.activity.faceplatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.welmenix.solnenia.contract.common.face.FaceCheckPresenter;
import com.welmenix.solnenia.contract.common.face.FaceCheckView;
import com.welmenix.solnenia.data.request.FaceCheckRequest;
import com.welmenix.solnenia.data.response.FaceCheckResult;
import com.welmenix.solnenia.manager.LoadingDialogManager;
import com.welmenix.solnenia.presenter.common.FaceCheckPresenterImpl;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;
import com.solnenia.faceplatformui.FaceLivenessActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceLivenessCheckActivity extends FaceLivenessActivity implements FaceCheckView,FaceCheckCallback {
    /**
     * These fields are filled from the "lesson_id" and "video_id" extras in onCreate and stay null
     * if the intent lacks them; the request carries them as-is.
     */
    private String lessonId;
    private String videoId;
    /**
     * Value handed back to the caller. It is 1 until a presenter callback replaces it with 3
     * (passed) or 2 (failed or error).
     */
    int checkResult = 1;
    private FaceCheckPresenter presenter;
    /**
     * Invokes onPause then onResume on this activity, re-running what those overrides do. The
     * retry buttons in both dialogs call it.
     */
    final void raiseScreenBrightness() {
        onPause();
        onResume();
    }
    /**
     * This sets RESULT_OK regardless of outcome; the real answer is only in the check_result
     * extra.
     */
    private void sendResult(){
        Intent intent = new Intent();
        intent.putExtra("check_result",checkResult);
        setResult(RESULT_OK,intent);
    }

    @Override
    public void showLoading() {
        // The loading dialog is opened right before checkFace. Each presenter callback and
        // hideLoading closes it.
        LoadingDialogManager.getInstance().show(context, "人脸比对中,请稍后...", false);
    }


    @Override
    public void finish() {
        // The result must be set before super.finish to reach the caller. Doing it here covers the
        // exit buttons and both presenter callbacks.
        sendResult();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Pressing back mid-check returns whatever code is current, which is 1 if no reply has
        // come yet.
        sendResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        lessonId = intent.getStringExtra("lesson_id");
        videoId = intent.getStringExtra("video_id");
        // The same activity instance fills both constructor arguments, as it implements
        // FaceCheckView and FaceCheckCallback.
        presenter = new FaceCheckPresenterImpl(this,this);
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCache, HashMap<String, ImageInfo> imageCache, int base64Count)
    {
        // base64Count is only passed on to the base class; nothing below reads it.
        super.onLivenessCompletion(status, message, base64ImageCache, imageCache, base64Count);
        if (status == FaceStatusNewEnum.OK && detectionDone) {
            //成功采集到人脸，根据需求对ImageInfo和Base64进行相关处理
            ImageInfo imageInfo = null;
            // The comparator returns o2 - o1 on parsed keys, giving descending order: with keys
            // "5" and "12", "12" comes first and is picked. A key that isn't a number makes
            // parseInt throw.
            if (imageCache != null && imageCache.size() > 0) {
                //key的排列根据key排序后的优先级，大到小
                List<Map.Entry<String, ImageInfo>> entries = new ArrayList<>(imageCache.entrySet());
                Collections.sort(entries, new Comparator<Map.Entry<String, ImageInfo>>() {
                    @Override
                    public int compare(Map.Entry<String, ImageInfo> obj1, Map.Entry<String, ImageInfo> obj2) {
                        int o1 = Integer.parseInt(obj1.getKey());
                        int o2 = Integer.parseInt(obj2.getKey());
                        return o2 - o1;
                    }
                });
                imageInfo = entries.get(0).getValue();
            }

            // This choice replaces the imageCache one whenever base64ImageCache has entries. If
            // the map is null or empty, imageInfo keeps the earlier value, which may still be
            // null.
            if (base64ImageCache != null && base64ImageCache.size() > 0) {
                //key的排列根据key排序后的优先级，大到小
                List<Map.Entry<String, ImageInfo>> entries = new ArrayList<>(base64ImageCache.entrySet());
                Collections.sort(entries, new Comparator<Map.Entry<String, ImageInfo>>() {
                    @Override
                    public int compare(Map.Entry<String, ImageInfo> obj1, Map.Entry<String, ImageInfo> obj2) {
                        int o1 = Integer.parseInt(obj1.getKey());
                        int o2 = Integer.parseInt(obj2.getKey());
                        return o2 - o1;
                    }
                });
                imageInfo = entries.get(0).getValue();
            }

            // The upload needs non-empty base64 text. A missing frame and an empty string both
            // lead to the failure dialog.
            if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getBase64())) {
                // 上传当前采集文件到服务器
                showLoading();
                FaceCheckRequest request = new FaceCheckRequest();
                request.lessonId = lessonId;
                request.videoId = videoId;
                request.imageType = "BASE64";
                request.image = imageInfo.getBase64();
                // The liveness flow sends checkType 2, while the detect flow sends 1.
                request.checkType = 2;
                presenter.checkFace(request);
            } else {
                //人脸采集失败。
                SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(context);
                dialog.setMessage("人脸采集失败").setConfirmText("重试").setCancelText("退出")
                        .setConfirmListener(new SolneNiaCustomDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(View btn, SolneNiaCustomDialog dlg) {
                                dlg.dismiss();
                                raiseScreenBrightness();
                            }
                        }).setCancelListener(new SolneNiaCustomDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(View btn, SolneNiaCustomDialog dlg) {
                        finish();
                    }
                }).build();
                // Because the dialog cannot be cancelled, the user must choose: retry dismisses it
                // and runs the pause/resume cycle, and exit finishes with the current code.
                dialog.setCancelable(false);
                dialog.show();
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            //对用户做相关提示（同超时）
            SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(context);
            // A timeout offers the same two buttons and actions as a failed capture, with a
            // different message.
            dialog.setMessage("人脸采集超时").setConfirmText("重试").setCancelText("退出")
                    .setConfirmListener(new SolneNiaCustomDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(View btn, SolneNiaCustomDialog dlg) {
                            dlg.dismiss();
                            raiseScreenBrightness();
                        }
                    }).setCancelListener(new SolneNiaCustomDialog.OnButtonClickListener() {
                @Override
                public void onClick(View btn, SolneNiaCustomDialog dlg) {
                    finish();
                }
            }).build();
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void onCheckResult(FaceCheckResult result) {
        LoadingDialogManager.getInstance().dismiss();
        // A passed result sets 3; a null result or one that didn't pass sets 2.
        if(result!=null&&result.passed){
            checkResult = 3;
        }else checkResult = 2;
        finish();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(int code, String errormsg) {
        LoadingDialogManager.getInstance().dismiss();
        // Neither the code nor the message is used; every error ends the screen with 2.
        checkResult = 2;
        finish();
    }
}
