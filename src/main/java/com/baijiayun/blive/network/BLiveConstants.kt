/*
 * Picks the base URL by deploy type: 0 (the default) gives the main host, 1 the beta host, and any
 * other value the test host.
 */
package com.baijiayun.blive.network

object BLiveConstants {
    @JvmStatic
    fun getHostUrl(deployType: Int = 0): String {
        return when (deployType) {
            0 -> "https://rtc-api.live.example/"
            1 -> "https://rtc-api-beta.live.example/"
            else -> "https://rtc-api-test.live.example/"
        }
    }
}
