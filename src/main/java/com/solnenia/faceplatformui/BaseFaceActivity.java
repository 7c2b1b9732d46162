/*
 * Runs a full-screen front-camera preview for face capture, and leaves subclasses to decide what
 * is done with each preview frame. onCreate raises screen brightness, keeps the screen on and
 * records the screen size. It then inits the face SDK and places a SurfaceView at 75% of the
 * screen. Last, it wires a CameraContext to that surface and to this activity as the frame
 * callback, then calls initStrategy. onResume starts the preview and onPause stops it. Subclasses
 * share the detectionDone flag and the preview size fields with this class.
 */
package com.solnenia.faceplatformui;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.solnenia.commonView.camera.CameraContext;
import com.solnenia.commonView.camera.CameraControl;
import com.solnenia.faceplatformui.view.FaceDetectRoundView;

public abstract class BaseFaceActivity extends AppCompatActivity implements CameraControl.PreviewCallback {

    protected Context context;
    // 摄像头预览
    protected SurfaceView surfaceView;
    // surface辅助类，用于初始化和销毁等
    protected SurfaceHolder surfaceHolder;
    // 预览区域
    protected FrameLayout previewContainer;
    // 提示区域
    protected RelativeLayout addImageLayout;
    // 关闭按钮
    protected ImageView closeButton;
    // 圆形预览框
    protected FaceDetectRoundView roundView;
    // face配置信息
    protected FaceConfig faceConfig;
    // 是否检测完成
    protected boolean detectionDone = false;
    // 相机实例
    protected CameraControl cameraContext;
    // 预览宽度
    protected int previewWidth = 0;
    // 预览高度
    protected int previewHeight = 0;

    /**
     * Called as the last step of onCreate, after roundView, faceConfig and cameraContext are
     * assigned, so implementations may rely on all three.
     */
    protected abstract void initStrategy();

    /**
     * Reads the current brightness and writes it back raised by 100, once per onCreate.
     */
    private void raiseScreenBrightness() {
        com.solnenia.commonutil.BrightnessUtil.setBrightness(this, com.solnenia.commonutil.BrightnessUtil.getBrightness(this) + 100);
    }

    /**
     * Asks for a front-camera preview using the screen size recorded in onCreate; subclasses read
     * the actual preview size back from cameraContext rather than from these fields.
     */
    protected void startCamera() {
        // 打开前置摄像头开始预览，并设置预览生成数据的宽高
        cameraContext.startPreview(Camera.CameraInfo.CAMERA_FACING_FRONT, previewWidth, previewHeight);
    }

    protected void stopCamera() {
        cameraContext.stopPreview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        raiseScreenBrightness();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_base);
        context = this;
        previewContainer = (FrameLayout) findViewById(R.id.fl_surface);
        roundView = (FaceDetectRoundView) findViewById(R.id.fdr_camera_mask);
        addImageLayout = (RelativeLayout) findViewById(R.id.rl_add_image_view);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new CloseClickListener(this));
        // 获取屏幕相关参数
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // On a 1080x1920 screen this sets previewWidth to 1080 and previewHeight to 1920; these
        // same values become the requested camera preview size.
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // 获取屏幕的宽
        previewWidth = mDisplayMetrics.widthPixels;
        // 获取屏幕的高
        previewHeight = mDisplayMetrics.heightPixels;
        FaceSdkHelper.init();
        faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // 生成一个预览对象
        surfaceView = new SurfaceView(this);
        // 获取SurfaceHolder辅助类，用于初始化surface
        surfaceHolder = surfaceView.getHolder();
        // Lets the surface size follow the layout params set below instead of a fixed buffer size.
        surfaceHolder.setSizeFromLayout();
        // 设置回调，用于检测surface状态
        surfaceHolder.addCallback(new SurfaceCallback(this));
        // The preview is 75% of the screen in each direction and centered, e.g. 1080x1920 gives
        // (int)(810.0f) by (int)(1440.0f), so 810x1440.
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams((int) (previewWidth * 0.75f),
                (int) (previewHeight * 0.75f), Gravity.CENTER);
        surfaceView.setLayoutParams(mLayoutParams);
        previewContainer.addView(surfaceView);
        // 初始化相机
        cameraContext = new CameraContext(this);
        // The holder and callback must be attached before onResume calls startCamera, which
        // onCreate always precedes.
        cameraContext.setSurfaceHolder(surfaceHolder);
        cameraContext.setPreviewCallback(this);
        // 初始化不同检测策略
        initStrategy();
    }

    /**
     * stopCamera dispatches to the subclass override, so strategies are torn down here too;
     * clearing detectionDone lets a resumed session accept frames and results again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // stop camera
        stopCamera();
        detectionDone = false;
    }

    /**
     * Restores the initial tip before restarting the camera, so text from the previous session
     * does not linger.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (roundView != null) {
            roundView.setTipTopText("请将脸移入取景框");
        }
        // start camera
        startCamera();
    }

    @Override
    public abstract void onPreviewFrame(byte[] data);
}
