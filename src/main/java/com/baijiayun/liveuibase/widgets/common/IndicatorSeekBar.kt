/*
 * Draws a seek bar with its current progress number painted above the thumb. When enabled,
 * onMeasure adds the text height to the clamped track size. onDraw then draws the track, the thumb
 * and the text in that order. The order matters because drawText centres the number on the thumb
 * bounds that drawThumb has just set. Measuring and drawing both refresh progressText and textRect
 * from the current progress. When disabled, the stock SeekBar measuring and drawing are used.
 */
package com.baijiayun.liveuibase.widgets.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.R

class IndicatorSeekBar : AppCompatSeekBar {

    private var minWidthF: Float = 0f
    private var maxWidthF: Float = 0f
    private var minHeightF: Float = 0f
    private var maxHeightF: Float = 0f

    /**
     * These bounds are in px. drawText and setTextSize overwrite maxTextSizePx with four sevenths
     * of the thumb width.
     */
    private var minTextSizePx = 30.0f
    private var maxTextSizePx = 100.0f

    private var progressText = "0"
    private val textRect = Rect()

    private var textSizePx = 30.0f

    /**
     * The paint is built on first use, with whatever textSizePx holds at that moment.
     */
    private val paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context,
                    com.baijiayun.liveuibase.R.color.bjy_live_product_blue)
            textSize = textSizePx
            isFakeBoldText = true
            isAntiAlias = true
        }
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar)
        minWidthF = typedArray.getDimensionPixelSize(R.styleable.IndicatorSeekBar_android_minWidth, 24) * 1.0f
        maxWidthF = typedArray.getDimensionPixelSize(R.styleable.IndicatorSeekBar_android_maxWidth, 48) * 1.0f
        minHeightF = typedArray.getDimensionPixelSize(R.styleable.IndicatorSeekBar_android_minHeight, 24) * 1.0f
        maxHeightF = typedArray.getDimensionPixelSize(R.styleable.IndicatorSeekBar_android_maxHeight, 48) * 1.0f
        // Clamps the attribute size into 30 to 100 px, so 120 becomes 100 and 10 becomes 30.
        textSizePx = minTextSizePx.coerceAtLeast(typedArray.getDimension(R.styleable.IndicatorSeekBar_progress_text_size, 30.0f).coerceAtMost(maxTextSizePx))
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        if (isEnabled) {
            progressText = progress.toString()
            // textRect's height sets the band above the track that the track, thumb and text
            // offsets all use.
            paint.getTextBounds(progressText, 0, progressText.length, textRect)
            drawTrack(canvas)
            drawThumb(canvas)
            drawText(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isEnabled) {
            val progressDrawable = progressDrawable ?: indeterminateDrawable
            val thumbHeight = thumb?.intrinsicHeight ?: 0
            var dw = 0
            var dh = 0
            if (null != progressDrawable) {
                // The width is clamped to the width limits and the height to the height limits.
                dw = minWidthF.coerceAtLeast(maxWidthF.coerceAtMost(progressDrawable.intrinsicWidth * 1.0f)).toInt()
                // The height is never less than the thumb height. For example, a track clamped to
                // 48 with a 60 px thumb gives 60.
                dh = thumbHeight.coerceAtLeast(minHeightF.coerceAtLeast(maxHeightF.coerceAtMost(progressDrawable.intrinsicHeight * 1.0f)).toInt())
            }
            dw += paddingLeft + paddingRight
            dh += paddingTop + paddingBottom

            progressText = progress.toString()
            paint.getTextBounds(progressText, 0, progressText.length, textRect)
            // The number sits above the track, so its height is added to the measured height.
            dh += textRect.height()
            setMeasuredDimension(View.resolveSizeAndState(dw, widthMeasureSpec, 0), View.resolveSizeAndState(dh, heightMeasureSpec, 0))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun drawTrack(canvas: Canvas?) {
        canvas?.run {
            save()
            val progressDrawable = progressDrawable ?: indeterminateDrawable
            val thumb = thumb
            val scaledWidth = paddingLeft + paddingRight
            val measuredHeight = paddingTop + paddingBottom
            // The track is as tall as maxHeightF, but no taller than the room left after the
            // padding and the text band.
            var vHeight = maxHeightF.toInt().coerceAtMost(height - measuredHeight - textRect.height())
            val thumbHeight = thumb.intrinsicHeight
            val thumbWidth = thumb.intrinsicWidth
            // A thumb taller than the track pushes the track down by half the difference, so both
            // are centred on one line below the text band.
            val offsetV = if (thumbHeight > vHeight) (thumbHeight - vHeight) / 2 + textRect.height() else textRect.height()
            val offsetH = thumbWidth / 2 + paddingLeft
            // The track runs from half a thumb past the left padding to half a thumb before the
            // right padding. This lets the thumb centre reach both ends.
            progressDrawable!!.setBounds(offsetH, offsetV, width - scaledWidth - thumbWidth + offsetH, vHeight + offsetV)
            progressDrawable.draw(this)
            restore()
        }
    }

    private fun drawThumb(canvas: Canvas?) {
        canvas?.run {
            save()
            val thumb = thumb
            val measuredHeight = paddingTop + paddingBottom
            val vHeight = maxHeightF.toInt().coerceAtMost(height - measuredHeight - textRect.height())
            val thumbHeight = thumb.intrinsicHeight
            // A taller thumb sits directly under the text band, and a shorter one is centred
            // within the track height.
            val offsetV = if (thumbHeight > vHeight) textRect.height() else (vHeight - thumbHeight) / 2 + textRect.height()
            // scale runs from 0 at no progress to 1 at max.
            val scale = progress * 1.0f / max
            // For example, with no padding, width 200, thumb width 20 and progress 50 of 100 give
            // 100 + paddingLeft - 10 = 90 + paddingLeft. Progress 0 gives paddingLeft.
            val offsetH = (this.width - paddingLeft - paddingRight) * scale + paddingLeft - thumb.intrinsicWidth * scale
            thumb.setBounds(offsetH.toInt(), offsetV, (offsetH + thumb.intrinsicWidth).toInt(), thumbHeight + offsetV)
            thumb.draw(this)
            restore()
        }
    }

    private fun drawText(canvas: Canvas?) {
        canvas?.run {
            save()
            val thumb = thumb
            val offsetPos = thumb.bounds.centerX()
            val halfTextW = textRect.width() / 2
            textRect.left = offsetPos - halfTextW
            textRect.right = offsetPos + halfTextW
            // The text size is capped at four sevenths of the thumb width, so a 70 px thumb gives
            // 40 px. Any thumb narrower than 52.5 px leaves the 30 px floor in force.
            maxTextSizePx = thumb.bounds.width() / 7f * 4
            paint.textSize = minTextSizePx.coerceAtLeast(paint.textSize.coerceAtMost(maxTextSizePx))
            // The baseline is at the text height, so the number stays inside the band above the
            // track. Its centre lines up with the thumb centre.
            drawText(progressText, textRect.left * 1.0f, textRect.height() * 1.0f, paint)
            restore()
        }
    }

    fun setTextSize(spSize: Float) {
        // This reads the thumb bounds from the last drawThumb. It converts the sp value to px and
        // clamps it the same way drawText does.
        maxTextSizePx = thumb.bounds.width() / 7f * 4
        textSizePx = minTextSizePx.coerceAtLeast((DisplayUtils.sp2px(context, spSize) * 1.0f).coerceAtMost(maxTextSizePx))
        paint.textSize = textSizePx
        // Relayout is needed because the text height feeds the measured height.
        requestLayout()
    }

    /**
     * The value is only stored here. It takes effect at the next measure or draw, since no
     * relayout is requested.
     */
    fun setMaxHeightF(maxHeightF: Float) {
        this.maxHeightF = maxHeightF
    }

    fun setMinHeightF(minHeightF: Float) {
        this.minHeightF = minHeightF
    }
}
