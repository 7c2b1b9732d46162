package com.baijiayun.liveuibase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * A panel of the live room's screen: its layout, set up by init and observeActions once created, against the room
 * screen's RouterViewModel.
 */
abstract class BasePadFragment : Fragment() {
    lateinit var routerViewModel: RouterViewModel

    abstract fun getLayoutId(): Int

    open fun init(view: View) {
    }

    open fun observeActions() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        routerViewModel = ViewModelProvider(requireActivity()).get(RouterViewModel::class.java)
        init(view)
        observeActions()
    }
}

/**
 * The RouterViewModel of the fragment's room screen; null when it is not attached to one.
 */
fun Fragment.getRouterViewModel(): RouterViewModel? =
    activity?.let { ViewModelProvider(it).get(RouterViewModel::class.java) }
