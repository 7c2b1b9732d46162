/*
 * Shows the error panel on pad layouts and turns its buttons into router actions. On init it gets
 * the activity-scoped ErrorFragmentModel, binds it and the router state to the layout, decides
 * whether to show a partner-supplied support message and applies themed backgrounds. The layout
 * calls onBack and retry, and retry reads errorModel.handlerWay to choose between re-entering the
 * room, closing the activity and dismissing the error, so init must run first.
 */
package com.baijiayun.liveuibase.error

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.databinding.FragmentPadErrorBinding
import com.baijiayun.liveuibase.utils.ThemeDataUtil

class ErrorPadFragment : BasePadFragment() {
    /**
     * Assigned only inside init when an activity is attached; calling retry before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorModel: ErrorFragmentModel
    override fun getLayoutId(): Int {
        return R.layout.fragment_pad_error
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init(view: View) {
        activity?.let {
            // Scoped to the activity, so every fragment in the same activity gets the same
            // instance, and the factory runs only when none exists yet.
            errorModel = ViewModelProvider(it, BaseViewModelFactory { ErrorFragmentModel() }).get(ErrorFragmentModel::class.java)
            DataBindingUtil.bind<FragmentPadErrorBinding>(view)?.apply {
                lifecycleOwner = this@ErrorPadFragment
                checkUnique = routerViewModel.getCheckUnique()
                errorModel = this@ErrorPadFragment.errorModel
                errorFragment = this@ErrorPadFragment
                if (routerViewModel.isLiveRoomInitialized()) {
                    // The tech-contact line shows only when the room is initialized, the partner's
                    // default exception message is not empty and the model asks for it; any other
                    // case hides it.
                    if (!TextUtils.isEmpty(routerViewModel.getLiveRoom().partnerConfig?.customerDefaultExceptionMessage) && this@ErrorPadFragment.errorModel.shouldShowTechContact) {
                        liveBaseDialogTech.visibility = View.VISIBLE
                        liveBaseDialogTech.text =
                            routerViewModel.getLiveRoom().partnerConfig?.customerDefaultExceptionMessage ?: ""
                    } else {
                        liveBaseDialogTech.visibility = View.GONE
                    }
                } else {
                    liveBaseDialogTech.visibility = View.GONE
                }
            }
            // The dialog root and both buttons get their backgrounds from the current theme
            // instead of the layout.
            getView()!!.findViewById<RelativeLayout>(R.id.live_common_dialog_root_container).apply {
                background = ThemeDataUtil.getCommonWindowBg(context)
            }
            getView()!!.findViewById<TextView>(R.id.live_base_dialog_negative).apply {
                background = ThemeDataUtil.getDrawableNegativeButtonBg(this@ErrorPadFragment.context)
            }

            getView()!!.findViewById<TextView>(R.id.live_base_dialog_positive_red).apply {
                background = ThemeDataUtil.getDrawableProductButtonBg(this@ErrorPadFragment.context)
            }
            // Consume all touches so they don't reach the views beneath
            view.setOnTouchListener { _, _ ->
                true
            }
        }
    }

    /**
     * Closes the whole host activity, not just this panel.
     */
    fun onBack() {
        activity?.finish()
    }

    fun retry() {
        when(errorModel.handlerWay) {
            ErrorType.ERROR_HANDLE_CONFILICT -> {
                // A conflict re-enters with the stored checkUnique flag; for example, with
                // checkUnique true while reconnecting, the pair posted is (true, false).
                routerViewModel.getActionReEnterRoom().value = Pair(routerViewModel.getCheckUnique(), !routerViewModel.isReConnect())
            }
            ErrorType.ERROR_HANDLE_RECONNECT, ErrorType.ERROR_HANDLE_REENTER -> {
                // Reconnect and re-enter always post false as the first value, and the second is
                // again the inverse of isReConnect.
                routerViewModel.getActionReEnterRoom().value = Pair(false, !routerViewModel.isReConnect())
            }
            ErrorType.ERROR_HANDLE_FINISH -> {
                activity?.finish()
            }
            else -> {
                // Any other handling value just signals the router to dismiss the error panel.
                routerViewModel.getActionDismissError().value = Unit
            }
        }
    }
}
