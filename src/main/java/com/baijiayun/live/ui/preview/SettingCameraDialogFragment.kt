/*
 * Preview dialog for camera settings whose panel width grows with the number of resolution options
 * the room offers. The option count comes from the recorder's maximum video definition, trimmed by
 * the partner config's 720p and 1080p support flags. realWindowWidth then widens the base 300 dp
 * panel by 15 dp for each option beyond two.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPConstants.LPResolutionType
import com.baijiayun.liveuibase.base.getRouterViewModel
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingCameraFragment

class SettingCameraDialogFragment : PreviewSettingDialogFragment() {

    /**
     * Returns 0 when there is no router view model or live room, which leaves the width at the
     * base value.
     */
    private fun getResolutionListSize(): Int {
        val liveRoom = getRouterViewModel()?.liveRoom ?: return 0
        val definition = liveRoom.recorder.maxVideoDefinition
        // Each definition maps to every level up to and including itself. The exceptions are _360,
        // which yields only LOW, and any unlisted value, which also yields LOW.
        var resolutionList = when (definition) {
            LPConstants.LPResolutionType.LOW -> listOf(LPResolutionType.LOW)
            LPConstants.LPResolutionType.HIGH -> listOf(LPResolutionType.LOW, LPResolutionType.HIGH)
            LPConstants.LPResolutionType._360 -> listOf(
                LPResolutionType.LOW
            )
            LPConstants.LPResolutionType._540 -> listOf(
                LPResolutionType.LOW,
                LPResolutionType.HIGH,
                LPResolutionType._540
            )
            LPConstants.LPResolutionType._720 -> listOf(
                LPResolutionType.LOW,
                LPResolutionType.HIGH,
                LPResolutionType._540,
                LPResolutionType._720
            )
            LPConstants.LPResolutionType._1080 -> listOf(
                LPResolutionType.LOW,
                LPResolutionType.HIGH,
                LPResolutionType._540,
                LPResolutionType._720,
                LPResolutionType._1080
            )
            else -> listOf(LPResolutionType.LOW)
        }

        // Without 720p support, both 720 and 1080 are removed, so the 1080p check below can only
        // narrow the list further. Example: _1080 with 720p unsupported leaves LOW, HIGH and _540,
        // a size of 3.
        if (!liveRoom.partnerConfig.support720p) {
            resolutionList = resolutionList.filter {
                it != LPResolutionType._720 && it != LPResolutionType._1080
            }
        }
        if (!liveRoom.partnerConfig.support1080p) {
            resolutionList = resolutionList.filter {
                it != LPResolutionType._1080
            }
        }
        return resolutionList.size
    }

    companion object {
        fun newInstance(): SettingCameraDialogFragment {
            val args = Bundle()
            val fragment = SettingCameraDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Widen the panel by 15 for every resolution option beyond the second
    override fun realWindowWidth(): Int {
        // Example: four options give 300 + 2 × 15 = 330 dp, while one or two options keep 300.
        val resolutionSize = getResolutionListSize()
        return if (resolutionSize > 2) {
            super.realWindowWidth() + (resolutionSize - 2) * 15
        } else super.realWindowWidth()
    }

    override fun getSettingFragment(): BaseSettingFragment {
        return SettingCameraFragment().apply { setRouterViewModel(this@SettingCameraDialogFragment.getRouterViewModel()) }
    }
}
