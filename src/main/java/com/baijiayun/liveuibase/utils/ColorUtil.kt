package com.baijiayun.liveuibase.utils

/**
 * A colour (HSV) that stays the same for a user number, so each user's avatar circle keeps its colour.
 */
object ColorUtil {
    @JvmStatic
    fun getColor(userNumber: String): FloatArray =
        floatArrayOf(((userNumber.hashCode() % 360 + 360) % 360).toFloat(), 0.5f, 0.8f)
}
