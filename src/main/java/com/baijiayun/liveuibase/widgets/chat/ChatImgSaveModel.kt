/*
 * Holds one chat image for saving: a GIF is kept as its source address string, and any other image
 * as raw bitmap bytes.
 */
package com.baijiayun.liveuibase.widgets.chat

/**
 * 聊天图片保存数据：gif 保存地址，其他保存图片字节
 */

class ChatImgSaveModel {

     var isGif: Boolean = false
    var gifSrc: String = ""
    var bitmapSrc: ByteArray? = null

    constructor(isGif: Boolean, bitmapSrc: ByteArray?) {
        this.isGif = isGif
        this.bitmapSrc = bitmapSrc
    }

    constructor(isGif: Boolean, gifSrc: String) {
        this.isGif = isGif
        this.gifSrc = gifSrc
    }
}
