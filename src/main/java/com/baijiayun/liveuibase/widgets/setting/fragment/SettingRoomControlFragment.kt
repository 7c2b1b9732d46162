package com.baijiayun.liveuibase.widgets.setting.fragment

import android.os.Bundle
import android.view.View
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPMirrorModeModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.RxUtils
import com.baijiayun.liveuibase.widgets.SettingSwitch
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SettingRoomControlFragment : BaseSettingFragment() {

    // 上一次收到的镜像模式,用于和新收到的模式比较
    private var lastMirrorModeModel = LPMirrorModeModel()
    private var subscriptionOfForbidAllChat: Disposable? = null
    private var subscriptionOfForbidRaiseHand: Disposable? = null
    private var subscriptionOfForbidAllAudio: Disposable? = null
    private var subscriptionOfUpLinkType: Disposable? = null
    private var subscriptionOfDownLinkType: Disposable? = null
    private var disposableOfMirrorModeSwitch: Disposable? = null
    
    private val mmkv by lazy { MMKV.mmkvWithID("pip")}

    private fun getDownLinkType(): LPConstants.LPLinkType {
        return routerViewModel.liveRoom.player.linkType
    }

    private fun getUpLinkType(): LPConstants.LPLinkType {
        return routerViewModel.liveRoom.recorder.linkType
    }


    private fun hideMirrorMenu() {
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).visibility(View.GONE)
    }

    //非老师或助教隐藏相关选项
    private fun hideRoomControlMenu() {
        `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_forbid_all_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_forbid_all_switch).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_text).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).visibility(View.GONE)
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).visibility(View.GONE)
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_setting_room_control
    }

    override fun init(savedInstanceState: Bundle?) {
        initRoomControlContainer()
    }

    private fun initRoomControlContainer() {
        `$`.clearRefCache()

        if (isTeacherOrAssistant() && getRoomType() != LPConstants.LPRoomType.Multi) {
            if (getRoomType() == LPConstants.LPRoomType.SmallGroup
                    || getRoomType() == LPConstants.LPRoomType.NewSmallGroup
                    || getRoomType() == LPConstants.LPRoomType.DoubleTeachers) {
                `$`.id(R.id.bjy_base_setting_forbid_all_audio_text).visibility(View.VISIBLE)
                `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).visibility(View.VISIBLE)
                `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
                `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)
                if(getRoomType() == LPConstants.LPRoomType.NewSmallGroup){
                    `$`.id(R.id.bjy_base_setting_auto_pip_text).visibility(View.GONE)
                    `$`.id(R.id.bjy_base_setting_auto_pip_switch).visibility(View.GONE)
                }else{
                    `$`.id(R.id.bjy_base_setting_auto_pip_text).visibility(View.VISIBLE)
                    `$`.id(R.id.bjy_base_setting_auto_pip_switch).visibility(View.VISIBLE)
                }
            } else if (getRoomType() == LPConstants.LPRoomType.Single
                    || getRoomType() == LPConstants.LPRoomType.OneOnOne) {
                `$`.id(R.id.bjy_base_setting_forbid_raise_hands_text).visibility(View.GONE)
                `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).visibility(View.GONE)
            }
        }

        // 根据是否上课设置各开关是否可用
        if (!isClassStart()) {
            setForbidAllAudioEnable(false)
            setForbiddenEnable(false)
            setForbidRaiseHandEnable(false)
            setUpLinkEnable(false)
            setDownLinkEnable(false)
        } else {
            setForbidAllAudioEnable(true)
            setForbiddenEnable(true)
            setForbidRaiseHandEnable(true)
            setUpLinkEnable(true)
            setDownLinkEnable(true)
        }

        if (getWebrtcType() == 0 || !routerViewModel.liveRoom.partnerConfig.enableSwitchMirrorMode) {
            hideMirrorMenu()
        }
        //非老师或助教不显示设置
        if (!isTeacherOrAssistant()) {
            hideRoomControlMenu()
        }

        if(isUseWebRTC()){
            showUpLinkType(true)
            showDownLinkType(true)
            setDownLinkEnable(false)
            setUpLinkEnable(false)
        }else{
            showUpLinkType(getUpLinkType() == LPConstants.LPLinkType.TCP)
            showDownLinkType(getDownLinkType() == LPConstants.LPLinkType.TCP)
        }
        showForbidRaiseHand(getForbidRaiseHandStatus())
        showForbidden(getForbidStatus(LPConstants.LPForbidChatType.TYPE_GROUP))
        onMirrorModeChange(null, getHorizontalMirrorModeSet(), getVerticalMirrorModeSet())
        showForbidAllAudio(getForbidAllAudioStatus())
        //分组时,全体禁言则禁言按钮不可用
        if (isGroup()) {
            setForbiddenEnable(!getForbidStatus(LPConstants.LPForbidChatType.TYPE_ALL))
        }

        `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch)
                .setOnCheckedChangeListener { buttonView, isChecked -> switchForbidRaiseHand() }

        `$`.id(R.id.bjy_base_setting_forbid_all_switch)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!switchForbidStatus()) {
                        showForbidden(false)
                    }
                }

        `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch)
                .setOnCheckedChangeListener { buttonView, isChecked -> switchForbidAllAudio(!isChecked) }

        (`$`.id(R.id.bjy_base_setting_auto_pip_switch).view() as SettingSwitch).setCheckedStatus(
            mmkv.decodeBool("pip",true))

        `$`.id(R.id.bjy_base_setting_auto_pip_switch)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                mmkv.encode("pip",!isChecked)
            }

        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).clicked { switchAllHorizonMirrorMode(true) }
        `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).clicked { switchAllHorizonMirrorMode(false) }
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).clicked { switchAllVerticalMirrorMode(true) }
        `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).clicked { switchAllVerticalMirrorMode(false) }

        // 上行线路切换
        `$`.id(R.id.bjy_base_setting_upload_load_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                if (checkClickable(getString(R.string.bjy_base_frequent_error_line))) {
                    if (getCDNCount() > 1) {
                        val brandList: MutableList<String> = ArrayList()
                        for (i in 1..getCDNCount()) {
                            brandList.add("线路$i")
                        }
                        context?.let {
                            ThemeMaterialDialogBuilder(requireContext())
                                    .items(brandList)
                                    .itemsCallback { dialog, _, which, _ ->
                                        setUpCDNLink(which)
                                        dialog.dismiss()
                                    }
                                    .show()
                        }
                    } else if (getCDNCount() == 1) {
                        setUpCDNLink(0)
                    } else {
                        setUpLinkTCP()
                    }
                }
            } else {
                if (checkClickable(getString(R.string.bjy_base_frequent_error_line))) {
                    setUpLinkUDP()
                }
            }
        }

        // 下行线路切换
        `$`.id(R.id.bjy_base_setting_download_load_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                if (checkClickable(getString(R.string.bjy_base_frequent_error_line))) {
                    if (getCDNCount() > 1) {
                        val brandList: MutableList<String> = ArrayList()
                        for (i in 0..getCDNCount()) {
                            if (i == 0) {
                                brandList.add("自动")
                            } else {
                                brandList.add("线路$i")
                            }
                        }
                        if (context == null) {
                            return@setOnCheckedChangeListener
                        }
                        ThemeMaterialDialogBuilder(requireContext())
                                .items(brandList)
                                .itemsCallback { dialog, _, which, _ ->
                                    setDownCDNLink(which - 1)
                                    dialog.dismiss()
                                }
                                .show()
                    } else if (getCDNCount() == 1) {
                        setDownCDNLink(0)
                    } else {
                        setDownLinkTCP()
                    }
                }
            } else {
                if (checkClickable(getString(R.string.bjy_base_frequent_error_line))) {
                    setDownLinkUDP()
                }
            }
        }


        subscriptionOfForbidAllChat = routerViewModel.liveRoom.chatVM.observableOfForbidAllChatStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { lpForbidChatModel ->
                    if (lpForbidChatModel.type == LPConstants.LPForbidChatType.TYPE_ALL && routerViewModel.liveRoom.currentUser.group != 0) {
                        setForbiddenEnable(!lpForbidChatModel.isForbid)
                    }
                    showForbidden(lpForbidChatModel.isForbid)
                }

        subscriptionOfForbidRaiseHand = routerViewModel.liveRoom.observableOfForbidRaiseHand
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isForbid ->
                    showForbidRaiseHand(isForbid)
                }

        subscriptionOfForbidAllAudio = routerViewModel.liveRoom.observableOfForbidAllAudioStatus.subscribe {
            if (routerViewModel.liveRoom.isTeacherOrAssistant) {
                showForbidAllAudio(it!!)
            } else {
                if (it && routerViewModel.liveRoom.recorder.isAudioAttached) {
                    routerViewModel.liveRoom.recorder.detachAudio()
                }
            }
        }

        subscriptionOfDownLinkType = routerViewModel.liveRoom.player.observableOfLinkType
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { type ->
                    showDownLinkType(type == LPConstants.LPLinkType.TCP)
                }

        subscriptionOfUpLinkType = routerViewModel.liveRoom.recorder.observableOfLinkType
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { type ->
                    showUpLinkType(type == LPConstants.LPLinkType.TCP)
                }

        disposableOfMirrorModeSwitch = routerViewModel.liveRoom.speakQueueVM.observableOfMirrorMode
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { lpMirrorModeModel ->
                    onMirrorModeChange(lpMirrorModeModel,
                            routerViewModel.liveRoom.speakQueueVM.horizontalMirrorModeSet,
                            routerViewModel.liveRoom.speakQueueVM.verticalMirrorModeSet)
                }

    }

    private fun setDownCDNLink(which: Int) {
        if (routerViewModel.liveRoom.player.setLinkTypeTcpWithCdn(if (which >= 0 && which < cdnList.size) cdnList[which].pull else "")) {
            showDownLinkType(true)
        } else {
            showSwitchLinkTypeError()
        }
    }

    private fun setUpCDNLink(which: Int) {
        if (routerViewModel.liveRoom.recorder.setTcpWithCdn(cdnList[which].push)) {
            showUpLinkType(true)
        } else {
            showSwitchLinkTypeError()
        }
    }

    private fun setUpLinkTCP() {
        if (routerViewModel.liveRoom.recorder.setLinkType(LPConstants.LPLinkType.TCP)) {
            showUpLinkType(true)
        } else {
            showSwitchLinkTypeError()
        }
    }

    private fun setUpLinkUDP() {
        if (routerViewModel.liveRoom.recorder.setLinkType(LPConstants.LPLinkType.UDP)) {
            showUpLinkType(false)
        } else {
            showSwitchLinkTypeError()
        }
    }

    private fun setDownLinkTCP() {
        if (routerViewModel.liveRoom.player.setLinkType(LPConstants.LPLinkType.TCP)) {
            showDownLinkType(true)
        } else {
            showSwitchLinkTypeError()
        }
    }

    private fun setDownLinkUDP() {
        if (routerViewModel.liveRoom.player.setLinkType(LPConstants.LPLinkType.UDP)) {
            showDownLinkType(false)
        } else {
            showSwitchLinkTypeError()
        }
    }


    private fun setForbiddenEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_forbid_all_switch).enable(enable)
    }

    private fun setForbidRaiseHandEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).enable(enable)
    }

    private fun setForbidAllAudioEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).enable(enable)
    }

    private fun setUpLinkEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_upload_load_switch).enable(enable)
    }

    private fun setDownLinkEnable(enable: Boolean) {
        `$`.id(R.id.bjy_base_setting_download_load_switch).enable(enable)
    }

    private fun showForbidRaiseHand(isChecked: Boolean) {
        (`$`.id(R.id.bjy_base_setting_forbid_raise_hands_switch).view() as SettingSwitch).setCheckedStatus(isChecked)
    }

    private fun showForbidAllAudio(isChecked: Boolean) {
        (`$`.id(R.id.bjy_base_setting_forbid_all_audio_switch).view() as SettingSwitch).setCheckedStatus(isChecked)
    }

    private fun showDownLinkType(isChecked: Boolean) {
        (`$`.id(R.id.bjy_base_setting_download_load_switch).view() as SettingSwitch).setCheckedStatus(isChecked)
    }

    private fun showUpLinkType(isChecked: Boolean) {
        (`$`.id(R.id.bjy_base_setting_upload_load_switch).view() as SettingSwitch).setCheckedStatus(isChecked)
    }

    private fun showForbidden(isChecked: Boolean) {
        (`$`.id(R.id.bjy_base_setting_forbid_all_switch).view() as SettingSwitch).setCheckedStatus(isChecked)
    }


    private fun onMirrorModeChange(mirrorModeModel: LPMirrorModeModel?, horizontalMirrorList: Set<String>,
                                   verticalMirrorList: Set<String>) {
        if (mirrorModeModel != null && mirrorModeModel.isToAll) {
            if (mirrorModeModel.horizonMirrorMode == 1) {
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(false)
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(true)
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(true)
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).setSelected(false)
            } else {
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(false)
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).setSelected(true)
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true)
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(false)
            }

            if (mirrorModeModel.verticalMirrorMode == 1) {
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(false)
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(true)
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(true)
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).setSelected(false)
            } else {
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(false)
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).setSelected(true)
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true)
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(false)
            }
        } else {
            if (mirrorModeModel == null) {
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true)
                `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(false)
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true)
                `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(false)
            } else {
                if (mirrorModeModel.horizonMirrorMode == lastMirrorModeModel.horizonMirrorMode) {
                    `$`.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true)
                }

                if (mirrorModeModel.verticalMirrorMode == lastMirrorModeModel.verticalMirrorMode) {
                    `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true)
                }
            }
            `$`.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(horizontalMirrorList.isNotEmpty())
            `$`.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(verticalMirrorList.isNotEmpty())
        }

        if (mirrorModeModel != null) {
            lastMirrorModeModel = mirrorModeModel
        }
    }


    override fun dispose() {
        RxUtils.dispose(subscriptionOfForbidAllChat)
        RxUtils.dispose(subscriptionOfForbidRaiseHand)
        RxUtils.dispose(subscriptionOfUpLinkType)
        RxUtils.dispose(subscriptionOfDownLinkType)
        RxUtils.dispose(subscriptionOfForbidAllAudio)
        RxUtils.dispose(disposableOfMirrorModeSwitch)
    }


}
