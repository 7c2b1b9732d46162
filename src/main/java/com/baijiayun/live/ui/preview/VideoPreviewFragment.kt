/*
 * Shows the local camera preview before class starts, with buttons that request class start or
 * open the beauty and camera settings dialogs. When the room's active-user list changes, the
 * camera permission is requested; once granted, the shared shouldAttachVideo flag is set and the
 * recorder draws into cameraView. An observer on that flag shows or hides cameraView. The binding
 * is usable only between onViewCreated and onDestroyView.
 */
package com.baijiayun.live.ui.preview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.databinding.BjyFragmentVideoPreviewBinding
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.utils.PermissionTipBuilderFactory
import com.baijiayun.liveuibase.utils.RxUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 视频预览页面，支持美颜
 */
class VideoPreviewFragment : BasePadFragment() {
    private var _binding: BjyFragmentVideoPreviewBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so each dialog is built on its first click and the same instance is reused on later
     * clicks.
     */
    private val settingBeautyDialogFragment: SettingBeautyDialogFragment by lazy { SettingBeautyDialogFragment.newInstance() }
    private val settingCameraDialogFragment: SettingCameraDialogFragment by lazy { SettingCameraDialogFragment.newInstance() }

    companion object {
        fun newInstance(): VideoPreviewFragment {
            val args = Bundle()
            val fragment = VideoPreviewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_fragment_video_preview
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        _binding = BjyFragmentVideoPreviewBinding.bind(view)
        // Consumes every touch on the root view so it does not reach views underneath this
        // fragment.
        view.setOnTouchListener { _, _ -> true }
        // throttleFirst lets the first click through and drops the rest for one second; for
        // example, taps at 0 ms and 400 ms send only one class-start request.
        RxUtils.clicks(binding.startClassBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe { routerViewModel.liveRoom.requestClassStart() }

        RxUtils.clicks(binding.beautyTv)
            .throttleFirst(1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { showDialogFragment(settingBeautyDialogFragment) }

        RxUtils.clicks(binding.cameraSettingTv)
            .throttleFirst(1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { showDialogFragment(settingCameraDialogFragment) }

        //活跃用户变化时开启本地预览
        routerViewModel.liveRoom.speakQueueVM.observableOfActiveUsers.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe{
                // Runs on every emission, so each change to the active users asks for the
                // permission again and restarts the preview.
                startLocalPreView()
            }
        routerViewModel.shouldAttachVideo.observe(this){
            binding.cameraView.visibility=if(it) View.VISIBLE else View.GONE
        }
        // Beauty settings appear only when webRTCType is 3 or higher; for example, 2 gives GONE
        // and 3 gives VISIBLE.
        binding.beautyTv.visibility = if (routerViewModel.liveRoom.roomInfo.webRTCType < 3) View.GONE else View.VISIBLE
    }

    //预览
    private fun startLocalPreView() {
        AppPermissions.newPermissions(activity)
            .request(
                PermissionTipBuilderFactory.createPermissionTipsView(
                    context,
                    android.Manifest.permission.CAMERA
                ),
                android.Manifest.permission.CAMERA
            )
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // The value is whether the camera permission was granted; on denial nothing
                // changes.
                if (it) {
                    // Set before the preview starts, so the observer makes cameraView visible.
                    routerViewModel.shouldAttachVideo.value = true
                    routerViewModel.liveRoom.recorder.startLocalPreview(binding.cameraView)
                }
            }

    }
}
