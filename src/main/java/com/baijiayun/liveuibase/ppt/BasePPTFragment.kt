package com.baijiayun.liveuibase.ppt

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The slide panel of the live room's screen; the room screen that shows it gives the speak-apply countdown.
 */
abstract class BasePPTFragment : Fragment() {
    fun showToastMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    abstract fun showSpeakApplyCountDown(countDownTime: Int, total: Int)
}
