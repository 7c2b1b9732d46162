package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.RxUtils
import com.baijiayun.liveuibase.utils.enableVideoPreviewBeforeClass
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.baijiayun.liveuibase.widgets.switchCompat.MultiSwitchCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SettingCameraFragment : BaseSettingFragment() {
    private var subscriptionOfCamera: Disposable? = null

    override fun init(savedInstanceState: Bundle?) {
        initCameraContainer()
    }

    override fun dispose() {
        RxUtils.dispose(subscriptionOfCamera)
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_setting_camera
    }

    private fun detachLocalVideo() {
        routerViewModel.actionAttachLocalVideo.value = false
    }

    private fun attachLocalVideo() {
        routerViewModel.actionAttachLocalVideo.value = true
    }

    private fun changeCamera() {
        val room = routerViewModel.liveRoom
        val recorder = room.recorder
        if (room.roomMediaType == LPConstants.LPMediaType.Audio) {
            // 纯音频模式
            return
        }
        when (room.currentUser.type) {
            LPConstants.LPUserType.Teacher,
            LPConstants.LPUserType.Assistant -> {
                recorder.publish()
                if (recorder.isVideoAttached) {
                    showCameraSwitchStatus(!recorder.isVideoAttached)
                    // 如果摄像头开启，则可以关闭
                    detachLocalVideo()
                } else {
                    showCameraSwitchStatus(!recorder.isVideoAttached)
                    attachLocalVideo()
                }
            }
            LPConstants.LPUserType.Student -> {
                if (recorder.isVideoAttached) {
                    detachLocalVideo()
                } else {
                    attachLocalVideo()
                }

                showCameraSwitchStatus(recorder.isVideoAttached)
            }
            else -> {
            }
        }
    }

    private fun initCameraContainer() {
        `$`.clearRefCache()
        routerViewModel?.apply {
            // 上课前预览总开关打开，可以进行摄像头相关的设置
            if (enableVideoPreviewBeforeClass(this)) {
                setCameraEnable(true)
                showCamera(shouldAttachVideoValue)
                showWhichCamera(getCameraOrientation())
                showCameraSwitchStatus(shouldAttachVideoValue)
                setDefinitionEnable(shouldAttachVideoValue)

                shouldAttachVideo.observe(this@SettingCameraFragment) {
                    setDefinitionEnable(it)
                    setWhichCameraEnable(it)
                }
            } else {
                if (isClassStart() && !liveRoom.isBroadcasting) {
                    setCameraEnable(true)
                    setDefinitionEnable(true)
                    setWhichCameraEnable(true)
                } else {
                    setCameraEnable(false)
                    setDefinitionEnable(false)
                    setWhichCameraEnable(false)
                }
                if (!isTeacherOrAssistant()) {
                    showStudentsHandsUp(isStudentSpeakApply() && !liveRoom.isBroadcasting)
                    `$`.id(R.id.bjy_base_setting_camera_quality_switch).enable(isVideoAttached() && isStudentSpeakApply() && !liveRoom.isBroadcasting)
                    `$`.id(R.id.bjy_base_setting_camera_orientation_switch).enable(isVideoAttached() && isStudentSpeakApply() && !liveRoom.isBroadcasting)
                }
                showCamera(isVideoAttached())
                showWhichCamera(getCameraOrientation())
                showCameraSwitchStatus(isVideoAttached())
                setDefinitionEnable(isVideoAttached() && !liveRoom.speakQueueVM.isReplacedUser)
                subscriptionOfCamera = liveRoom.recorder.observableOfCameraOn
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // 观察摄像头状态的变化
                            setDefinitionEnable(it && !liveRoom.speakQueueVM.isReplacedUser)
                            setWhichCameraEnable(it && !liveRoom.speakQueueVM.isReplacedUser)
                            showCamera(it)
                        }
            }

            `$`.id(R.id.bjy_base_setting_camera_open_switch).setOnCheckedChangeListener { button, i ->
                if (enableVideoPreviewBeforeClass(this)) {
                    shouldAttachVideo.value = i == 0
                } else {
                    changeCamera()
                }
                // 防止连续点击，2 秒后恢复
                button?.run {
                    isEnabled = false
                    postDelayed({ isEnabled = true }, 2000L)
                }
            }

            val resolutionList = getResolutionList(getMaxVideoDefinition())
            (`$`.id(R.id.bjy_base_setting_camera_quality_switch).view() as SettingSwitch).apply {
                subOptionList = getShowResolutionList(getMaxVideoDefinition())
                checkedPosition = resolutionList.indexOf(getVideoDefinition())
                setOnCheckedChangeListener(MultiSwitchCompat.OnCheckedChangeListener { _, index ->
                    setCaptureVideoDefinition(resolutionList[index])?.let {
                        showToastMessage(it.message)
                    }
                })
            }

            `$`.id(R.id.bjy_base_setting_camera_orientation_switch).setOnCheckedChangeListener { _, i ->
                switchCamera(i == 0)
            }
        }
    }

    private fun getResolutionList(maxResolutionType: LPConstants.LPResolutionType): List<LPConstants.LPResolutionType> {
        var result = when (maxResolutionType) {
            LPConstants.LPResolutionType._1080 -> listOf(LPConstants.LPResolutionType.LOW,
                    LPConstants.LPResolutionType.HIGH,
                    LPConstants.LPResolutionType._540,
                    LPConstants.LPResolutionType._720,
                    LPConstants.LPResolutionType._1080)
            LPConstants.LPResolutionType._720 -> listOf(LPConstants.LPResolutionType.LOW,
                    LPConstants.LPResolutionType.HIGH,
                    LPConstants.LPResolutionType._540,
                    LPConstants.LPResolutionType._720)
            LPConstants.LPResolutionType._540 -> listOf(LPConstants.LPResolutionType.LOW,
                    LPConstants.LPResolutionType.HIGH,
                    LPConstants.LPResolutionType._540)
            LPConstants.LPResolutionType.HIGH -> listOf(LPConstants.LPResolutionType.LOW, LPConstants.LPResolutionType.HIGH)
            LPConstants.LPResolutionType.LOW -> listOf(LPConstants.LPResolutionType.LOW)
            LPConstants.LPResolutionType._360 -> listOf(LPConstants.LPResolutionType.LOW)
            else -> listOf(LPConstants.LPResolutionType.LOW)
        }
        if (!routerViewModel.liveRoom.partnerConfig.support720p) {
            result = result.filter {
                it != LPConstants.LPResolutionType._720 &&
                        it != LPConstants.LPResolutionType._1080
            }
        }
        if (!routerViewModel.liveRoom.partnerConfig.support1080p) {
            result = result.filter {
                it != LPConstants.LPResolutionType._1080
            }
        }
        return result
    }

    private fun getShowResolutionList(maxResolutionType: LPConstants.LPResolutionType): List<String> {
        var result = when (maxResolutionType) {
            LPConstants.LPResolutionType._1080 -> listOf(
                    getString(R.string.bjy_base_setting_definition_low),
                    getString(R.string.bjy_base_setting_definition_high),
                    getString(R.string.bjy_base_setting_definition_super_high),
                    getString(R.string.bjy_base_setting_definition_720),
                    getString(R.string.bjy_base_setting_definition_1080))
            LPConstants.LPResolutionType._720 -> listOf(
                    getString(R.string.bjy_base_setting_definition_low),
                    getString(R.string.bjy_base_setting_definition_high),
                    getString(R.string.bjy_base_setting_definition_super_high),
                    getString(R.string.bjy_base_setting_definition_720))
            LPConstants.LPResolutionType._540 -> listOf(
                    getString(R.string.bjy_base_setting_definition_low),
                    getString(R.string.bjy_base_setting_definition_high),
                    getString(R.string.bjy_base_setting_definition_super_high))
            LPConstants.LPResolutionType.HIGH -> listOf(
                    getString(R.string.bjy_base_setting_definition_low),
                    getString(R.string.bjy_base_setting_definition_high))
            LPConstants.LPResolutionType.LOW -> listOf(getString(R.string.bjy_base_setting_definition_low))
            LPConstants.LPResolutionType._360 -> listOf(getString(R.string.bjy_base_setting_definition_low))
            else -> listOf(getString(R.string.bjy_base_setting_definition_low))
        }
        if (!routerViewModel.liveRoom.partnerConfig.support720p) {
            result = result.filter {
                it != getString(R.string.bjy_base_setting_definition_720) &&
                        it != getString(R.string.bjy_base_setting_definition_1080)
            }
        }
        if (!routerViewModel.liveRoom.partnerConfig.support1080p) {
            result = result.filter {
                it != getString(R.string.bjy_base_setting_definition_1080)
            }
        }
        return result
    }

    private fun setCameraAboutEnable(enable: Boolean) {
        // 摄像头开启的情况下
        // 其他开始的设置功能需要摄像头启动之后方可使用
        setWhichCameraEnable(enable && !isReplaceCamera())
    }

    private fun switchCamera(forward: Boolean) {
        routerViewModel.liveRoom.recorder?.let {
            if (forward != it.cameraOrientation) {
                it.switchCamera()
                showWhichCamera(it.cameraOrientation)
            }
        }
    }

    private fun setCameraEnable(enable: Boolean) {
        // 摄像头是否可以操作
        `$`.id(R.id.bjy_base_setting_camera_open_switch).enable(enable)
    }

    private fun setDefinitionEnable(enable: Boolean) {
        // 清晰度是否可以操作
        `$`.id(R.id.bjy_base_setting_camera_quality_switch).enable(enable)
    }

    private fun setWhichCameraEnable(enable: Boolean) {
        // 摄像头方向是否可以操作
        `$`.id(R.id.bjy_base_setting_camera_orientation_switch).enable(enable)
    }

    private fun showCamera(status: Boolean) {
        // 显示当前摄像头的状态
        (`$`.id(R.id.bjy_base_setting_camera_open_switch).view() as SettingSwitch).setCheckedStatus(status)
    }

    private fun showWhichCamera(forward: Boolean) {
        // 显示当前是哪个摄像头
        (`$`.id(R.id.bjy_base_setting_camera_orientation_switch).view() as SettingSwitch).setCheckedStatus(forward)
    }

    private fun showStudentsHandsUp(enable: Boolean) {
        // 学生是否可以操作摄像头按钮
        setCameraEnable(enable)
    }

    private fun showCameraSwitchStatus(status: Boolean) {
        // 在开启或关闭摄像头下都可以进行禁用或启用相关的控制设置
        setCameraAboutEnable(status)
    }

    fun hideCameraSwitch() {
        `$`.id(R.id.bjy_base_setting_camera_open_switch).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_camera_open_text).visibility(View.GONE)
    }

    private fun getMaxVideoDefinition(): LPConstants.LPResolutionType {
        return routerViewModel.liveRoom.recorder.maxVideoDefinition
    }

    private fun getCameraOrientation(): Boolean {
        return routerViewModel.liveRoom.recorder.cameraOrientation
    }
}
