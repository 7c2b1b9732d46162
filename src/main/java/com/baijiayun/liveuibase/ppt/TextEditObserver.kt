/*
 * For non-null text, switches drawing to text-shape mode, checks the word-brush toolbar item and
 * shows the fragment's text editor filled with that text; null is ignored.
 */
package com.baijiayun.liveuibase.ppt

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.base.BaseUIConstant
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.ShapeChangeData

class TextEditObserver(private val viewModel: RouterViewModel, private val fragment: BasePPTFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1?.let {
            viewModel.actionNavigateToPPTDrawing.value = ShapeChangeData(
                    BaseUIConstant.SelectSrc.Text,
                    LPConstants.PPTEditMode.ShapeMode, LPConstants.ShapeType.Text
            ).apply {
                // Set inside apply, so the flag is already false when observers receive the new
                // value.
                isNeedInvalidate = false
            }
            fragment.updateToolbarItemCheck(fragment.wordBrushCheckImageView, true)

            // Clearing the group first detaches the editor view if it is already there, so it can
            // be added again.
            fragment.textEditViewGroup.removeAllViews()
            fragment.textEditViewGroup.addView(fragment.textEditFrameLayout.view)
            fragment.textEditFrameLayout.setEditText(it)
        }

    }
}
