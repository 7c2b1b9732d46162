/*
 * Keeps the speaker video list of a live room in step with the router view model by turning
 * LiveData events into speak items placed in speakContainer. The events cover remote streams,
 * presenter changes, local camera and microphone switches, awards and class end. Each event is
 * passed to positionHelper, which returns ItemAction lists; takeItemActions then adds, removes or
 * maximizes the matching Switchable views, and every add or remove writes the container's child
 * count back to speakListCount. Most listeners are registered only by initSuccess, which runs when
 * actionNavigateToMain emits true. Each listener registered with observeForever is removed again
 * in onDestroyView. Subclasses supply the container and can tune layout, keep-alive and
 * external-media handling through the open members.
 */
package com.baijiayun.liveuibase.panel

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPAwardUserInfo
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.ppt.PadPPTView
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper
import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.speaklist.item.LocalItem
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.utils.enableVideoPreviewBeforeClass
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.SpeakViewModel

abstract class BaseSpeakFragment : BasePadFragment() {
    /**
     * Camera and microphone state saved as (video, audio) when the local teacher or assistant
     * starts broadcasting. It is non-null only until the next broadcastStatus event that restores
     * and clears it.
     */
    private var beforeAVStatus: Pair<Boolean, Boolean>? = null
    abstract val speakContainer: ViewGroup

    /**
     * Layout params for every view added to the container. The getter builds a new wrap-content
     * ConstraintLayout params object on each access; it is open so a subclass can return params
     * that match its own container type.
     */
    open val speakLayoutParams: ViewGroup.LayoutParams
        get() = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    private val TAG = "SpeakFragment"

