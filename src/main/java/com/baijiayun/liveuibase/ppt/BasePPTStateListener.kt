/*
 * Routes PPT state callbacks: errors become a toast on the fragment, and a success with code 1
 * carries a page number that the view turns to.
 */
package com.baijiayun.liveuibase.ppt

import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.livecore.ppt.listener.OnPPTStateListener

class BasePPTStateListener(private val view: PPTView, private val fragment: BasePPTFragment) :
    OnPPTStateListener {
    override fun onError(code: Int, errorMessage: String) {
        fragment.showToastMessage(errorMessage)
    }

    override fun onSuccess(code: Int, successMessage: String) {
        if (code == 1) {
            view.switchPPTPage("0", successMessage.toInt())
        }
    }

}
