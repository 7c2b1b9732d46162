/*
 * Stand-in for the Baijiayun SDK's bundled copy of Glide 4 (outside code): the name is Glide's own (see com/baijiayun/glide/Glide.kt).
 */
package com.baijiayun.glide.request.transition

typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>
