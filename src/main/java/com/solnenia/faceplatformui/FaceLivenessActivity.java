/*
 * Runs action-based liveness checks (eye, mouth and head moves) over camera preview frames and
 * drives the round mask view's tips, progress and action animations. On the first frame after the
 * camera starts, a liveness strategy is built with the liveness type list from faceConfig, the
 * full preview rect and a detect rect, and is given each later frame. The SDK reports back through
 * onLivenessCompletion, which routes the status to showLivenessTip; an OK status sets
 * detectionDone and stops frame handling until onPause. A timeout shows the hint layout with an
 * animation chosen by livenessType and passes its total length to TimeManager.
 */
package com.solnenia.faceplatformui;

import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.manager.TimeManager;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.stat.Ast;
import com.solnenia.faceplatformui.view.FaceDetectRoundView;

import java.util.HashMap;

public class FaceLivenessActivity extends BaseFaceActivity implements ILivenessStrategyCallback {

    // 活体检测策略类
    protected ILivenessStrategy livenessStrategy;
    ImageView animView;
    // 动作动画
    private AnimationDrawable animDrawable;
    // 任务类型（眨眼、张嘴、摇头等）
    LivenessTypeEnum livenessType = null;

    /**
     * Posts the animation view setup to roundView's message queue, so it runs on the UI thread
     * after work already queued, such as the pending layout pass.
     */
    private void initAnimView() {
        roundView.post(new AnimViewInitializer(this));
    }

    /**
     * Picks the animation for the current livenessType, makes it animView's background and starts
     * it; a null livenessType leaves animDrawable unchanged.
     */
    private void startActionAnimation() {
        if (livenessType != null) {
            switch (livenessType) {
                case Eye:
                    animView.setBackgroundResource(R.drawable.anim_eye);
                    break;
                case HeadLeft:
                    animView.setBackgroundResource(R.drawable.anim_left);
                    break;
                case HeadRight:
                    animView.setBackgroundResource(R.drawable.anim_right);
                    break;
                case HeadDown:
                    animView.setBackgroundResource(R.drawable.anim_down);
                    break;
                case HeadUp:
                    animView.setBackgroundResource(R.drawable.anim_up);
                    break;
                case Mouth:
                    animView.setBackgroundResource(R.drawable.anim_mouth);
                    break;
            }
            // The cast assumes the chosen background resource is an AnimationDrawable;
            // animDrawable is kept so stopAnimation and the timeout branch can use it.
            animDrawable = (AnimationDrawable) animView.getBackground();
            animDrawable.start();
        }
    }

