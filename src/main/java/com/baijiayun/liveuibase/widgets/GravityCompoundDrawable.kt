/*
 * Draws a wrapped drawable shifted vertically on the canvas, and reports a square intrinsic size
 * taken from sizeLength, which must be set before the size is asked for.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import com.baijiayun.livecore.utils.DisplayUtils

class GravityCompoundDrawable(val drawable: Drawable) : Drawable() {
    var sizeLength: Int? = null
    var context: Context? = null
    override fun draw(canvas: Canvas) {
        val centerY = canvas.height / 2f
        val halfSize = intrinsicHeight.toFloat() / 2
        canvas.save()
        // Moves the origin up by half the canvas height, then back down by two thirds of half the
        // intrinsic size plus 6 dp; with canvas height 60 and sizeLength 30 that is -30 + 10 + 6
        // dp.
        canvas.translate(0f, -centerY + (halfSize - halfSize / 3) + DisplayUtils.dip2px(context, 6f))
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        return sizeLength!!
    }

    override fun getIntrinsicWidth(): Int {
        return sizeLength!!
    }
}
