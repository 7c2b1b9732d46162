/*
 * Hosts the main video area and decides what fills it when a switchable item is removed. init
 * fetches the RouterViewModel scoped to the activity, so removeSwitchable depends on init having
 * run first. On removal, the placeholder item takes over the main video slot when the empty
 * container or the PPT view's status calls for it. A PadPPTView is switched back to local max
 * screen when a maximized item leaves. The removed item's status is then reset to None.
 */
package com.baijiayun.liveuibase.panel

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.ppt.PadPPTView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

class MainVideoFragment : BaseMainVideoFragment() {
    private val TAG: String = "MainVideoFragment"

    companion object {
        fun newInstance(): MainVideoFragment {
            val fragment = MainVideoFragment()
            return fragment
        }
    }

    override fun init(view: View) {
        super.init(view)
        activity?.apply {
            // Scoped to the activity, so fragments of the same activity share this
            // RouterViewModel, including mainVideoItem and pptViewData.
            routerViewModel = ViewModelProvider(this, BaseViewModelFactory {
                RouterViewModel()
            }).get(RouterViewModel::class.java)
        }
    }

    override fun removeSwitchable(switchable: Switchable) {
        // Placeholder items return early, so they are never detached and their status is left
        // unchanged.
        if (switchable.isPlaceholderItem()){
            return
        }
        removeSwitchableFromParent(switchable)
        // The item's status is still the one it was shown with here, because it is only reset to
        // None at the end.
        if (videoContainer.childCount == 0) {
            if (switchable.getSwitchableStatus() === SwitchableStatus.MainVideo) {
                placeholderItem.replaceVideoSync(switchable)
                routerViewModel.mainVideoItem = placeholderItem
                showPresenterLeave()
            } else if (switchable.getSwitchableStatus() === SwitchableStatus.MaxScreen) {
                var pptView = routerViewModel.pptViewData.value
                if (pptView is PadPPTView) {
                    pptView.switch2MaxScreenLocal()
                }
            }
        } else {
            // When other views remain in the container, the PPT view's status decides the outcome:
            // PPT in the main slot gives the main video to the placeholder, PPT in the speak list
            // restores max screen only for a maximized item, and any other status is logged.
            var pptView = routerViewModel.pptViewData.value
            if (pptView is PadPPTView) {
                when (pptView.pptStatus) {
                    SwitchableStatus.MainVideo -> {
                        placeholderItem.replaceVideoSync(switchable)
                        routerViewModel.mainVideoItem = placeholderItem
                        showPresenterLeave()
                    }
                    SwitchableStatus.SpeakList -> {
                        if (switchable.getSwitchableStatus() === SwitchableStatus.MaxScreen) {
                            pptView.switch2MaxScreenLocal()
                        }
                    }
                    else -> {
                        LPLogger.e(TAG,"removeSwitch error")
                    }
                }

            }

        }
        switchable.setSwitchableStatus(SwitchableStatus.None)
    }
}
