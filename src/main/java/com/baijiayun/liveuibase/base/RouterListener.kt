package com.baijiayun.liveuibase.base

import androidx.lifecycle.Lifecycle

/**
 * The live room's screen as its panels see it.
 */
interface RouterListener {
    fun getLifecycle(): Lifecycle

    fun isLiveEE(): Boolean
}
