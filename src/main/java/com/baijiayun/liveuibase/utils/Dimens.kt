package com.baijiayun.liveuibase.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp转pixel, in the three forms the live-room UI calls.
 */
fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

fun getDp(value: Int): Int = getDp(value.toFloat()).toInt()

@JvmName("getDpOf")
fun Float.getDp(): Float = getDp(this)
