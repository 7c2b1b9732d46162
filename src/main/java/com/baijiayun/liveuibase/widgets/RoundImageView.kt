/*
 * Draws a filled circle in the theme's product color behind the image. The circle is centered
 * horizontally, with a diameter equal to the view's height. The paint is created in init. onDraw
 * sizes the circle to the current bounds on every pass. setCircleBackgroundColor swaps the paint
 * color, which applies from the next draw.
 */
package com.baijiayun.liveuibase.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ThemeDataUtil

class RoundImageView : AppCompatImageView {
    private lateinit var oval: RectF
    private lateinit var mPaint: Paint
    /**
     * A ratio of 1 sweeps the full 360 degrees, so the arc closes into a whole circle.
     */
    private val ratio = 1f

    private var width = 0f
    private var height = 0f


    constructor(context: Context) : this(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, set: AttributeSet?) {
        mPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 4f
            color = ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color)
        }
        oval = RectF()
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val x: Float = getWidth().toFloat()
        val y: Float = getHeight().toFloat()
        val radius = y / 2f
        val centerX = x / 2f
        // For a 100x60 view, the radius is 30 and the oval is (20, 0, 80, 60), a circle touching
        // the top and bottom edges.
        oval.set(centerX - radius, y / 2f - radius, centerX + radius, y / 2f + radius)
        canvas.drawArc(oval, -90f, ratio * 360f, false, mPaint)
        // Runs after the circle is drawn, so the image is painted on top of it.
        super.onDraw(canvas)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = measuredWidth.toFloat()
        height = measuredWidth.toFloat()
    }

    fun setCircleBackgroundColor(@ColorInt color: Int) {
        // Does not call invalidate, so the new color appears only when the view is next drawn.
        mPaint.color = color
    }

}
