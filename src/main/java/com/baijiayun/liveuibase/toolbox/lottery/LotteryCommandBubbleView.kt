/*
 * Shows a styled bubble holding a command text, with a separate countdown area that can be shown
 * or hidden. A click on the bubble passes the bubble's current text to the registered callback.
 * Inflation, binding and background styling happen once, from the constructor. After that, the
 * setters only change the text and visibility of the bound views.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseLotteryCommandBubbleContainerBinding
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

class LotteryCommandBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {
    /**
     * Assigned in init, which runs from the constructor, so every setter can use it.
     */
    private lateinit var binding: BjyBaseLotteryCommandBubbleContainerBinding
    /**
     * While this is null, clicks on the bubble do nothing.
     */
    private var bubbleClickListener: ((String) -> Unit)? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.bjy_base_lottery_command_bubble_container, this)
        // inflate has already attached the layout to this FrameLayout, so the binding is attached
        // to the existing root_container rather than inflating again.
        binding = BjyBaseLotteryCommandBubbleContainerBinding.bind(findViewById(R.id.root_container))
        binding.commandBubbleContainer.setOnClickListener {
            // The text is read at click time, so the callback sees whatever setCommandText set
            // last.
            bubbleClickListener?.invoke(binding.commandTv.text.toString())
        }
        // Fills the bubble with the theme's brand container colour, rounds it to the common
        // background radius and adds a 1-pixel stroke.
        binding.commandBubbleContainer.background = DrawableBuilder()
            .solidColor(
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                    context,
                    R.attr.base_theme_brand_container_color
                )
            )
            .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeWidth(1)
            .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
            .build()
    }

    fun setCommandText(text: String) {
        binding.commandTv.text = text
    }

    fun setCountdownText(text: String) {
        binding.commandCountdownTv.text = text
    }

    fun setCountdownContainerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden countdown takes no space in the layout.
        binding.commandCountdownContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBubbleContainerVisible(visible: Boolean) {
        binding.commandBubbleContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBubbleClickListener(listener: ((String) -> Unit)?) {
        bubbleClickListener = listener
    }
}
