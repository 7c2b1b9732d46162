/*
 * Draws a two-sided vote bar: a left and a right gradient bar split in proportion to the two vote
 * counts, with each side's formatted count written at its outer end. setPKData works out the
 * split, the gradients and the clip rectangles from the current width, then asks for a redraw.
 * onSizeChanged stores the size and calls setPKData again with the last counts. onDraw only paints
 * what those two have prepared.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.getDp

import kotlin.jvm.JvmOverloads

class PKView : View {
    /**
     * Both counts start at -1, so the first onSizeChanged call lays out an even split before any
     * real data arrives.
     */
    private var leftVoteCount = -1
    private var rightVoteCount = -1
    private var mWidth = 0
    private var mHeight = 0
    private lateinit var paint: Paint
    private lateinit var textPaint: TextPaint
    private var leftRect = RectF()
    private var rightRect = RectF()
    private var leftClipRectF = RectF()
    private var rightClipRectF = RectF()
    /**
     * Width kept at each end for the count text; each bar is at least this wide.
     */
    private val textWidth = 45f.getDp().toInt()
    private val textMargin = 8f.getDp().toInt()
    private val radiusCorner = 4f.getDp()
    private var leftCountText: String = ""
    private var rightCountText: String = ""
    private var leftShader: LinearGradient? = null
    private var rightShader: LinearGradient? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)


    init {
        init()
    }

    private fun init() {
        paint = Paint()
        paint.isAntiAlias = true
        textPaint = TextPaint()
        textPaint.color = Color.WHITE
        textPaint.textSize = 14f.getDp()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until the view has a size, and each shader stays null until setPKData
        // has run.
        if (mWidth > 0 && mHeight > 0) {
            leftShader?.let {
                paint.shader = it
                //裁剪掉内侧的圆角，只保留外侧圆角
                canvas.save()
                canvas.clipRect(leftClipRectF)
                canvas.drawRoundRect(leftRect, radiusCorner, radiusCorner, paint)
                canvas.restore()
            }
            rightShader?.let {
                paint.shader = it
                //裁剪掉内侧的圆角，只保留外侧圆角
                canvas.save()
                canvas.clipRect(rightClipRectF)
                canvas.drawRoundRect(rightRect, radiusCorner, radiusCorner, paint)
                canvas.restore()
            }
            // Top of a text box centred on the bars' vertical middle; subtracting the negative
            // fontMetrics.top then gives the baseline.
            val centerY = leftRect.centerY() - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2
            val baseY = centerY - textPaint.fontMetrics.top

            val leftTextWidth = textPaint.measureText(leftCountText)
            // Text wider than the kept width minus the margin is cut with an ellipsis, so it stays
            // inside its own bar.
            if (leftTextWidth > textWidth - textMargin) {
                val leftText = TextUtils.ellipsize(leftCountText, textPaint, (textWidth - textMargin).toFloat(), TextUtils.TruncateAt.END).toString()
                canvas.drawText(leftText, textMargin.toFloat(), baseY, textPaint)
            } else {
                canvas.drawText(leftCountText, textMargin.toFloat(), baseY, textPaint)
            }

            val rightTextWidth = textPaint.measureText(rightCountText)
            if (rightTextWidth > textWidth - textMargin) {
                val rightText = TextUtils.ellipsize(rightCountText, textPaint, (textWidth - textMargin).toFloat(), TextUtils.TruncateAt.END).toString()
                // The right text is right-aligned, ending textMargin from the view's right edge.
                canvas.drawText(rightText, mWidth - textMargin - textPaint.measureText(rightText), baseY, textPaint)
            } else {
                canvas.drawText(rightCountText, mWidth - textMargin - rightTextWidth, baseY, textPaint)
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        leftRect.apply {
            left = 0f
            top = 0f
            bottom = h.toFloat()
        }
        rightRect.apply {
            top = 0f
            bottom = leftRect.bottom
        }
        // The split is redone on each resize so the bars follow the new width.
        setPKData(leftVoteCount, rightVoteCount)
    }

    fun setPKData(leftVoteCount: Int, rightVoteCount: Int) {
        leftCountText = context.getString(R.string.bjy_base_pk_vote_count, leftVoteCount)
        rightCountText = context.getString(R.string.bjy_base_pk_vote_count, rightVoteCount)
        this.leftVoteCount = leftVoteCount
        this.rightVoteCount = rightVoteCount
        // With no positive votes, the left bar ends at mWidth / 2, an even split.
        val leftRectWidth = if (leftVoteCount <= 0 && rightVoteCount <= 0) {
            mWidth / 2 - textWidth
        } else {
            // Only the width between the two text areas is shared out. At a density where
            // textWidth is 45 px, with mWidth 300 and votes of 1 to 3, 0.25 * 210 gives 52, so the
            // left bar ends at 97. Votes of 0 to 5 give 0, which is raised to 45, so the bar ends
            // at 90.
            val leftProportion = leftVoteCount * 1.0f / (leftVoteCount + rightVoteCount)
            val leftWidth = (leftProportion * (mWidth - textWidth * 2)).toInt()
            if (leftWidth < textWidth) {
                textWidth
            } else {
                leftWidth
            }
        }

        leftRect.right = leftRectWidth + textWidth.toFloat()
        rightRect.left = leftRect.right
        rightRect.right = mWidth - 0f

        // Each gradient spans its own bar's bounds, so both are rebuilt whenever the split
        // changes.
        leftShader = LinearGradient(leftRect.left, leftRect.top, leftRect.right, leftRect.bottom, Color.parseColor("#FFAE38F6"), Color.parseColor("#FF1795FF"), Shader.TileMode.CLAMP)
        rightShader = LinearGradient(rightRect.left, rightRect.top, rightRect.right, rightRect.bottom, Color.parseColor("#FFF7CA63"), Color.parseColor("#FFEA4874"), Shader.TileMode.CLAMP)
        //left 赋值
        leftClipRectF.set(leftRect.left, leftRect.top, leftRect.right, leftRect.bottom)
        // Both clip rectangles keep the bars' true edges because they are copied before the
        // widening below.
        rightClipRectF.set(rightRect.left, rightRect.top, rightRect.right, rightRect.bottom)
        //通过设置一些角度加大left right的值,然后通过裁剪的方式展示,然后偏移回来
        leftRect.right = leftRect.right + radiusCorner
        rightRect.left = rightRect.left - radiusCorner
        invalidate()
    }
}
