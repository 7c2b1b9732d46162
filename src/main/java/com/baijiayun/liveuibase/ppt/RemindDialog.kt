package com.baijiayun.liveuibase.ppt

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil

class RemindDialog(
        private val remindClickListener: RemindClickListener
) : BaseDialogFragment() {
    
    interface RemindClickListener {
        fun check(checked: Boolean)
        fun eraseAll()
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_ppt_clear_all_dialog
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideBackground()
        `$`.id(R.id.dialog_confirm_tv).view<TextView>().apply {
            background = ThemeDataUtil.getDrawableProductButtonBg(requireContext())
            setOnClickListener {
                remindClickListener.eraseAll()
                dismissAllowingStateLoss()
            }
        }
        `$`.id(R.id.dialog_not_remind_cb).view<CheckBox>().apply {
            setOnCheckedChangeListener { _, isChecked ->
                remindClickListener.check(isChecked)
            }
        }
        // tapping the label toggles the checkbox
        `$`.id(R.id.dialog_not_remind_tv).clicked {
            val isChecked = `$`.id(R.id.dialog_not_remind_cb).view<CheckBox>().isChecked
            `$`.id(R.id.dialog_not_remind_cb).view<CheckBox>().isChecked = !isChecked
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setWindowParams(params: WindowManager.LayoutParams?) {
        super.setWindowParams(params)
        params?.apply {
            width = DisplayUtils.dip2px(requireContext(), if (DisplayUtils.isPortrait(requireContext())) 280f else 420f)
            height = DisplayUtils.dip2px(requireContext(), 200f)
            gravity = Gravity.CENTER
        }
    }
}
