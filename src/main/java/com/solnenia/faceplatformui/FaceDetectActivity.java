/*
 * Runs face detection (no action prompts) over camera preview frames and shows the SDK's prompts
 * in the round mask view. A detect strategy is built lazily on the first frame after the round
 * view reports a positive round value. It is configured with the full preview rect, a detect rect
 * from FaceDetectRoundView, and this activity as callback. Each frame goes to the strategy until a
 * callback reports OK, which sets detectionDone and stops all further frames and callbacks.
 * Stopping the camera resets and discards the strategy, so each resume builds a new one.
 */
package com.solnenia.faceplatformui;

import android.graphics.Rect;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.stat.Ast;
import com.solnenia.faceplatformui.view.FaceDetectRoundView;

import java.util.HashMap;

public class FaceDetectActivity extends BaseFaceActivity implements IDetectStrategyCallback {
    // 检测策略类
    protected IDetectStrategy detectStrategy;

    /**
     * Puts the round view in its non-action mode; no strategy is created here because it depends
     * on the camera preview size.
     */
    @Override
    protected void initStrategy() {
        // 根据采集类型显示不同采集UI
        roundView.setIsActiveLive(false);
    }

    /**
     * Re-applies the camera's preview rotation to a strategy that is still held, since the
     * rotation is read from cameraContext after the preview starts.
     */
    @Override
    protected void startCamera() {
        super.startCamera();
        if (detectStrategy != null) {
            detectStrategy.setPreviewDegree(cameraContext.getPreviewDegree());
        }
    }

    /**
     * Resetting and nulling the strategy makes the next frame after a restart build and configure
     * a fresh one.
     */
    @Override
    protected void stopCamera() {
        super.stopCamera();
        if (detectStrategy != null) {
            detectStrategy.reset();
            detectStrategy = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        // After an OK result every frame is dropped until onPause clears detectionDone.
        if (detectionDone) {
            return;
        }
        if (detectStrategy == null) {
            // Frames arriving before getRound() is positive are neither used to build a strategy
            // nor passed on, because the strategy stays null.
            if (roundView != null && roundView.getRound() > 0) {
                detectStrategy = FaceSDKManager.getInstance().getDetectStrategyModule();
                detectStrategy.setPreviewDegree(cameraContext.getPreviewDegree());
                detectStrategy.setDetectStrategySoundEnable(true);
                int previewViewWidth = cameraContext.getPreviewWidth();
                int previewViewHeight = cameraContext.getPreviewHeight();
                // 计算出传给SDK的检测区域
                Rect rect = FaceDetectRoundView.computeDetectRect(previewWidth, previewViewWidth, previewViewHeight);
                detectStrategy.setDetectStrategyConfig(new Rect(0, 0, previewViewWidth, previewViewHeight), rect, this);
            }
        }
        if (detectStrategy != null) {
            detectStrategy.detectStrategy(data);
        }
    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        // Callbacks still queued after OK are ignored, so the tip stays on the final message.
        if (detectionDone) {
            return;
        }
        // 根据实时检测回调,进行实时提示
        showTip(status, message);
        if (status == FaceStatusNewEnum.OK) {
            detectionDone = true;
        }
        // The stat hit is recorded once for each callback handled, not only on success.
        Ast.getInstance().faceHit("detect");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (detectStrategy != null) {
            detectStrategy.reset();
        }
    }

    /**
     * Every status, including OK and the pose range codes, shows the SDK message as the top tip.
     */
    private void showTip(FaceStatusNewEnum faceStatusNewEnum, String message) {
        switch (faceStatusNewEnum) {
            case OK:
                roundView.setTipTopText(message);
                break;
            case DetectRemindCodePitchOutofUpRange:
                roundView.setTipTopText(message);
                break;
            case DetectRemindCodePitchOutofDownRange:
                roundView.setTipTopText(message);
                break;
            case DetectRemindCodeYawOutofLeftRange:
                roundView.setTipTopText(message);
                break;
            case DetectRemindCodeYawOutofRightRange:
                roundView.setTipTopText(message);
                break;
            default:
                roundView.setTipTopText(message);
                break;
        }
    }

}
