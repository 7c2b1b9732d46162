/*
 * Base for preview setting dialogs shown as a side panel at the end edge, full screen height, with
 * its width in dp taken from realWindowWidth. Once the view exists, it binds the layout, hides the
 * title bar, places the subclass's setting fragment in the container and wires the close icon.
 * onStart then paints a theme-coloured background with rounded corners.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager

import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.databinding.BjyFragmentSettingPreviewDialogBinding
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

abstract class PreviewSettingDialogFragment : BaseDialogFragment() {
    private var _binding: BjyFragmentSettingPreviewDialogBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    abstract fun getSettingFragment(): BaseSettingFragment

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
    }

    override fun getLayoutId() = R.layout.bjy_fragment_setting_preview_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BjyFragmentSettingPreviewDialogBinding.bind(contentView)
        hideTitleBar()
        // getSettingFragment is called again each time the view is created, and
        // commitAllowingStateLoss lets the swap go ahead even after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(binding.settingContainer.id, getSettingFragment())
            .commitAllowingStateLoss()
        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        // Only the left corners are rounded, because the panel is anchored to the end edge.
        dialog?.window?.setBackgroundDrawable(
            DrawableBuilder().rectangle().solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    com.baijiayun.liveuibase.R.attr.base_theme_window_bg_color
                )
            )
            .topLeftRadius(4.dp)
            .bottomLeftRadius(4.dp)
            .build())
    }

    /**
     * Width in dp; subclasses widen it, and setWindowParams converts it to pixels.
     */
    open fun realWindowWidth(): Int {
        return 300
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.width = realWindowWidth().dp
        windowParams.height = MATCH_PARENT
        windowParams.gravity = Gravity.END
    }
}
