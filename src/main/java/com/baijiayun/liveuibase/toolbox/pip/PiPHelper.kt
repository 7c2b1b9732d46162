/*
 * Moves a video view out of the activity's layout into a system overlay floating window when the
 * activity stops, and puts it back when the user returns. onStop stores the view (or builds a
 * default LPVideoView), then either asks for overlay permission or calls min, which records the
 * view's parent, index and layout params as view tags, reparents it into the window and shows it.
 * onResume and the window's buttons dismiss the window and call max, which restores the view from
 * those tags. The isInPiP flag in routerViewModel gates both moves, and a one-second timer hides
 * the buttons after six idle ticks in PiP.
 */
package com.baijiayun.liveuibase.toolbox.pip

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseLayoutPipBinding
import com.baijiayun.liveuibase.utils.BaseUIUtils
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.getDp
import com.baijiayun.liveuibase.utils.getScreenHeight
import com.baijiayun.liveuibase.utils.getScreenWidth
import com.baijiayun.liveuibase.utils.removeViewFromParent
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.FloatingView
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The host activity forwards onStop, onResume, onActivityResult and onDestroy to this helper;
 * onDestroy must be called to stop the timer.
 */
@SuppressLint("ClickableViewAccessibility")
class PiPHelper(private val activity: AppCompatActivity, private val routerViewModel: RouterViewModel) {
    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the overlay settings screen.
         */
        const val OVERLAY_PERMISSION_REQ_CODE = 66
        const val TAG = "PiPHelper"
        /**
         * Compared with noTouchTime, which grows by one per timer tick.
         */
        const val AUTO_HIDE_TIME = 6L // 6秒后自动隐藏
    }

    /**
     * Set by onStop(view), or created once by onStop() and then reused on later stops.
     */
    private var videoView: View? = null
    private var dialog: AlertDialog? = null
    private val am: ActivityManager by lazy {
        activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
    /**
     * The negative button, and a device with no overlay settings screen, both write false under
     * the key "pip".
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID("pip")
    }

    private var floatingView: FloatingView
    private var binding: BjyBaseLayoutPipBinding
    private var disposeOfAutoHide: Disposable

    /**
     * True while the overlay settings screen is open, so openOverlayDialog does not pop up again
     * until onActivityResult clears it.
     */
    private var isOpenSetting = false
    private var isClearScreen = false
    /**
     * Idle seconds counted only while in PiP; reset by any touch on the window and by min.
     */
    private var noTouchTime = 0

    init {
        val view = View.inflate(activity, R.layout.bjy_base_layout_pip, null)
        floatingView = FloatingView(activity.applicationContext, view)
        val build = DrawableBuilder()
                .solidColor(ContextCompat.getColor(activity, R.color.base_half_black))
                .cornerRadius(DisplayUtils.dip2px(activity, 10f))
                .build()
        floatingView.background = build
        BaseUIUtils.setRoundCorner(floatingView, getDp(10f))

        binding = BjyBaseLayoutPipBinding.bind(view)
        binding.closeIv.setOnClickListener {
            // Playback of "-1" is closed unless background audio is on; then the view is restored
            // like the back button does.
            if (!LiveSDK.isAudioBackOpen) routerViewModel.liveRoom.player.playAVClose("-1")
            onResume()
        }

        binding.backIv.setOnClickListener {
            // Brings the task forward, then also moves the matching app task to front, stopping at
            // the first task whose id equals activity.taskId.
            am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            for (task in am.appTasks) {
                if (task.taskInfo.id == activity.taskId) {
                    task.moveToFront()
                    break
                }
            }
            onResume()
        }

        // The filter drops ticks outside PiP. Example: six ticks with no touch bring noTouchTime
        // to 6, which meets AUTO_HIDE_TIME and hides the buttons; the isClearScreen check stops
        // further calls.
        disposeOfAutoHide = Observable.interval(1, TimeUnit.SECONDS)
                .filter { routerViewModel.isInPiP().value == true }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    noTouchTime++
                    if (!isClearScreen && noTouchTime >= AUTO_HIDE_TIME) clearScreen(true)
                }

        // Any touch shows the buttons again and restarts the idle count; returning false leaves
        // the event unconsumed.
        binding.root.setOnTouchListener { _, _ ->
            clearScreen(false)
            noTouchTime = 0
            false
        }
    }

    fun onStop(view: View) {
        videoView = view
        requestDrawOverLays()
    }

    fun onStop() {
        if (videoView == null) {
            videoView = createDefaultView()
        }
        requestDrawOverLays()
    }

    /**
     * Only the two buttons change; the video stays visible.
     */
    private fun clearScreen(isClearScreen: Boolean) {
        this.isClearScreen = isClearScreen
        val visibility = if (isClearScreen) View.GONE
        else View.VISIBLE
        binding.closeIv.visibility = visibility
        binding.backIv.visibility = visibility
    }

    private fun createDefaultView(): View {
        val videoView = LPVideoView(activity)
        videoView.setAspectRatio(LPConstants.LPAspectRatio.Fit)
        BaseUIUtils.setRoundCorner(videoView, getDp(10f))
        return videoView
    }

    /**
     * Works only while in PiP; if min found no parent, no tags exist and the view is just removed,
     * not re-added.
     */
    private fun max(view: View?) {
        if (routerViewModel.isInPiP().value == true && view != null) {
            routerViewModel.isInPiP().value = false
            removeViewFromParent(view)
            val index = view.getTag(R.id.pip_index_of_parent)
            val parent = view.getTag(R.id.pip_parent)
            val layoutParams = view.getTag(R.id.pip_child_params)
            if (parent != null && parent is ViewGroup && index is Int && layoutParams is ViewGroup.LayoutParams) {
                parent.addView(view, index, layoutParams)
            }
        }
    }

    private fun min(view: View?) {
        // The isInPiP guard stops a second onStop from reparenting the view again.
        if (routerViewModel.isInPiP().value != true && view != null) {
            routerViewModel.isInPiP().value = true
            val viewParent = view.parent
            val parent = if (viewParent is View) viewParent as ViewGroup else null
            // 记录原父布局中的位置和参数，恢复时放回原处
            parent?.let {
                val index = it.indexOfChild(view)
                // An index of -1 means the view is not a child, so no tags are written and nothing
                // is removed.
                if (index != -1) {
                    view.setTag(R.id.pip_index_of_parent, index)
                    view.setTag(R.id.pip_parent, it)
                    view.setTag(R.id.pip_child_params, view.layoutParams)
                    it.removeView(view)
                }
            }
            // Clears the container so it holds only this view, filling it.
            binding.videoContainer.removeAllViews()
            binding.videoContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Only the default or another LPVideoView gets playback of "-1" restarted into it.
            if (videoView is LPVideoView) {
                routerViewModel.liveRoom.player.playAVClose("-1")
                routerViewModel.liveRoom.player.playVideo("-1", videoView as LPVideoView)
            }
            clearScreen(false)
            noTouchTime = 0
            showFloatingView()
        }
    }


    @SuppressLint("QueryPermissionsNeeded")
    private fun openOverlayDialog() {
        if (isOpenSetting) return
        // The dialog is built once and reused on later calls.
        if (dialog == null) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.bjy_base_floating_window_tip))
            builder.setNegativeButton(activity.getString(R.string.bjy_base_open_later)) { d: DialogInterface, _: Int ->
                d.dismiss()
                mmkv.encode("pip", false)
                isOpenSetting = false
            }
            builder.setPositiveButton(activity.getString(R.string.bjy_base_open_now)) { d: DialogInterface, _: Int ->
                if (!Settings.canDrawOverlays(activity)) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${activity.packageName}"))
                    d.dismiss()
                    // With no settings screen to open, the refusal is recorded instead.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        isOpenSetting = true
                        activity.startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
                    } else {
                        isOpenSetting = false
                        mmkv.encode("pip", false)
                    }
                }
            }
            dialog = builder.create()
        }
        dialog?.let {
            it.show()
        }
    }

    /**
     * With permission missing, only the dialog appears; a grant seen later in onActivityResult
     * does not show the window until the next onStop.
     */
    private fun requestDrawOverLays() {
        if (!Settings.canDrawOverlays(activity)) {
            openOverlayDialog()
        } else {
            min(videoView)
        }
    }

    private fun showFloatingView() {
        if (!floatingView.isShown) {
            // Size 224x126 dp at y 0; x is the shorter screen side minus 204 dp, e.g. 1080 minus a
            // 612 dp value gives 468.
            floatingView.show(getDp(224f).toInt(), getDp(126f).toInt(), Math.min(getScreenWidth(activity), getScreenHeight(activity)) - getDp(204f).toInt(), 0)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only clears the settings flag and warns if permission is still denied.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            isOpenSetting = false
            if (!Settings.canDrawOverlays(activity)) {
                Toast.makeText(activity, activity.getString(R.string.bjy_base_floating_window_permission_toast), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onDestroy() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        dialog?.dismiss()
        disposeOfAutoHide.dispose()
    }

    /**
     * When not in PiP, max does nothing beyond the dismiss.
     */
    fun onResume() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        max(videoView)
    }

}