    /**
     * Stops and forgets the running animation, then hides the hint layout with INVISIBLE, which
     * keeps its space in the layout; calling it again when nothing runs does no harm.
     */
    final void stopAnimation() {
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
        }
        if (addImageLayout.getVisibility() == View.VISIBLE) {
            addImageLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initStrategy() {
        // Switches the round view to its action mode before the animation view is set up.
        roundView.setIsActiveLive(true);
        initAnimView();
    }

    @Override
    protected void startCamera() {
        // Re-applies the preview rotation to a strategy still held; it must follow
        // super.startCamera so cameraContext reports the degree of the started preview.
        super.startCamera();
        if (livenessStrategy != null) {
            livenessStrategy.setPreviewDegree(cameraContext.getPreviewDegree());
        }
    }

    @Override
    protected void stopCamera() {
        super.stopCamera();
        if (livenessStrategy != null) {
            // Reset and dropped; the next frame after a restart builds a new strategy with a
            // fresh config.
            livenessStrategy.reset();
            livenessStrategy = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        if (detectionDone) {
            return;
        }
        // Unlike face detection, the strategy is built on the very first frame without waiting for
        // the round view, using the action list from faceConfig for the check order.
        if (livenessStrategy == null) {
            livenessStrategy = FaceSDKManager.getInstance().getLivenessStrategyModule(new LivenessViewCallback(this));
            livenessStrategy.setPreviewDegree(cameraContext.getPreviewDegree());
            livenessStrategy.setLivenessStrategySoundEnable(true);
            int previewViewWidth = cameraContext.getPreviewWidth();
            int previewViewHeight = cameraContext.getPreviewHeight();
            // 计算出传给SDK的检测区域
            Rect rect = FaceDetectRoundView.computeDetectRect(previewWidth, previewViewWidth, previewViewHeight);
            livenessStrategy.setLivenessStrategyConfig(
                    faceConfig.getLivenessTypeList(),
                    new Rect(0, 0, previewViewWidth, previewViewHeight),
                    rect,
                    this);
        }
        // Every frame after setup is handed to the strategy, which answers through
        // onLivenessCompletion.
        livenessStrategy.livenessStrategy(data);
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum faceStatusNewEnum, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
        // Once OK has been seen, later callbacks are ignored so the final tip and progress stay on
        // screen.
        if (detectionDone) {
            return;
        }
        // 根据实时检测回调,进行实时提示
        showLivenessTip(faceStatusNewEnum, message, currentLivenessCount);
        if (faceStatusNewEnum == FaceStatusNewEnum.OK) {
            detectionDone = true;
        }
        // The stat hit is counted for every handled callback, whatever its status.
        Ast.getInstance().faceHit("liveness");
    }

    @Override
    protected void onPause() {
        // super.onPause already runs stopCamera, which clears livenessStrategy; the progress bar
        // is then reset to zero of the full action count, e.g. 0 of 3 when three actions are
        // configured.
        super.onPause();
        if (livenessStrategy != null) {
            livenessStrategy.reset();
        }
        roundView.updateProgress(0, faceConfig.getLivenessTypeList().size());
    }

    /**
     * Each status updates progress as currentLivenessCount out of the configured action count,
     * e.g. 1 of 3 after the first action passes. Distance, out-of-frame, no-face, OK and
     * completion statuses also stop any running animation and hide the hint layout. Pose
     * out-of-range statuses and unknown statuses show a fixed prompt on top with the SDK message
     * on the second line. Every other status shows the message on top and clears the second line.
     */
    private void showLivenessTip(FaceStatusNewEnum faceStatusNewEnum, String message, int currentLivenessCount) {
        switch (faceStatusNewEnum) {
            case DetectRemindCodeTooClose:
            case DetectRemindCodeTooFar:
            case DetectRemindCodeBeyondPreviewFrame:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                stopAnimation();
                break;
            case FaceLivenessActionTypeLiveEye:
            case FaceLivenessActionTypeLiveMouth:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case FaceLivenessActionTypeLiveYawRight:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case FaceLivenessActionTypeLiveYawLeft:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case FaceLivenessActionTypeLivePitchUp:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case FaceLivenessActionTypeLivePitchDown:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case FaceLivenessActionTypeLiveYaw:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case OK:
            case FaceLivenessActionComplete:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                stopAnimation();
                break;
            case DetectRemindCodeNoFaceDetected:
                roundView.setTipTopText(message);
                roundView.setTipSecondText("");
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                stopAnimation();
                break;
            case DetectRemindCodePitchOutofUpRange:
                roundView.setTipTopText("请保持正脸");
                roundView.setTipSecondText(message);
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case DetectRemindCodePitchOutofDownRange:
                roundView.setTipTopText("请保持正脸");
                roundView.setTipSecondText(message);
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case DetectRemindCodeYawOutofLeftRange:
                roundView.setTipTopText("请保持正脸");
                roundView.setTipSecondText(message);
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            case DetectRemindCodeYawOutofRightRange:
                roundView.setTipTopText("请保持正脸");
                roundView.setTipSecondText(message);
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
            // Unlike the other branches, this one leaves both tip lines as they were.
            case FaceLivenessActionCodeTimeout:
                // 活体检测超时，显示动作提示动画
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                // The hint layout is shown only when it is INVISIBLE; stopAnimation hides it the
                // same way, so the two stay paired.
                if (addImageLayout.getVisibility() == View.INVISIBLE) {
                    addImageLayout.setVisibility(View.VISIBLE);
                }
                // The loop below reads animDrawable, which startActionAnimation sets only when
                // livenessType is non-null, so a type must be known before a timeout arrives.
                startActionAnimation();
                int durationTime = 0;
                // Sums the duration of each frame, e.g. three frames of 200 ms give 600, so
                // TimeManager knows how long one full pass of the animation plays.
                for (int i = 0; i < animDrawable.getNumberOfFrames(); i++) {
                    durationTime += animDrawable.getDuration(i);
                }
                TimeManager.getInstance().setActiveAnimTime(durationTime);
                break;
            default:
                roundView.setTipTopText("请保持正脸");
                roundView.setTipSecondText(message);
                roundView.updateProgress(currentLivenessCount, faceConfig.getLivenessTypeList().size());
                break;
        }
    }

}
