/*
 * Preview dialog that shows the beauty settings page. It builds that page with true passed to its
 * factory and hands it this dialog's router view model.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle

import com.baijiayun.liveuibase.base.getRouterViewModel
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingBeautyFragment

class SettingBeautyDialogFragment : PreviewSettingDialogFragment() {
    override fun getSettingFragment(): BaseSettingFragment {
        return SettingBeautyFragment.newInstance(true)
            .apply { setRouterViewModel(this@SettingBeautyDialogFragment.getRouterViewModel()) }
    }

    companion object {
        /**
         * The arguments bundle is empty, because this dialog takes no parameters.
         */
        fun newInstance(): SettingBeautyDialogFragment {
            val args = Bundle()
            val fragment = SettingBeautyDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
