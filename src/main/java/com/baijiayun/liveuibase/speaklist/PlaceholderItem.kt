/*
 * Stands in for a speaker slot as a switchable main-video item with no real user, media or stream.
 * Its identity is empty, every audio, video and streaming query answers false, and the refresh,
 * stop and award calls do nothing. showOptionDialog builds a menu from full-screen state and from
 * whether PPT and main video may swap. The max-screen entry either swaps locally or, for a teacher
 * or assistant in a started class with PPT-video sync on, first asks whether to swap for everyone.
 * onRemove dismisses whichever of its two dialogs is showing.
 */
package com.baijiayun.liveuibase.speaklist

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes

import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

open class PlaceholderItem(rootView: ViewGroup, routerViewModel: RouterViewModel) : BaseSwitchItem(routerViewModel), Playable {

    /**
     * Cast with as, so a rootView whose context is not an Activity throws on first use, and the
     * first use is the inflate in init.
     */
    val context: Activity by lazy { rootView.context as Activity }
    lateinit var container: ViewGroup
    private var switchDialog: Dialog? = null
    private var optionsDialog: Dialog? = null
    /**
     * Read lazily from routerViewModel on first use, which is the sync check in
     * switchPPTVideoSync.
     */
    val liveRoom: LiveRoom by lazy { routerViewModel.liveRoom }

    init {
        // Inflated with attachToRoot false, so rootView only supplies layout params; whoever shows
        // the item must add container, which getView returns.
        container = LayoutInflater.from(context).inflate(R.layout.bjy_base_layout_item_video, rootView, false) as ViewGroup
        registerClickEvent(container)
        status = SwitchableStatus.MainVideo
    }

    /**
     * A new empty model is built on every call, so callers never get shared user state from a
     * placeholder.
     */
    override fun getUser(): LPUserModel {
        return LPUserModel()
    }

    override fun getIdentity(): String {
        return ""
    }

    override fun getView(): ViewGroup {
        return container
    }

    override fun hasAudio(): Boolean {
        return false
    }

    override fun hasVideo(): Boolean {
        return false
    }

    override fun isStreaming(): Boolean {
        return false
    }

    override fun isAudioStreaming(): Boolean {
        return false
    }

    override fun isVideoStreaming(): Boolean {
        return false
    }

    override fun stopStreaming() {

    }

    override fun getItemType(): SpeakItemType {
        return SpeakItemType.Presenter
    }

    override fun notifyAwardChange(count: Int) {

    }

    override fun getSwitchableType(): SwitchableType {
        return SwitchableType.MainItem
    }

    private fun getString(@StringRes id: Int): String {
        return context.getString(id)
    }

    override fun isPlaceholderItem(): Boolean {
        return true
    }

    override fun enableClearScreen(): Boolean {
        return true
    }

    override fun refreshPlayable() {

    }

    override fun refreshPlayable(isVideoOn: Boolean, isAudioOn: Boolean) {

    }

    fun onRemove() {
        if (optionsDialog != null && optionsDialog?.isShowing == true) {
            optionsDialog?.dismiss()
        }
        if (switchDialog != null && switchDialog?.isShowing == true) {
            switchDialog?.dismiss()
        }
    }

    /**
     * Example: with full switching supported and the item not in full screen, the list gets the
     * full-screen entry unless switchableType is SpeakItem. It also gets the max-screen entry if
     * this is not an EE room and PPT and video may swap.
     */
    override fun showOptionDialog() {
        val items = mutableListOf<String>()
        if (supportSwitchFull()) {
            if (isInFullScreen()) {
                items.add(getString(R.string.live_full_screen_exit))
            } else {
                if (switchableType != SwitchableType.SpeakItem) {
                    items.add(getString(R.string.live_full_screen))
                }
            }
        }
        //ee不能最大化
        if (!routerListener.isLiveEE() && !isInFullScreen()) {
            if (canSwitchPPTAndMainVideo()) {
                items.add(getString(R.string.live_max_screen))
            }
        }

        // No dialog appears when the activity is finishing or no entry qualified.
        if (context.isFinishing || items.isEmpty()) {
            return
        }
        optionsDialog = ThemeMaterialDialogBuilder(context)
                .items(items)
                .itemsCallback { dialog, _, _, text ->
                    when {
                        // The dialog can outlive the activity, so the callback checks again;
                        // returning here also skips dismiss.
                        context.isFinishing || context.isDestroyed -> {
                            return@itemsCallback
                        }
                        // Entries are matched by their shown text against the same string
                        // resources, so the three labels must stay distinct.
                        getString(R.string.live_max_screen) == text.toString() -> {
                            switchPPTVideoSync()
                        }
                        getString(R.string.live_full_screen) == text.toString() -> {
                            switchToFullScreen(true)
                        }
                        getString(R.string.live_full_screen_exit) == text.toString() -> {
                            switchToFullScreen(false)
                        }
                        else -> {
                        }
                    }
                    dialog.dismiss()
                }
                .show()
    }

    override fun switchPPTVideoSync() {
        // Only a teacher or assistant, of the room or of a group, in a started class with
        // PPT-video sync on is asked; everyone else swaps locally at once.
        if (liveRoom.isSyncPPTVideo() &&
                (liveRoom.isTeacherOrAssistant() || liveRoom.isGroupTeacherOrAssistant()) &&
                liveRoom.isClassStarted()) {
            showSwitchDialog()
        } else {
            switch2MaxScreenLocal()
        }
    }

    private fun showSwitchDialog() {
        // Without a live LiveRoomBaseActivity the method just returns, so no dialog choice and no
        // swap take place.
        if (context !is LiveRoomBaseActivity || context.isFinishing || context.isDestroyed) {
            return
        }
        switchDialog = ThemeMaterialDialogBuilder(context)
                .title(getString(R.string.live_exit_hint_title))
                .content(getString(R.string.live_pad_sync_video_ppt))
                .positiveText(R.string.live_pad_switch_sync)
                .negativeText(R.string.live_pad_switch_local)
                .negativeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_negative_text_color))
                .onPositive { _, _ -> switch2MaxScreenSync() }
                .onNegative { _, _ -> switch2MaxScreenLocal() }
                .show()
    }

    private fun switch2MaxScreenLocal() {
        // Calls BaseSwitchItem's own switchPPTVideoSync, because calling the override above would
        // loop back into the sync check.
        super.switchPPTVideoSync()
    }

    private fun switch2MaxScreenSync() {
        // Asks the room to swap PPT and video for everyone, then swaps this client too.
        liveRoom.requestPPTVideoSwitch(true)
        switch2MaxScreenLocal()
    }

}
