/*
 * Shows a full-screen error panel whose message, button labels and follow-up action come from an
 * ErrorViewModel held in the host activity's ViewModel store. In onViewCreated the fragment gets
 * that shared model and hands both the model and itself to the data binding for the layout.
 * onPositive picks the follow-up from the model's handlerWay, and onNegative closes the activity.
 * The host activity must implement AsCameraListener.
 */
package com.baijiayun.liveuibase.ascamera.error

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.ascamera.AsCameraListener
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.databinding.UibaseFragmentErrorBinding
import com.baijiayun.liveuibase.utils.ThemeDataUtil

class ErrorFragment : Fragment() {

    /**
     * The cast runs lazily, so an activity that is not an AsCameraListener throws
     * ClassCastException only when onPositive first uses the listener.
     */
    private val listener : AsCameraListener by lazy {
        activity as AsCameraListener
    }

    enum class ErrorType {
        ERROR_HANDLE_RECONNECT,//断网重连
        ERROR_HANDLE_REENTER, //房间异常重新进入房间
        ERROR_HANDLE_NOTHING, //忽略该错误，不做处理
        ERROR_HANDLE_CONFILICT, //房间冲突，重新进入房间
        ERROR_HANDLE_FINISH,//异常退出房间
    }

    /**
     * Assigned only in onViewCreated when an activity is attached, so calling onPositive before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var errorModel: ErrorViewModel

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.uibase_fragment_error, container, false)

    fun onNegative() {
        activity?.finish()
    }

    /**
     * Conflict, reconnect and re-enter all re-enter the room the same way, FINISH closes the
     * activity, and only ERROR_HANDLE_NOTHING reaches else and just dismisses the dialog.
     */
    fun onPositive() {
        when (errorModel.handlerWay) {
            ErrorType.ERROR_HANDLE_CONFILICT -> {
                listener.reEnterRoom(false, !listener.isReconnect())
            }

            ErrorType.ERROR_HANDLE_RECONNECT, ErrorType.ERROR_HANDLE_REENTER -> {
                listener.reEnterRoom(false, !listener.isReconnect())
            }

            ErrorType.ERROR_HANDLE_FINISH -> {
                activity?.finish()
            }

            else -> {
                listener.dismissErrorDlg()
            }
        }
    }

    /**
     * For example, "" gives GONE and "timeout" gives VISIBLE.
     */
    fun checkVisibility(content: String) = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        activity?.let {
            // The provider is scoped to the activity, so values set through init on that
            // activity's instance appear here, and the factory runs only when no instance exists
            // yet.
            errorModel = ViewModelProvider(it, BaseViewModelFactory {
                ErrorViewModel()
            }).get(ErrorViewModel::class.java)

            DataBindingUtil.bind<UibaseFragmentErrorBinding>(view)?.run {
                lifecycleOwner = this@ErrorFragment
                errorModel = this@ErrorFragment.errorModel
                errorFragment = this@ErrorFragment
            }
            // Consuming every touch stops taps from reaching views beneath the panel.
            view.setOnTouchListener { _, _ -> true }

            //背景色区分
            this.view!!.findViewById<ConstraintLayout>(R.id.base_error_main_container).background =
                ThemeDataUtil.getCommonWindowBg(context)
        }
    }
}
