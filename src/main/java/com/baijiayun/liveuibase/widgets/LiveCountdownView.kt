/*
 * Shows a countdown to a start time as a rounded panel with a tip line and a time line, plus a
 * side button that switches between a full and a compact layout. init builds both containers in
 * code and constrains them inside this ConstraintLayout. setStartTime stores the target and
 * renders it once, and startCountDown then renders it again every second on the main thread until
 * the target passes, when it fires the countdown-over callback. When the context is a
 * RouterListener, the view observes that lifecycle and stops the timer on destroy.
 */
package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.RouterListener
import com.baijiayun.liveuibase.utils.getDp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 功能 ：开始时间倒计时控件
 */
class LiveCountdownView : ConstraintLayout,LifecycleObserver {
    /**
     * Holds the one-second ticker; each startCountDown replaces it and stopCountDown disposes it.
     */
    private var disposableOfLiveCountDown: Disposable? = null
    private val tipTv = TextView(context)
    private val timeTv = TextView(context)
    private val arrowIv = AppCompatImageView(context)
    private val textContainer = LinearLayout(context)
    private val buttonContainer = RelativeLayout(context)
    /**
     * True while the full layout is shown; the button click reads it to choose min or max.
     */
    private var isMax = true
    /**
     * updateTime sets this when a day or more remains, and min then gives the compact text box a
     * fixed 100 dp width.
     */
    private var isShowDay = false
    private var countdownOverListener: (() -> Unit)? = null
    private var sizeChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Target start time in epoch seconds, compared with the current time in milliseconds divided
     * by 1000.
     */
    private var startTime = 0L
    private var lifecycle: Lifecycle? = null


    /**
     * Delegates down to the three-argument constructor, which already runs init, so init runs
     * again here; the removeAllViews calls in init keep the children from being added twice.
     */
    constructor(context: Context) : this(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        if (context is RouterListener) {
            lifecycle = context.getLifecycle()
            lifecycle?.addObserver(this)
        }
        //处理 text 容器相关属性
        tipTv.setTextColor(Color.WHITE)
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        tipTv.setText(context.getString(R.string.bjy_base_live_countdown_tip))
        timeTv.setTextColor(Color.WHITE)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)

