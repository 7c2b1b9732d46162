/*
 * Shape popup for drawing that forwards every shape, color and width chosen in the base graph menu
 * to the matching RouterViewModel fields, and publishes the default shape when it is created.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context

import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

class DrawGraphPopupWindow(context: Context, private val routerViewModel: RouterViewModel) : BaseGraphMenuWindow(context) {

    private var defaultDrawable: OnShapeChangeModel? = null

    // Set by initDefaultDrawable, which the base constructor calls before this class's initializers run.
    private lateinit var initialDrawable: Array<OnShapeChangeModel?>

    init {
        // The `= null` initializer on defaultDrawable runs after the base constructor, so it wipes
        // out whatever initDefaultDrawable stored there. initialDrawable has no initializer, keeps
        // that value and is copied back here.
        if (::initialDrawable.isInitialized) {
            defaultDrawable = initialDrawable[0]
        }
        // Publishes the starting shape at once; it stays null when initDefaultDrawable was never
        // called.
        onChangeShape(defaultDrawable)
        if (DisplayUtils.isPad(context)) {
            directionMode = 1
        }
    }

    override fun initDefaultDrawable(defaultDrawable: OnShapeChangeModel?) {
        this.defaultDrawable = defaultDrawable
        initialDrawable = arrayOf(defaultDrawable)
    }

    override fun onChangeColor(data: ColorSelectData?) {
        routerViewModel.drawColorChange.value = data
    }

    override fun onChangeShape(model: OnShapeChangeModel?) {
        routerViewModel.drawGraphChange.value = model
    }

    override fun onChangeWidth(widthSelectData: WidthSelectData) {
        routerViewModel.drawWidthChange.value = widthSelectData
    }

}
