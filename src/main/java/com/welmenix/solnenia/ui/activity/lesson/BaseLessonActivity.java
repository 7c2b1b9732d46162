/*
 * Base for lesson playback screens: reads the lesson id from the intent, creates a LessonPresenter
 * and offers fetch methods whose successful replies set lessonInfo and the finished flag.
 * Subclasses override getLessonType and useVideoLayout, and fetchPlayStatus sends a request only
 * for types "26" and "52". An accelerometer listener, active only while autoRotate is true, hands
 * a forced orientation back to SCREEN_ORIENTATION_USER once OrientationUtil reports 0 degrees.
 * Screen width and height are cached in onCreate and refreshed on each configuration change.
 */
package com.welmenix.solnenia.ui.activity.lesson;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.welmenix.solnenia.entity.request.LessonQueryRequest;
import com.welmenix.solnenia.entity.request.LessonQueryRequest2;
import com.welmenix.solnenia.entity.request.TypeLessonRequest;
import com.welmenix.solnenia.entity.response.CourseDetailResponse;
import com.welmenix.solnenia.entity.response.StatusCheck;
import com.welmenix.solnenia.entity.response.StatusResult;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.BaseActivity;
import com.solnenia.commonutil.OrientationUtil;
import com.solnenia.commonutil.RotationUtil;

/**
 * 播放课程的Activity基类
 */
public class BaseLessonActivity extends BaseActivity {
    /**
     * Intent extra holding the lesson id as a string; lessonId is null when it is absent.
     */
    public static final String EXTRA_LESSON_ID = "lesson_id";

    protected String lessonId;
    protected LessonPresenter presenter;
    protected CourseDetailResponse lessonInfo;
    /**
     * Set by the two status callbacks, reset to false by loadData and read through isFinished.
     */
    protected boolean finished;
    protected int screenWidth;
    protected int screenHeight;
    private Sensor sensor;
    private SensorManager sensorManager;
    //是否判断自动旋转
    private boolean autoRotate = false;
    /**
     * The same listener instance is registered in enableAutoRotate and onResume and removed in
     * onPause, disableAutoRotate or inside itself, so each unregister call targets it.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 判断是否自动旋转
            if (autoRotate) {
                // Acts only when RotationUtil.isAutoRotateEnabled returns true and the requested
                // orientation is not already USER. A reading of 0 degrees clears autoRotate,
                // returns rotation to the user and stops listening, so this happens at most once
                // per enableAutoRotate.
                if (RotationUtil.isAutoRotateEnabled(BaseLessonActivity.this, true) && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_USER) {
                    int degrees = OrientationUtil.getOrientation(event);
                    if (degrees == 0) {
                        autoRotate = false;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(sensorListener);
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new LessonPresenter(this);
        lessonId = getIntent().getStringExtra(EXTRA_LESSON_ID);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        //  初始化一次
        updateScreenSize();
    }

    private void updateScreenSize() {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers after a pause only while autoRotate is still set; onPause removes the
        // listener every time, so no readings arrive in the background.
        if (sensorManager != null && autoRotate) {
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //  屏幕大小改变时重置
        updateScreenSize();
    }

    /**
     * 使用视屏布局样式
     */
    protected boolean useVideoLayout() {
        return false;
    }

    /**
     * 获取当前的课程类型
     */
    protected String getLessonType() {
        return "";
    }

    /**
     * 获取播放状态
     */
    protected void fetchPlayStatus() {
        TypeLessonRequest request = new TypeLessonRequest();
        request.lessonId = lessonId;
        // Type "26" sends typeId "1" and type "52" sends typeId "3"; any other type, including the
        // base class's empty string, returns without a request.
        if (getLessonType().equals("26")) {
            request.typeId = "1";
        } else if (getLessonType().equals("52")) {
            request.typeId = "3";
        } else {
            return;
        }
        presenter.submitCollect(request, new HandleErrorObserver<ApiResponse<StatusCheck>>() {
            @Override
            public void onSuccess(ApiResponse<StatusCheck> response) {
                onPlayStatusLoaded(response.getData());
            }
        });
    }

    /**
     * 获取课程状态
     */
    protected void fetchLessonStatus() {
        LessonQueryRequest request = new LessonQueryRequest();
        request.lessonId = lessonId;
        presenter.checkCollection(request, new HandleErrorObserver<ApiResponse<StatusResult>>() {
            @Override
            public void onSuccess(ApiResponse<StatusResult> response) {
                onLessonStatusLoaded(response.getData());
            }
        });
    }

    /**
     * 课程状态获取
     */
    public void onLessonStatusLoaded(StatusResult statusResult) {
        // A null result leaves finished unchanged; status 1 sets it true and any other status sets
        // it false.
        if (statusResult != null) {
            if (statusResult.status == 1) {
                setFinished(true);
            } else {
                setFinished(false);
            }
        }
    }

    /**
     * 播放状态获取
     */
    public void onPlayStatusLoaded(StatusCheck statusCheck) {
        // Same rule as onLessonStatusLoaded: null is ignored, status 1 means finished and any
        // other status means not finished.
        if (statusCheck != null) {
            if (statusCheck.status == 1) {
                setFinished(true);
            } else {
                setFinished(false);
            }
        }
    }

    /**
     * 仅在非大屏设备上开启自动旋转判断
     */
    protected void enableAutoRotate() {
        int s = getResources().getConfiguration().screenLayout;
        // Only screen sizes below SCREENLAYOUT_SIZE_LARGE (3), that is undefined, small or normal,
        // turn auto-rotate on; larger screens keep autoRotate false.
        if ((s & Configuration.SCREENLAYOUT_SIZE_MASK) < 3) {
            autoRotate = true;
            if (sensorManager != null) {
                sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    protected void disableAutoRotate() {
        // Does nothing unless autoRotate is set.
        if (sensorManager != null && autoRotate) {
            autoRotate = false;
            sensorManager.unregisterListener(sensorListener);
        }
    }

    protected boolean isFinished() {
        return finished;
    }

    protected void setFinished(boolean b) {
        finished = b;
    }

    /**
     * 获取课程详情
     */
    protected void fetchLessonInfo() {
        LessonQueryRequest2 request = new LessonQueryRequest2();
        request.lessonId = lessonId;
        presenter.getLessonDetail(request, new HandleErrorObserver<ApiResponse<CourseDetailResponse>>() {
            @Override
            public void onSuccess(ApiResponse<CourseDetailResponse> response) {
                setLessonInfo(response.getData());
            }
        });
    }

    public void setLessonInfo(CourseDetailResponse courseDetailInfo) {
        lessonInfo = courseDetailInfo;
    }

    protected void loadData() {
        // finished is set to false right after both requests are sent, so a status reply that
        // arrives later decides the final value.
        fetchLessonInfo();
        fetchLessonStatus();
        setFinished(false);
    }
}
