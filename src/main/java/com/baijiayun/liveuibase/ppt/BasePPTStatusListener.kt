/*
 * Grants page-turning permission to the PPT view as soon as it attaches; page-change and H5
 * page-count callbacks are accepted but do nothing.
 */
package com.baijiayun.liveuibase.ppt

import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel
import com.baijiayun.livecore.ppt.PPTView

class BasePPTStatusListener(private val view: PPTView) : PPTView.PPTStatusListener {

    override fun onPPTViewAttached() {
        view.setPPTTurnPagesAuth(true)
    }

    override fun onPageChange(lpAnimPPTPageChangeEndModel: LPAnimPPTPageChangeEndModel?, s: String?) {

    }

    override fun onH5PageCountChange(s: String?, count: Int) {

    }

}
