/*
 * Singleton factory; each invocation returns a new default LPMotionEvent.
 */
package com.baijiayun.liveuibase.ppt

import com.baijiayun.livecore.models.LPMotionEvent

object MotionEventFactory : ()-> LPMotionEvent{
    override fun invoke(): LPMotionEvent {
        return LPMotionEvent()
    }
}
