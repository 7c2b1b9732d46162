/*
 * Runs the face detection screen, sends one captured frame to the face check presenter and reports
 * the outcome to the caller. When detection completes, the entry with the largest numeric key is
 * chosen, with base64ImageCache preferred over imageCache, and its base64 text goes out in a
 * FaceCheckRequest with checkType 1. The presenter answers through onCheckResult or onError, which
 * set checkResult and finish. Every finish and back press returns checkResult under the
 * "check_result" extra with RESULT_OK: 3 when the check passed, 2 on a failed check or error, and
 * 1 when the user leaves before any answer arrives. Failed or timed-out captures show a
 * retry-or-exit dialog.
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
import com.solnenia.faceplatformui.FaceDetectActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceDetectCheckActivity extends FaceDetectActivity implements FaceCheckView,FaceCheckCallback {
    /**
     * Code returned to the caller. It starts at 1 and is changed only by onCheckResult (3 or 2) or
     * onError (2).
     */
    int checkResult = 1;
    /**
     * Both ids are read from the launching intent in onCreate and copied into the upload request
     * unchanged, so they are null when the caller omits the extra.
     */
    private String lessonId;
    private String videoId;
    private FaceCheckPresenter presenter;

    /**
     * Calls this activity's own onPause and then onResume directly, so whatever those overrides
     * stop and start runs again. Both dialog retry buttons call it after dismissing their dialog.
     */
    final void raiseScreenBrightness() {
        onPause();
        onResume();
    }

    /**
     * The result code is always RESULT_OK, so the caller must read the check_result extra to tell
     * outcomes apart.
     */
    private void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("check_result", checkResult);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void showLoading() {
        // Shown just before the upload. onCheckResult, onError and hideLoading each dismiss it.
        LoadingDialogManager.getInstance().show(context, "人脸比对中,请稍后...", false);
    }

    @Override
    public void finish() {
        // sendResult runs before super.finish, because a result set after finishing is not
        // delivered. Routing it through finish covers the dialog exit buttons and both presenter
        // callbacks.
        sendResult();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // A back press also records the current code, so leaving while the check is still running
        // reports 1.
        sendResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        lessonId = intent.getStringExtra("lesson_id");
        videoId = intent.getStringExtra("video_id");
        // The activity is passed for both constructor arguments, since it implements both
        // FaceCheckView and FaceCheckCallback.
        presenter = new FaceCheckPresenterImpl(this, this);
    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCache, HashMap<String, ImageInfo> imageCache)
    {
        // Base handling runs first. Below, only an OK status with the inherited detectionDone flag
        // set, or a timeout, gets a response; any other status is ignored here.
        super.onDetectCompletion(status, message, base64ImageCache, imageCache);
        if (status == FaceStatusNewEnum.OK && detectionDone) {
            //成功采集到人脸，根据需求对ImageInfo和Base64进行相关处理
            ImageInfo imageInfo = null;
            // Keys are parsed with Integer.parseInt, so a non-numeric key throws
            // NumberFormatException. The sort is descending: keys "1", "3", "2" order as 3, 2, 1,
            // and the entry under "3" is taken.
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

            // This pick runs after the imageCache pick and overwrites it, so when both maps hold
            // entries the base64ImageCache entry wins. A null or empty map here keeps the earlier
            // choice.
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

            // A frame without base64 text counts as a failed capture, the same as having no frame
            // at all.
            if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getBase64())) {
                // 上传当前采集文件到服务器
                showLoading();
                FaceCheckRequest request = new FaceCheckRequest();
                request.lessonId = lessonId;
                request.videoId = videoId;
                request.imageType = "BASE64";
                request.image = imageInfo.getBase64();
                // This detect screen sends checkType 1; the liveness check screen sends 2 in the
                // same request.
                request.checkType = 1;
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
                // The dialog is not cancelable, so the user must pick retry (dismiss plus the
                // pause/resume cycle) or exit (finish with the current code, normally 1).
                dialog.setCancelable(false);
                dialog.show();
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            //对用户做相关提示（同超时）
            SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(context);
            // This gives the same retry-or-exit choice as a failed capture; only the message
            // differs.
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
        // A null result is handled like a failed check, so checkResult becomes 2.
        if (result != null && result.passed) {
            checkResult = 3;
        } else checkResult = 2;
        finish();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(int code, String errormsg) {
        LoadingDialogManager.getInstance().dismiss();
        // The error code and message are ignored. Any error reports 2, the same as a failed check.
        checkResult = 2;
        finish();
    }
}
