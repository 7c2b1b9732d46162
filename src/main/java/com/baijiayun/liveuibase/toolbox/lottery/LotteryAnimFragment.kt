/*
 * Plays a three-stage egg animation once the view exists. The egg drops in from above, then
 * shrinks slowly while a countdown runs, and finally a burst image scales and fades before the
 * listener is told it is over. The fall animator's end callback starts the shrink and the
 * one-second timer. The timer's last tick cancels the shrink and starts the burst, whose end or
 * cancel hides the burst and calls onAnimDismiss. The four nullable fields hold the running
 * animators and timer so destroy, called from onDestroyView, can stop them.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.utils.dp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LotteryAnimFragment : BasePadFragment() {
    private var timerDispose: Disposable? = null
    private var fallAnim: ObjectAnimator? = null
    private var scaleAnimSet: AnimatorSet? = null
    private var boomAnimSet: AnimatorSet? = null
    /**
     * Receives onAnimDismiss after the burst ends or is cancelled; it can be assigned directly or
     * through setAnimListener.
     */
    var listener: AnimListener? = null

    override fun getLayoutId(): Int = R.layout.bjy_layout_lottery_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // startAnim relies on requireView(), so it can only run from here on, once the view
        // exists.
        startAnim()
    }

    fun setAnimListener(listener: AnimListener) {
        this.listener = listener
    }

    private fun startAnim() {
        requireView().findViewById<ImageView>(R.id.ivEgg).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivEgg).setImageResource(R.drawable.bjy_ic_egg_fall)
        val params = requireView().findViewById<ImageView>(R.id.ivEgg).layoutParams as ConstraintLayout.LayoutParams
        val screenHeight: Float
        // Only an exact SCREEN_ORIENTATION_LANDSCAPE request takes this branch; any other
        // requested orientation uses the portrait values. In landscape the egg falls a full screen
        // height with a 14dp margin; in portrait it falls half the height with a 160dp margin. For
        // example, a 1920-pixel portrait screen starts the egg at translationY -960.
        if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            params.bottomMargin = 14f.dp.toInt()
            screenHeight = DisplayUtils.getScreenHeightPixels(context).toFloat()
        } else {
            params.bottomMargin = 160f.dp.toInt()
            screenHeight = DisplayUtils.getScreenHeightPixels(context) / 2f
        }

        // Animating from -screenHeight to 0 lands the egg on its laid-out position, so the margin
        // set above decides where it stops.
        fallAnim = ObjectAnimator.ofFloat(
            requireView().findViewById<ImageView>(R.id.ivEgg),
            "translationY",
            -screenHeight,
            0f
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 400
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    requireView().findViewById<ImageView>(R.id.ivEgg).setImageResource(R.drawable.bjy_ic_egg_countdown)
                    requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvCountDown).text = "3"
                    // Disposes any timer still held in the field before a new countdown starts, so
                    // two intervals never update the text together.
                    LPRxUtils.dispose(timerDispose)
                    val scaleAnimX = ObjectAnimator.ofFloat(
                        requireView().findViewById<ImageView>(R.id.ivEgg),
                        "scaleX",
                        1f, 0.8f
                    )
                    val scaleAnimy = ObjectAnimator.ofFloat(
                        requireView().findViewById<ImageView>(R.id.ivEgg),
                        "scaleY",
                        1f, 0.8f
                    )
                    // The shrink to 0.8 lasts 2000 ms, while the countdown's last tick comes about
                    // three seconds after startTimer.
                    scaleAnimSet = AnimatorSet().apply {
                        playTogether(
                            scaleAnimX,
                            scaleAnimy
                        )
                        duration = 2000
                        interpolator = LinearInterpolator()
                        start()
                    }

                    startTimer()
                }
            })
        }
    }

    private fun startTimer() {
        // Counts down 2, 1, 0 once a second, then plays the burst animation
        timerDispose = Observable.interval(
            1,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // it is the tick index starting at 0, so 2 - it shows 2 on tick 0 and 0 on tick 2.
            requireView().findViewById<TextView>(R.id.tvCountDown).text = (2 - it).toString()
            if (it == 2L) {
                // Disposing on tick 2 keeps the text from going negative and makes the burst start
                // only once.
                LPRxUtils.dispose(timerDispose)
                val scaleAnimX = ObjectAnimator.ofFloat(
                    requireView().findViewById<ImageView>(R.id.ivEggBoom),
                    "scaleX",
                    0.9f, 1f
                )
                val scaleAnimy = ObjectAnimator.ofFloat(
                    requireView().findViewById<ImageView>(R.id.ivEggBoom),
                    "scaleY",
                    0.9f, 1f
                )
                val alphaAnim = ObjectAnimator.ofFloat(
                    requireView().findViewById<ImageView>(R.id.ivEggBoom),
                    "alpha",
                    1f, 0.3f
                )
                boomAnimSet = AnimatorSet().apply {
                    playTogether(
                        scaleAnimX,
                        scaleAnimy,
                        alphaAnim
                    )
                    duration = 300
                    interpolator = LinearInterpolator()
                    start()
                }
                // The burst is shown as the countdown and egg are hidden, so it takes the egg's
                // place in a single frame.
                requireView().findViewById<ImageView>(R.id.ivEggBoom).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.ivEgg).visibility = View.INVISIBLE
                scaleAnimSet?.cancel()
                boomAnimSet?.addListener(object : AnimatorListenerAdapter() {
                    // Cancelling an AnimatorSet reports both onAnimationCancel and onAnimationEnd.
                    // Because cancel here also calls onAnimationEnd, this flag keeps onAnimDismiss
                    // to one call.
                    private var done = false

                    override fun onAnimationEnd(animation: Animator) {
                        if (done) return
                        done = true
                        requireView().findViewById<ImageView>(R.id.ivEggBoom).visibility = View.GONE
                        listener?.onAnimDismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        onAnimationEnd(animation)
                    }
                })
            }
        }
    }

    /**
     * Stops the timer, then the animators. fallAnim's listeners are removed before it is
     * cancelled, so its end callback cannot start the shrink and a new timer. boomAnimSet is
     * cancelled before its listeners are removed, so a burst that is still running still delivers
     * onAnimDismiss.
     */
    fun destroy() {
        LPRxUtils.dispose(timerDispose)
        fallAnim?.run {
            removeAllListeners()
            cancel()
        }
        scaleAnimSet?.cancel()
        boomAnimSet?.run {
            cancel()
            removeAllListeners()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown so that no timer tick or animator callback outlives
        // the fragment's view.
        destroy()
    }

    /**
     * Single callback that fires once the burst animation has finished or been cancelled.
     */
    interface AnimListener {
        fun onAnimDismiss()
    }
}
