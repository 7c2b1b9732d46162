/*
 * Runs the main video area of a pad live room: a placeholder view that shows camera or
 * presenter-left status, and a video container that holds the main item and, when one was present,
 * the PPT view. observeActions waits for actionNavigateToMain to emit true, and initSuccess then
 * subscribes to presenter, class-state, switch, remove and full-screen signals on routerViewModel.
 * The hasInitLocal flag makes attachLocalAVideo run once per class for a presenter, and class end
 * clears it. Every switchable enters through addSwitchable, which records the main item back into
 * routerViewModel.
 */
package com.baijiayun.liveuibase.panel

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent

open class BaseMainVideoFragment:BasePadFragment(){

    companion object{
        fun newInstance() = BaseMainVideoFragment()
    }

    /**
     * Both the actionPresenterIn and isClassStarted observers may try to attach local audio and
     * video, so this flag stops a second attach; showClassEnd sets it back to false.
     */
    private var hasInitLocal = false
    private val TAG = "BaseMainVideoFragment"

    val videoContainer : FrameLayout by lazy {
        requireView().findViewById<FrameLayout>(R.id.videoContainer)
    }

    protected val placeholderContainer: FrameLayout by lazy {
        requireView().findViewById<FrameLayout>(R.id.placeHolderContainer)
    }

    protected val menuTimeTv : TextView by lazy {
        requireView().findViewById<TextView>(R.id.time_tv)
    }

    private val liveRoom by lazy {
        routerViewModel.liveRoom
    }

    /**
     * Creating this item on first access also adds it to placeholderContainer, and it becomes the
     * main video item if videoContainer has no children at that moment.
     */
    val placeholderItem by lazy {
        PlaceholderItem(placeholderContainer,routerViewModel).also {
            addSwitchable(it)
        }
    }

