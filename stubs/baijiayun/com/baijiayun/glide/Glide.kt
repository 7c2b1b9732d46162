/*
 * Stand-in for the Baijiayun SDK's bundled copy of Glide 4 (outside code, not served under this package): each name
 * the live-room UI imports from com.baijiayun.glide is Glide itself, which Maven Central serves
 * (com.github.bumptech.glide:glide, already in the build).
 */
@file:Suppress("unused")

package com.baijiayun.glide

typealias Glide = com.bumptech.glide.Glide
