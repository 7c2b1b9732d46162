/*
 * Pen-width popup that passes color and width choices from the base settings window to
 * RouterViewModel, with showMarker handed to the base class unchanged.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context

import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseDrawWidthSettingWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

class DrawWidthPopupWindow(showMarker: Boolean, context: Context, private val routerViewModel: RouterViewModel) : BaseDrawWidthSettingWindow(showMarker, context) {

    init {
        // On tablets directionMode is set to 1; other devices keep the base class's value.
        if (DisplayUtils.isPad(context)) {
            directionMode = 1
        }
    }

    override fun onChangeColor(colorSelectData: ColorSelectData) {
        routerViewModel.drawColorChange.value = colorSelectData
    }

    override fun onChangeWidth(widthSelectData: WidthSelectData) {
        routerViewModel.drawWidthChange.value = widthSelectData
    }

}