    /**
     * Each observer is held in a lazy property so that the same instance given to observeForever
     * can later be passed to removeObserver in onDestroyView.
     */
    private val navigateToMainObserver : Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it == true){
                initSuccess()
            }
        }
    }

    private val removeMainVideoObserver : Observer<Switchable> by lazy {
        Observer<Switchable> {
            if (it != null){
                removeSwitchable(it)
            }
        }
    }

    private val switch2MainVideoObserver : Observer<Switchable> by lazy {
        Observer<Switchable> {
            if (it != null){
                it.removeSwitchableFromParent()
                addSwitchable(it)
            }
        }
    }

    private val classEndObserver : Observer<Unit> by lazy {
        Observer<Unit> {
            showClassEnd()
        }
    }

    private val autoSwitch2FullScreen:Observer<Boolean> by lazy {
        Observer<Boolean> {
            // A main item, if set, goes full screen; otherwise the placeholder does.
            if (it) {
                (routerViewModel.getMainVideoItem() ?: placeholderItem).switchToFullScreen(true)
            }
        }
    }


    /**
     * The first three subscriptions are bound to this fragment's lifecycle, while the last four
     * use observeForever and are removed only in onDestroyView.
     */
    private fun initSuccess(){
        routerViewModel.actionPresenterIn.observe(this, Observer { s ->
            if (routerViewModel.isClassStarted().value ==true) {
                if (isPresenter() && !hasInitLocal) {
                    hasInitLocal = true
                    attachLocalAVideo()
                }
            }
            if (isPresenter()) {
                showLocalStatus()
            } else {
                showRemoteStatus(s.isNullOrEmpty())
            }
        })
        // Any non-null value shows the camera-closed state instead of the left state.
        routerViewModel.showPresenterIn.observe(this, Observer {
            if (it != null){
                showRemoteStatus(false)
            }
        })

        routerViewModel.isClassStarted().observe(this, Observer {
            if (it != null){
                if (it == true && isPresenter()) {
                    if(hasInitLocal == false){
                        hasInitLocal = true
                        attachLocalAVideo()
                    }
                }
            }
        })
        routerViewModel.classEnd.observeForever(classEndObserver)

        routerViewModel.switch2MainVideo.observeForever(switch2MainVideoObserver)
        routerViewModel.removeMainVideo.observeForever(removeMainVideoObserver)


        routerViewModel.actionAutoMainVideo2FullScreen.observeForever(autoSwitch2FullScreen)
    }

    private fun isPresenter() = routerViewModel.liveRoom.getSpeakQueueVM().isPresenterUser(routerViewModel.liveRoom.getCurrentUser())

    private fun resetViews(){
        // A null main item or the placeholder leaves everything in place; any other main item is
        // removed and, if it observes lifecycle, is unregistered so it gets no further fragment
        // lifecycle events.
        if (!(routerViewModel.getMainVideoItem()?.isPlaceholderItem() ?: false)) {
            routerViewModel.getMainVideoItem()?.also {
                removeSwitchable(it)
                if (it is LifecycleObserver) {
                    lifecycle.removeObserver(it)
                }
            }
        }
    }

    /**
     * 课程结束
     */
    private fun showClassEnd(){
        // The class-end signal resets the view only when the room reports that the class is not
        // started.
        if (!routerViewModel.liveRoom.isClassStarted){
            showRemoteStatus(false)
            resetViews()
            hasInitLocal = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showLocalStatus(){
        placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_camera_mute)
        placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.pad_camera_closed)
        // An empty custom label falls back to the default teacher hint; otherwise it is wrapped in
        // parentheses, so a label "TA" makes the name text read as the user's name followed by
        // "(TA)".
        val customizeTeacherLabel = if (TextUtils.isEmpty(liveRoom.getCustomizeTeacherLabel())) getString(R.string.live_teacher_hint) else "(" + liveRoom.getCustomizeTeacherLabel() + ")"
        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text = liveRoom.getCurrentUser().getName() + customizeTeacherLabel
        placeholderItem.view.visibility = View.VISIBLE
    }


    /**
     * forceLeave only changes the icon and the text; clearing the name and resetting views still
     * depend on isLeave.
     */
    private fun showRemoteStatus(isLeave:Boolean,forceLeave: Boolean? = false){
        if (isLeave || forceLeave == true){
            placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_leave)
            placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.base_live_leave_room_teacher)
        }else{
            placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_camera_mute)
            placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.pad_camera_closed)
        }
        // A Teacher presenter gets the teacher label, an Assistant gets the assistant label
        // (falling back to the teacher hint), and any other type gets no suffix; with no presenter
        // the result is empty.
        val customizeTeacherLabel = liveRoom.getPresenterUser()?.let {presenter ->
            val customize = if(presenter.type == LPConstants.LPUserType.Teacher){
                if (TextUtils.isEmpty(liveRoom.getCustomizeTeacherLabel())) context?.getString(R.string.live_teacher_hint) else "(" + liveRoom.getCustomizeTeacherLabel() + ")"
            }else ""
            val customText = if(presenter.type == LPConstants.LPUserType.Assistant){
                if (TextUtils.isEmpty(liveRoom.getCustomizeAssistantLabel())) context?.getString(R.string.live_teacher_hint) else "(" + liveRoom.getCustomizeAssistantLabel() + ")"
            }else customize
            "${presenter.name}$customText"
        }?: ""

        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text = if (liveRoom.getPresenterUser() == null) ""  else customizeTeacherLabel
        placeholderItem.view.visibility = View.VISIBLE
        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).visibility = View.VISIBLE
        // When the presenter has left, the name that was just set is cleared and the main video
        // item is removed.
        if (isLeave){
            placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text = ""
            resetViews()
        }
    }

    override fun getLayoutId() = R.layout.bjy_base_fragment_pad_main_video

    override fun observeActions() {
        // Until class state is known, the placeholder shows the teacher-left text, and the
        // remaining subscriptions start only after navigation to the main view is confirmed.
        placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.base_live_leave_room_teacher)
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
    }

    /**
     * 添加视频view：占位视图加入占位容器，主视频或PPT加入视频容器
     */
    open fun addSwitchable(switchable: Switchable) {
        // The placeholder goes to its own container; MainItem and PPT types replace the contents
        // of videoContainer; other types are ignored.
        when {
            switchable.isPlaceholderItem() -> {
                placeholderContainer.addView(switchable.view)
                if(videoContainer.childCount == 0){
                    routerViewModel.setMainVideoItem(switchable)
                }
            }
            switchable.getSwitchableType() == SwitchableType.MainItem || switchable.getSwitchableType() == SwitchableType.PPT -> {
                var pptChain = false
                // The container is checked for a PPTView before it is cleared, so the PPT layer
                // can be restored beneath the incoming view.
                for (i in 0 until  videoContainer.childCount) {
                    if (videoContainer.getChildAt(i) is PPTView) {
                        pptChain = true
                        break
                    }
                }
                videoContainer.removeAllViews()

                if(pptChain){
                    // The PPT view is added before the new view, so the new view is drawn on top
                    // of it.
                    videoContainer.addView(routerViewModel.pptViewData.value as? View)
                }
                // The index -1 appends the view, and the two -1 sizes are MATCH_PARENT for width
                // and height.
                videoContainer.addView(switchable.view,-1,-1)
                if (switchable.getSwitchableType() == SwitchableType.MainItem){
                    routerViewModel.setMainVideoItem(switchable)
                }
               return
            }
        }
    }

    /**
     * This implementation does nothing; removal happens only where a subclass overrides it.
     */
    open fun removeSwitchable(switchable: Switchable) {


    }

    fun showPresenterLeave(){
        // An empty presenter id in the speak queue forces the left state; otherwise the class-end
        // path runs, which resets only if the class is not started.
        if(TextUtils.isEmpty(routerViewModel.liveRoom.speakQueueVM.presenter)){
            showRemoteStatus(true,true)
        }else{
            showClassEnd()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The forever observers are removed here because the view model would otherwise keep
        // calling into this fragment after its view is gone.
        placeholderItem.onRemove()
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        routerViewModel.classEnd.removeObserver(classEndObserver)
        routerViewModel.removeMainVideo.removeObserver(removeMainVideoObserver)
        routerViewModel.switch2MainVideo.removeObserver(switch2MainVideoObserver)

        routerViewModel.actionAutoMainVideo2FullScreen.removeObserver(autoSwitch2FullScreen)
    }
}
