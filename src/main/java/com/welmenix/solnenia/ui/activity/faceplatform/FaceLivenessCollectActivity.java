/*
 * Runs the liveness capture screen and hands the chosen frame straight back to the caller, with no
 * server check. On an OK completion with detectionDone set, it picks the entry with the largest
 * numeric key, preferring base64ImageCache over imageCache. It then returns that entry's base64
 * text under BASE64_DATA_KEY with RESULT_OK. A failed or timed-out capture shows a dialog: retry
 * re-runs pause/resume, and exit finishes without this class setting any result.
 */
package com.welmenix.solnenia.ui.activity.faceplatform;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.welmenix.solnenia.ui.dialog.SolneNiaCustomDialog;
import com.solnenia.faceplatformui.FaceLivenessActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceLivenessCollectActivity extends FaceLivenessActivity {
    /**
     * Extra key the caller reads the base64 text from. It is only put on a successful capture.
     */
    public static final String BASE64_DATA_KEY = "base64_data";
    /**
     * Runs this activity's onPause and onResume back to back. Both dialog retry buttons call it
     * after dismissing.
     */
    final void refresh() {
        onPause();
        onResume();
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCache, HashMap<String, ImageInfo> imageCache, int base64Count)
    {
        // The base class handles the completion first; base64Count goes only to it.
        super.onLivenessCompletion(status, message, base64ImageCache, imageCache, base64Count);
        if (status == FaceStatusNewEnum.OK && detectionDone) {
            //成功采集到人脸，根据需求对ImageInfo和Base64进行相关处理
            ImageInfo imageInfo = null;
            // Keys are compared as integers, so "10" outranks "2" even though a string sort would
            // put "2" first. The entry with the highest key is taken. A non-numeric key throws
            // NumberFormatException.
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

            // When this map has entries, its top entry replaces the imageCache pick; otherwise the
            // earlier pick stands.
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

            // Only a frame with non-empty base64 text is returned. setResult comes before finish
            // so the data reaches the caller.
            if(imageInfo!=null&&!TextUtils.isEmpty(imageInfo.getBase64())){
                Intent intent = new Intent();
                intent.putExtra(BASE64_DATA_KEY,imageInfo.getBase64());
                setResult(RESULT_OK,intent);
                finish();
            }else {
                //人脸采集失败。
                SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(context);
                dialog.setMessage("人脸采集失败").setConfirmText("重试").setCancelText("退出")
                        .setConfirmListener(new SolneNiaCustomDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(View btn, SolneNiaCustomDialog dlg) {
                                dlg.dismiss();
                                refresh();
                            }
                        }).setCancelListener(new SolneNiaCustomDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(View btn, SolneNiaCustomDialog dlg) {
                                finish();
                            }
                        }).build();
                // The dialog can't be dismissed by back or outside taps, so one of the two buttons
                // must be chosen.
                dialog.setCancelable(false);
                dialog.show();
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            //对用户做相关提示（同超时）
            SolneNiaCustomDialog dialog = new SolneNiaCustomDialog(context);
            // The timeout case reuses the failed-capture choices; only the message text differs.
            dialog.setMessage("人脸采集超时").setConfirmText("重试").setCancelText("退出")
                    .setConfirmListener(new SolneNiaCustomDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(View btn, SolneNiaCustomDialog dlg) {
                            dlg.dismiss();
                            refresh();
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
}
