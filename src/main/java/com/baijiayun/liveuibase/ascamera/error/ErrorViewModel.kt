/*
 * Holds the error panel's state, which defaults to conflict handling with fixed button labels.
 */
package com.baijiayun.liveuibase.ascamera.error

import androidx.lifecycle.ViewModel

class ErrorViewModel : ViewModel() {
    lateinit var content: String
    var handlerWay = ErrorFragment.ErrorType.ERROR_HANDLE_CONFILICT
    var positiveText = "继续连接"
    var negativeText = "退出"

    /**
     * Content is always overwritten, but an empty label keeps the current one. So init(type) keeps
     * any labels set earlier.
     */
    fun init(handlerWay: ErrorFragment.ErrorType, content: String = "", positiveText: String = "", negativeText: String = "") {
        this.handlerWay = handlerWay
        this.content = content
        if (positiveText.isNotEmpty()) {
            this.positiveText = positiveText
        }
        if (negativeText.isNotEmpty()) {
            this.negativeText = negativeText
        }
    }
}
