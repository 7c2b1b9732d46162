/*
 * Stand-in for the Baijiayun SDK's bundled copy of Glide 4 (outside code): the name is Glide's own (see com/baijiayun/glide/Glide.kt).
 */
package com.baijiayun.glide.request

typealias RequestOptions = com.bumptech.glide.request.RequestOptions
