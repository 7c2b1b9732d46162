/*
 * Draws a span of text over a rounded-rectangle background. getSize measures the text plus one
 * radius of padding on each side and stores that width in mSize, and draw uses it for the
 * rectangle's width, so draw relies on getSize having run first.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RadiusBackgroundSpan : ReplacementSpan {

    private var mSize: Int = 0
    private var mColor: Int = 0
    private var mTextColor: Int = 0
    private var mRadius: Int = 0

    constructor(color: Int, radius: Int) {
        mColor = color
        mRadius = radius
    }

    constructor(color: Int, textColor: Int, radius: Int) {
        mColor = color
        mTextColor = textColor
        mRadius = radius
    }

    override fun getSize(paint: Paint, text: CharSequence,
                         start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        mSize = (paint.measureText(text, start, end) + mRadius * 2).toInt()
        return mSize
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val color = paint.color
        paint.color = mColor
        paint.isAntiAlias = true
        // The box reaches 6 px past the font's ascent and descent, and the text starts one radius
        // in from x.
        canvas.drawRoundRect(RectF(x, y + paint.ascent() - 6, x + mSize, y + 6 + paint.descent()), mRadius.toFloat(), mRadius.toFloat(), paint)
        // A text color of 0, which the two-argument constructor leaves in place, keeps the paint's
        // own color.
        if (mTextColor == 0) {
            paint.color = color
        } else {
            paint.color = mTextColor
        }
        canvas.drawText(text, start, end, x + mRadius, y.toFloat(), paint)
    }
}