        // The id is needed because the button's startToEnd constraint refers to it.
        textContainer.id = R.id.bjy_base_live_countdown_text_container
        textContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.bjy_base_live_count_down_bg
        )
        textContainer.gravity = Gravity.CENTER_HORIZONTAL
        textContainer.orientation = LinearLayout.VERTICAL
        textContainer.setPadding(12f.getDp().toInt(), 10f.getDp().toInt(), 12f.getDp().toInt(), 5f.getDp().toInt())
        textContainer.removeAllViews()
        textContainer.addView(tipTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textContainer.addView(timeTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_min)
        buttonContainer.background = AppCompatResources.getDrawable(
            context,
            R.drawable.bjy_base_live_count_down_bg
        )
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        buttonContainer.removeAllViews()
        buttonContainer.addView(arrowIv, params)
        buttonContainer.setOnClickListener{
            if (isMax){
                min()
            }else{
                max()
            }
        }



        this.removeAllViews()
        val textParams = LayoutParams(
            200f.getDp().toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textParams.startToStart = 0
        textParams.topToTop = 0
        textParams.bottomToBottom = 0
        this.addView(textContainer, textParams)

        // Height 0 with top and bottom constraints makes the button stretch to the full height of
        // this layout.
        val buttonParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0
        )
        buttonParams.topToTop = 0
        buttonParams.bottomToBottom = 0
        buttonParams.startToEnd = R.id.bjy_base_live_countdown_text_container
        buttonParams.marginStart = 4.0f.getDp().toInt()
        this.addView(buttonContainer, buttonParams)
        // startTime is still 0 here, so the time text starts as 00 : 00 : 00.
        updateTime(startTime)
    }

    /**
     * Splits a number of seconds into hours, minutes and seconds and pads each part to two digits;
     * for example, 3725 gives 01 : 02 : 05.
     */
    private fun updateTime(startTimeState: Long) {
        var remainTime = startTimeState
        var hours = 0L
        var minutes = 0L
        var seconds = 0L
        seconds = remainTime % 60
        remainTime /= 60
        minutes = remainTime % 60
        remainTime /= 60
        hours = remainTime

        // Whole days decide the format: 90061 seconds leaves 25 hours, 25 / 24 = 1, so only 1天 is
        // shown. Hours are not reduced modulo 24 because this branch returns whenever they reach
        // 24.
        remainTime /= 24
        if (remainTime > 0) {
            isShowDay = true
            timeTv.text = "${remainTime}天"
            return
        } else {
            isShowDay = false
        }

        val timeBuilder = StringBuilder()

        //小时
        if (hours < 10) {
            timeBuilder.append(0).append(hours)
        } else {
            timeBuilder.append(hours)
        }

        timeBuilder.append(" : ")

        //分
        if (minutes < 10) {
            timeBuilder.append(0).append(minutes)
        } else {
            timeBuilder.append(minutes)
        }

        timeBuilder.append(" : ")

        //秒
        if (seconds < 10) {
            timeBuilder.append(0).append(seconds)
        } else {
            timeBuilder.append(seconds)
        }

        timeTv.text = timeBuilder
    }

    /**
     * Restores the full layout: tip visible, 28 sp time, and a wrap-content text box that replaces
     * the 200 dp width set in init.
     */
    fun max() {
        tipTv.visibility = View.VISIBLE
        textContainer.setPadding(12f.getDp().toInt(), 10f.getDp().toInt(), 12f.getDp().toInt(), 5f.getDp().toInt())
        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_min)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28.0f)

        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.startToStart = 0
        params.topToTop = 0
        params.bottomToBottom = 0
        textContainer.layoutParams = params
        isMax = true
        sizeChangeListener?.invoke(true)
    }


    /**
     * Compact layout: hides the tip, shrinks the time to 14 sp and reports false to the size
     * listener.
     */
    fun min() {
        tipTv.visibility = View.GONE
        textContainer.setPadding(5f.getDp().toInt(), 4f.getDp().toInt(), 5f.getDp().toInt(), 4f.getDp().toInt())
        arrowIv.setImageResource(R.drawable.bjy_base_ic_live_countdown_max)
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        var params:LayoutParams
        if (isShowDay){
            params = LayoutParams(
                100f.getDp().toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }else{
            params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        params.startToStart = 0
        params.topToTop = 0
        params.bottomToBottom = 0
        textContainer.layoutParams = params
        isMax = false
        sizeChangeListener?.invoke(false)
    }

    /**
     * Runs only when the context was a RouterListener, since only then was this view added as an
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun onDestroy() {
        stopCountDown()
        lifecycle?.removeObserver(this)
    }

    fun setCountdownOverListener(listener: () -> Unit) {
        this.countdownOverListener = listener
    }

    public fun setSizeChangeListener(listener: (Boolean) -> Unit) {
        this.sizeChangeListener = listener
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
        // Renders the remaining seconds once right away; it does not start the ticker.
        updateTime((startTime - (Date().time) / 1000))
    }

    fun startCountDown() {
        // Disposing first keeps a single ticker alive when this is called again.
        stopCountDown()
        // interval(0, …) fires the first tick at once, and observeOn moves each tick to the main
        // thread so the TextView can be updated.
        disposableOfLiveCountDown = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            val remainTime = startTime - Date().time / 1000

            // At zero or below, the ticker stops and the listener is called once, and the time
            // text keeps its last value.
            if (remainTime <= 0) {
                //直播开始了

                stopCountDown()
                countdownOverListener?.invoke()
            } else {
                updateTime(remainTime)
            }

        }
    }

    fun stopCountDown() {
        LPRxUtils.dispose(disposableOfLiveCountDown)
    }


}