    /**
     * Scoped to this fragment and built by the factory around the shared routerViewModel. Only its
     * subscribe() is used here, after navigation to the main screen.
     */
    private val speakViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModelFactory { SpeakViewModel(routerViewModel) }).get(
            SpeakViewModel::class.java
        )
    }

    /**
     * Holds the order of the speak items and decides, for each event, which items to add, remove
     * or maximize. It is protected so subclasses work on the same bookkeeping.
     */
    protected val positionHelper by lazy { ItemPositionHelper() }

    private val liveRoom by lazy { routerViewModel.liveRoom }


    /**
     * On kick-out, detaches every current speak item that is a LifecycleObserver from this
     * fragment's lifecycle. The item views themselves are not removed here.
     */
    private val kickOutObserver by lazy {
        Observer<Unit> {
            if (it != null) {
                positionHelper.speakItems.forEach { item ->
                    if (item is LifecycleObserver) {
                        lifecycle.removeObserver(item)
                    }
                }
            }
        }
    }

    /**
     * When screen sharing ends in the background, looks up the current user's own item by user id
     * and calls resetOnStopState only if it is a LocalItem. A missing item is ignored.
     */
    private val screenShareEndBackstageObserver by lazy {
        Observer<Unit> {
            if (it != null) {
                positionHelper.getSpeakItemByIdentity(liveRoom.currentUser.userId)?.let { item ->
                    if (item is LocalItem) {
                        item.resetOnStopState()
                    }
                }
            }
        }
    }


    /**
     * A true value starts the room for this fragment: initSuccess wires the remaining observers,
     * then the speak queue is subscribed. A false or null value does nothing.
     */
    private val navigateToMainObserver by lazy {
        Observer<Boolean> {
            if (it == true) {
                // 这里用于学生开课后主动attach流
                initSuccess()
                // 加入进班订阅发言队列
                speakViewModel.subscribe()
            }
        }
    }

    private val remotePlayableObserver by lazy {
        Observer<IMediaModel> {
            notifyRemotePlayableChange(it)
        }
    }
    private val presenterChangeObserver by lazy {
        Observer<Pair<String, IMediaModel>?> {
            notifyPresenterChange(it)
        }
    }
    private val classEndObserver by lazy {
        Observer<Unit> {
            showClassEnd()
        }
    }

    /**
     * Reads the abstract speakContainer once, on first use, and caches it; the subclass must have
     * it ready by then.
     */
    private val container by lazy { (speakContainer) }

    /**
     * When a PPT view is published, hands routerViewModel to positionHelper as its router
     * listener. This happens only if the host activity is a LiveRoomBaseActivity and
     * enablePPTSwitchSpeakList allows it.
     */
    private val pptViewObserver by lazy {
        Observer<PPTView> {
            if (it != null && activity is LiveRoomBaseActivity && enablePPTSwitchSpeakList()) {
                positionHelper.setRouterListener(routerViewModel)
            }
        }
    }

    /**
     * Returns an item shown elsewhere to the speak list. The item is detached from its current
     * parent and reinserted at the position positionHelper recorded for it, but only if it still
     * has something to show. A LocalItem needs the local camera attached, and a RemoteItem needs
     * audio, video or keep-alive; any other Switchable always goes back. An item that fails its
     * check stays detached.
     */
    private val switch2SpeakObserver by lazy {
        Observer<Switchable> lastBack@{
            if (it == null || context == null) return@lastBack
            removeSwitchableFromParent(it)
            // 维护回写位置
            val backPos = positionHelper.getItemSwitchBackPosition(it)
            if (it is LocalItem) {
                // 是否打开视频
                if (routerViewModel.liveRoom.recorder.isVideoAttached) {
                    addSwitchable(it, backPos, false)
                }
            } else if (it is RemoteItem) {
                // 是否有流在播放 item类型
                if (it.hasAudio() || it.hasVideo() || it.isKeepAlive) {
                    addSwitchable(it, backPos, false)
                }
            } else {
                addSwitchable(it, backPos, false)
            }
        }
    }

    /**
     * When broadcastStatus turns true for a teacher or assistant, the current attach state is
     * saved and both camera and microphone are turned off locally. Any later event that finds a
     * saved state restores it and clears the snapshot. Example: camera on and microphone off at
     * the start gives (true, false), and the restore calls notifyLocalPlayableChange(true, false).
     */
    private val broadcastStatusObserver by lazy {
        Observer<Boolean> {
            //如果自己正在直播，则关闭音视频
            if (it && routerViewModel.liveRoom.isTeacherOrAssistant) {
                beforeAVStatus = Pair(routerViewModel.liveRoom.recorder.isVideoAttached, routerViewModel.liveRoom.recorder.isAudioAttached)
                notifyLocalPlayableChange(false, false)
            } else if (beforeAVStatus != null) {
                val (video, audio) = beforeAVStatus!!
                notifyLocalPlayableChange(video, audio)
                beforeAVStatus = null

            }

        }
    }


    /**
     * Media id of the last stream started as audio only through playAudio. It starts empty and is
     * compared so that playAVClose is sent only for that same stream.
     */
    private var audioMediaId = ""

    /**
     * When a subclass returns false, positionHelper is not given the router listener when the PPT
     * view arrives.
     */
    open fun enablePPTSwitchSpeakList(): Boolean {
        return true
    }

    /**
     * Passed to every new LocalItem through setForceKeepAlive.
     */
    open fun forceKeepAlive(): Boolean {
        return false
    }

    /**
     * When a subclass returns false, the teacher's external camera, screen share and media streams
     * in the double-camera template skip handleExtMedia and are treated as ordinary speak items
     * with their own identity.
     */
    open fun supportExtMedia() = true

    /**
     * Only resets the published speaker count; the observers are wired later in observeActions and
     * initSuccess.
     */
    override fun init(view: View) {
        routerViewModel.speakListCount.value = 0
    }

    /**
     * Clears the helper's bookkeeping and every view in the container, then publishes a count of
     * zero.
     */
    open fun showClassEnd() {
        positionHelper.removeAllItem()
        container.removeAllViews()
        routerViewModel.speakListCount.value = 0
    }

    /**
     * Observers created inline use observe(this) and follow the fragment lifecycle. Those kept in
     * fields use observeForever and rely on onDestroyView for removal.
     */
    open fun initSuccess() {
        // Any non-null request makes the speak queue reload the active users.
        routerViewModel.actionRequestActiveUser.observe(this) {
            if (it != null) {
                routerViewModel.liveRoom.speakQueueVM.requestActiveUsers()
            }
        }
        routerViewModel.notifyRemotePlayableChanged.observeForever(remotePlayableObserver)
        routerViewModel.notifyPresenterChange.observeForever(presenterChangeObserver)
        routerViewModel.actionAttachLocalVideo.observe(this) {
            if (it != null) {
                if (it) {
                    attachLocalVideo()
                } else {
                    detachLocalVideo()
                }
            }
        }
        routerViewModel.actionAttachLocalAVideo.observe(this) {
            if (it != null) {
                if (it) {
                    attachLocalAVideo()
                } else {
                    detachLocalAVideo()
                }
            }
        }
        // This stream carries both video and audio flags, so audio is set explicitly.
        // notifyLocalVideoChanged below passes only video, so audio is then taken from the
        // recorder.
        routerViewModel.notifyLocalPlayableChanged.observe(this) {
            if (it != null) {
                notifyLocalPlayableChange(it.first, it.second)
            }
        }
        routerViewModel.notifyLocalVideoChanged.observe(this) {
            if (it != null) {
                notifyLocalPlayableChange(it)
            }
        }
        routerViewModel.actionAttachLocalAudio.observe(this) {
            if (it != null) {
                // 该处会接到 true 和 false，均会 attach 音频
                attachLocalAudio()
            }
        }
        routerViewModel.switch2SpeakList.observeForever(switch2SpeakObserver)
        // When anything other than a speak item is maximized, the count is republished from the
        // container's current child count.
        routerViewModel.switch2MaxScreen.observe(this) {
            if (it != null && it.switchableType != SwitchableType.SpeakItem) {
                routerViewModel.speakListCount.value = container.childCount
            }
        }
        routerViewModel.notifyCloseRemoteVideo.observe(this) {
            if (it != null) {
                closeRemoteVideo(it)
            }
        }
        // Cached events replay every recorded count onto the matching on-stage items without a
        // prompt. Live events update the target's count and publish action2Award with the encoded
        // name so a prompt can be shown. The prompt is skipped when the target is in another group
        // and only own-group users may publish, or when a teacher or assistant cannot find a
        // target that has no item.
        routerViewModel.notifyAward.observe(this) {
            // 维护奖杯数量动画逻辑，
            // 这里要用当前用户的奖杯数量
            // 所有参与动画的，拿出来用的奖杯数量要用服务器的
            if (it != null) {
                if (it.isFromCache && it.value.recordAward != null) {
                    for ((key, value) in it.value.recordAward) {
                        val item = positionHelper.getPlayableItemByUserNumber(key)
                        item?.notifyAwardChange(value.count)
                    }
                } else {
                    // A target of "-1" ends handling with no count update and no prompt.
                    if (it.value.to == "-1") {
                        return@observe
                    }
                    val item = positionHelper.getPlayableItemByUserNumber(it.value.to)
                    val award: LPAwardUserInfo? = it.value.recordAward?.get(it.value.to)
                    // The target has no on-stage item, so no count changes. The name is taken from
                    // the user lookup, then from the award record, then an empty string.
                    if (item == null) {
                        val user = getUser(it.value.to)
                        if (user == null && routerViewModel.liveRoom.isTeacherOrAssistant) {
                            return@observe
                        }
                        // 如果不是我所在组的用户且只允许本组用户上台，不允许展示提示
                        if (user?.group == routerViewModel.liveRoom.currentUser.group) {
                            // 需要提示
                        } else {
                            if (routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish()) {
                                return@observe
                            }
                        }
                        routerViewModel.action2Award.value = Pair(CommonUtils.getEncodePhoneNumber(user?.name
                                ?: award?.name ?: ""), it)
                    } else {
                        // 如果不是我所在组的用户且只允许本组用户上台，不允许展示提示
                        if (item.user?.group == routerViewModel.liveRoom.currentUser.group) {
                            // 需要提示
                        } else {
                            if (routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish()) {
                                return@observe
                            }
                        }
                        // The count falls back to 0 when the award record has no entry for the
                        // target.
                        item.notifyAwardChange(award?.count ?: 0)
                        routerViewModel.action2Award.value = Pair(CommonUtils.getEncodePhoneNumber(item.user.name), it)
                    }
                }
            }
        }
        routerViewModel.notifyMixModePresenterChange.observe(this) {
            if (it != null) {
                // Only in mix mode, the item with identity "-1" gets the new name and type; a null
                // name ends handling.
                if (!routerViewModel.liveRoom.speakQueueVM.isMixModeOn) return@observe
                (positionHelper.getSpeakItemByIdentity("-1") as? RemoteItem)?.let { item ->
                    item.refreshUserName(it.name ?: return@observe, it.type)
                }
            }
        }

        // These four observers fire whatever the lifecycle state, so each one is removed again in
        // onDestroyView.
        routerViewModel.classEnd.observeForever(classEndObserver)
        routerViewModel.kickOut.observeForever(kickOutObserver)
        routerViewModel.screenShareEndBackstage.observeForever(screenShareEndBackstageObserver)
        routerViewModel.broadcastStatus.observeForever(broadcastStatusObserver)
    }

    /**
     * The helper decides which items change after a user closes a remote video. The resulting
     * actions are applied as a non-presenter change.
     */
    private fun closeRemoteVideo(item: RemoteItem) {
        val items = positionHelper.processUserCloseAction(item)
        takeItemActions(items, false)
    }

    /**
     * Reads the award count for a user number from awardRecord, or 0 when there is no entry.
     */
    private fun getAwardCount(number: String): Int {
        return routerViewModel.awardRecord[number]?.count
                ?: 0
    }

    open fun getUser(userNumber: String): IUserModel? {
        // The current user is returned directly; anyone else is looked up in the online user list,
        // and the result can be null.
        return if (liveRoom.currentUser.number == userNumber) {
            liveRoom.currentUser
        } else {
            liveRoom.onlineUserVM.getUserByNumber(userNumber)
        }
    }

    // 被动添加
    open fun notifyPresenterChange(it: Pair<String, IMediaModel>?) {
        // 处理当前有视频展示模块音视频展示的逻辑
        // 需要更新音视频上麦下麦时，判断ppt是否开启
        if (it != null) {
            // An empty id means there is no presenter, so the helper is called with null. If the
            // PPT was closed by an external camera and both parts of extCameraData are set, the
            // external media is closed as well.
            val actions = if (TextUtils.isEmpty(it.first)) {
                positionHelper.processPresenterChangeItemActions(null).also {
                    // 判断extCameraView是否存在
                    val pptView = routerViewModel.pptViewData.value
                    if (pptView is PadPPTView && pptView.closeByExtCamera && (routerViewModel.extCameraData.value?.second != null) && routerViewModel.extCameraData.value?.first?.isNotEmpty() == true) {
                        closeExtMedia()
                    }
                }
            } else {
                // There are three cases. An unknown remote id gets a new RemoteItem from the
                // pair's media model, which is null before the room is initialized. An unknown id
                // equal to the current user gets a LocalItem through the inactive-local path and
                // is refreshed. A known item is passed to the helper as it is.
                val item = positionHelper.getSpeakItemByIdentity(it.first)
                if (item == null && routerViewModel.liveRoom.currentUser.userId != it.first) {
                    // 上麦 如果通知两次，此时item不会为空，item会用最新的model更新状态，不会出现重复上麦状态 ?
                    // 不能出现 学生1 -> 上麦 -> 学生1 退出 -> item被移除
                    createRemotePlayableItem(it.second).let {
                        positionHelper.processPresenterChangeItemActions(it)
                    }
                } else if (item == null && routerViewModel.liveRoom.currentUser.userId == it.first) {
                    createLocalPlayableItem()?.let {
                        positionHelper.processUnActiveLocalPresenterItemActions(it).also { _ ->
                            it.refreshPlayable()

                        }
                    }
                } else {
                    positionHelper.processPresenterChangeItemActions(item)
                }
            }
            // Actions are applied as a presenter change, so addSwitchable may detach the user's
            // own media when they were the old presenter. LocalItems get invalidVideo only after
            // their ADD has run.
            if (actions != null) {
                takeItemActions(actions, true)
                //item 可见后再开启渲染
                actions.forEach { action ->
                    if (action.action == ItemPositionHelper.ActionType.ADD)
                        (action.speakItem as? LocalItem)?.invalidVideo()
                }
            }
        }
    }

    // 一般用于sub流更新时添加item ,remove Item,close item,选择发言人 回到队列
    open fun notifyRemotePlayableChange(it: IMediaModel?) {
        // The identity defaults to the user id. Warm-up streams are skipped while preview is
        // enabled. For a non-mixed stream, audio-only Media or ExtMedia streams are played through
        // playAudio without an item. The teacher's external sources in the double-camera template
        // go to handleExtMedia. Other external sources get the identity userId plus "_1", so user
        // "123" sharing a screen becomes "123_1" and is kept apart from the camera item.
        if (it != null) {
            var identity = it.user.userId
            if (it.isWarmingUpVideo && enableVideoPreviewBeforeClass(routerViewModel)) {
                //如果开启预览功能，提前预加载视频流，不做上麦处理
            } else {
                if (!it.isMixedStream){
                    if (!it.isVideoOn && (it.mediaSourceType == LPConstants.MediaSourceType.ExtMedia || it.mediaSourceType == LPConstants.MediaSourceType.Media)) {
                        /**
                         * 直接播放没有视频只有音频的音视频流，使用新的接口播放
                         *
                         */
                        if (it.isAudioOn) {
                            routerViewModel.liveRoom.player.playAudio(it.mediaId)
                            audioMediaId = it.mediaId
                            return
                        } else {
                            // When such a stream has neither video nor audio, the audio-only
                            // player is closed only if this is the stream last started by
                            // playAudio; handling then continues to the item logic.
                            if (it.mediaId == audioMediaId) {
                                routerViewModel.liveRoom.player.playAVClose(it.mediaId)
                            }
                        }
                    }
                    // The double-camera case counts only when the partner config does not allow
                    // showing the PPT while the assist camera is on.
                    val isDoubleCamera = routerViewModel.liveRoom.templateType == LPConstants.TemplateType.DOUBLE_CAMERA && !routerViewModel.liveRoom.partnerConfig.enableShowPPTWithAssistCameraOn
                    val isTeacher = it.user.type == LPConstants.LPUserType.Teacher
                    val isExtMedia = (it.mediaSourceType == LPConstants.MediaSourceType.ExtCamera) || (it.mediaSourceType == LPConstants.MediaSourceType.ExtScreenShare) || (it.mediaSourceType == LPConstants.MediaSourceType.ExtMedia)
                    if (supportExtMedia() && isDoubleCamera && isTeacher && isExtMedia) {
                        handleExtMedia(it)
                        return
                    }
                    if (isExtMedia) {
                        identity = it.user.userId + "_1"
                    }
                }
                // An existing item for the identity is reused, otherwise a new RemoteItem is
                // created; the result is null only before the room is initialized.
                val item = (positionHelper.getSpeakItemByIdentity(identity).also { speakItem ->
                    LPLogger.d(TAG, "remotePlayable identity=$identity, item is null, ${speakItem == null}, ${it.user.name}--${it.mediaId}--${it.isVideoOn}--${it.isAudioOn}")
                } ?: createRemotePlayableItem(it)) as RemoteItem?

                if (item != null) {
                    item.setMediaModel(it)
                    // 是否已上麦条件：
                    // 1.无音视频 2.有音视频未被手动关闭 2中可能是 sub和pub流问题
                    val alreadyOnMic = !item.hasAudio() && !item.hasVideo()
                    item.refreshPlayable()
                    if (!item.isVideoClosedByUser || alreadyOnMic) {
                        val cmd = positionHelper.processItemActions(item)
                        takeItemActions(cmd, true)
                    }
                }
            }
        }

    }

    /**
     * Binds the teacher's external stream to the PPT view instead of the speak list, and
     * pptViewData must hold a PadPPTView or the cast throws. The item stored in extCameraData is
     * reused for the same user id. Otherwise the old item is detached and a new one is stored with
     * the user id. Video on syncs the item and closes the PPT unless it is already closed by the
     * camera. Video off restores the PPT and detaches the item.
     */
    private fun handleExtMedia(it: IMediaModel) {
        val pptView = (routerViewModel.pptViewData.value as PadPPTView)
        var databaseItem: Switchable?
        if (it.user.userId == routerViewModel.extCameraData.value?.first) {
            databaseItem = routerViewModel.extCameraData.value?.second
        } else {
            databaseItem = routerViewModel.extCameraData.value?.second
            databaseItem?.let { dataItem -> removeSwitchableFromParent(dataItem) }
            databaseItem = createRemotePlayableItem(it)!!
            // 存一下，用来更换视频流
            routerViewModel.extCameraData.value = Pair(it.user.userId, databaseItem)
        }
        val remoteItem = databaseItem as RemoteItem
        if (it.isVideoOn) {
            // ppt即使关闭了，因为跟ppt关联的摄像头也在，那么ppt的状态不应该变化
            if (pptView.closeByExtCamera.not()) {
                // 因为ppt视频流播放同步，所以需要设置
                remoteItem.setVideoCloseByUser(false)
                remoteItem.syncPPTExtCamera(pptView)
                pptView.closePPTbyExtCamera()
            }
        } else {
            // Whichever branch runs, closeByExtCamera ends false before the PPT is synced with the
            // item and the item is detached.
            if (pptView.closeByExtCamera.not()) {
                pptView.closePPTbyExtCamera()
            }
            pptView.closeByExtCamera = false
            pptView.syncPPTExtCamera(databaseItem)
            removeSwitchableFromParent(databaseItem)
        }
        // The model is applied and refreshed in both cases, so an item that stays stored keeps the
        // latest stream state.
        remoteItem.setMediaModel(it)
        remoteItem.refreshPlayable()
    }

    /**
     * Does nothing when no external item is stored. Otherwise it restores the PPT in the same
     * order as handleExtMedia's video-off branch and stops a remote item's streaming; the item
     * stays in extCameraData.
     */
    private fun closeExtMedia() {
        val item = routerViewModel.extCameraData.value?.second ?: return
        val pptView = (routerViewModel.pptViewData.value as PadPPTView)

        if (pptView.closeByExtCamera.not()) {
            pptView.closePPTbyExtCamera()
        }
        pptView.closeByExtCamera = false
        pptView.syncPPTExtCamera(item)
        removeSwitchableFromParent(item)
        if (item is RemoteItem) {
            item.stopStreaming()
        }
    }

    /**
     * A null isAudioOn means the recorder's current audio state is kept. That state only decides
     * whether a missing item is created, and refreshPlayable() is then called without flags.
     * Example: (false, null) with the microphone attached creates the missing local item, while
     * (false, false) does not. The actions are applied as a non-presenter change.
     */
    open fun notifyLocalPlayableChange(isVideoOn: Boolean, isAudioOn: Boolean? = null) {
        var item = positionHelper.getSpeakItemByIdentity(routerViewModel.liveRoom.currentUser.userId)
        val isAudiOn = isAudioOn ?: liveRoom.recorder.isAudioAttached
        if (item == null && (isVideoOn || isAudiOn)) {
            item = createLocalPlayableItem()
        }
        if (item != null && item is LocalItem) {
            item.setShouldStreamVideo(isVideoOn)
            if (isAudioOn == null) {
                item.refreshPlayable()
            } else {
                item.refreshPlayable(isVideoOn, isAudioOn)
            }
            val cmd = positionHelper.processItemActions(item)
            takeItemActions(cmd, false)
        }
    }


    /**
     * Returns null before the room is initialized. A new item gets the user's latest award count
     * and the keep-alive flag, and it observes this lifecycle until itemOnRemove or kick-out
     * removes it.
     */
    protected fun createLocalPlayableItem(): LocalItem? {
        if (routerViewModel.isLiveRoomInitialized) {
            val item = LocalItem(container, routerViewModel)
            // 上台后奖杯数量动画，这里取最新的自己的数量
            item.notifyAwardChange(getAwardCount(liveRoom.currentUser.number))
            item.setForceKeepAlive(forceKeepAlive())
            lifecycle.addObserver(item)
            return item
        }
        return null
    }


    /**
     * Same rules as the local case: null before the room is initialized, otherwise seeded with the
     * user's award count and added as a lifecycle observer.
     */
    protected fun createRemotePlayableItem(iMediaModel: IMediaModel): RemoteItem? {
        if (routerViewModel.isLiveRoomInitialized) {
            val playableItem = RemoteItem(container, iMediaModel, routerViewModel)
            // 上台后奖杯数量动画
            val awardCount = getAwardCount(iMediaModel.user.number)
            playableItem.notifyAwardChange(awardCount)
            lifecycle.addObserver(playableItem)
            return playableItem
        }
        return null
    }

    /**
     * A null list does nothing. ADD detaches the item before inserting it at the action's value,
     * so an item never has two parents. REMOVE goes through itemOnRemove, FULLSCREEN maximizes the
     * item, and any other type is ignored.
     */
    open fun takeItemActions(actions: List<ItemPositionHelper.ItemAction>?, isJustPresenter: Boolean = false) {
        actions?.forEach {
            when (it.action) {
                ItemPositionHelper.ActionType.ADD -> {
                    // 二次验证是否移除过
                    (it.speakItem as Switchable).also { switchable ->
                        removeSwitchableFromParent(switchable)
                        addSwitchable(switchable, it.value, isJustPresenter)
                    }
                }
                ItemPositionHelper.ActionType.REMOVE -> {
                    itemOnRemove(it)
                }
                ItemPositionHelper.ActionType.FULLSCREEN -> {
                    (it.speakItem as Switchable).switchToMaxScreen()
                }
                else -> {

                }
            }
        }
    }

    /**
     * A MainItem never enters the container. It replaces the main video, and a placeholder is
     * removed first. On a presenter change where old media must be closed and the old main item is
     * the current user, local audio and video are detached. The count is published in every case.
     */
    open fun addSwitchable(switchable: Switchable, value: Int = -1, isJustPresenter: Boolean = false) {
        if (switchable.switchableType == SwitchableType.MainItem) {
            if (routerViewModel.mainVideoItem != null && routerViewModel.mainVideoItem?.isPlaceholderItem == true) {
                (routerViewModel.mainVideoItem as PlaceholderItem).onRemove()
            }
            // 主讲切换时，如需关闭旧主讲的音视频且旧主讲是自己，则关闭自己的音视频
            if (isJustPresenter && routerViewModel.liveRoom.speakQueueVM.isCloseOldPresenterMedia) {
                if (TextUtils.equals(routerViewModel.mainVideoItem?.identity, routerViewModel.liveRoom.currentUser.userId)) {
                    detachLocalAVideo()
                }
            }
            switchable.replaceVideoSync(routerViewModel.mainVideoItem)
        } else {
            addView(switchable.view, value, switchable)
        }
        routerViewModel.speakListCount.value = container.childCount
    }

    open fun addView(child: View, value: Int = -1, switchable: Switchable) {
        // A value of -1 appends to the end. Otherwise the index drops by one when the PPT holds
        // the main video or is closed by an external camera, and is then capped at the child
        // count. Example: value 3, PPT as main video, 2 children gives 3, then 2, and stays 2.
        // Value 5, no PPT, 3 children is capped to 3.
        if (value == -1) {
            container.addView(child, speakLayoutParams)
        } else {
            var index = value
            val pptView = (routerViewModel.pptViewData.value)
            if (pptView is PadPPTView) {
                if (pptView.pptStatus == SwitchableStatus.MainVideo || pptView.closeByExtCamera) {
                    index--
                }
            }
            index = if (container.childCount < index) container.childCount else index
            container.addView(child, index, speakLayoutParams)
        }
    }

    /**
     * A view that is not a child of the container is detached from whatever parent holds it and
     * published on removeMainVideo.
     */
    open fun removeSwitchable(switchable: Switchable) {
        if (container.indexOfChild(switchable.view) == -1) {
            removeSwitchableFromParent(switchable)
            routerViewModel.removeMainVideo.value = switchable
        } else {
            container.removeView(switchable.view)
        }
        routerViewModel.speakListCount.value = container.childCount
    }

    /**
     * Calls onRemove on local and remote items. The lifecycle observer is dropped only if the
     * helper no longer lists the item, so an item it still keeps keeps getting lifecycle events.
     */
    private fun itemOnRemove(it: ItemPositionHelper.ItemAction) {
        if (it.speakItem is LocalItem) {
            (it.speakItem as LocalItem).onRemove()
        } else if (it.speakItem is RemoteItem) {
            (it.speakItem as RemoteItem).onRemove()
        }
        if (it.speakItem is LifecycleObserver && !positionHelper.speakItems.contains(it.speakItem)) {
            lifecycle.removeObserver(it.speakItem as LifecycleObserver)
        }
        removeSwitchable(it.speakItem as Switchable)
    }

    /**
     * These two are registered before the others because navigation is what triggers initSuccess,
     * and the PPT listener must exist before a PPT view arrives.
     */
    override fun observeActions() {
        super.observeActions()
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
        routerViewModel.pptViewData.observeForever(pptViewObserver)
    }

    /**
     * Removes each forever-observer, because they are not bound to any lifecycle. Observers added
     * with observe(this) follow the fragment itself and are left alone. Finally the root view is
     * emptied.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        routerViewModel.kickOut.removeObserver(kickOutObserver)
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        routerViewModel.notifyRemotePlayableChanged.removeObserver(remotePlayableObserver)
        routerViewModel.notifyPresenterChange.removeObserver(presenterChangeObserver)
        routerViewModel.classEnd.removeObserver(classEndObserver)
        routerViewModel.pptViewData.removeObserver(pptViewObserver)
        routerViewModel.switch2SpeakList.removeObserver(switch2SpeakObserver)
        routerViewModel.screenShareEndBackstage.removeObserver(screenShareEndBackstageObserver)
        routerViewModel.broadcastStatus.removeObserver(broadcastStatusObserver)
        (view as ViewGroup).removeAllViews()
    }
}
