package com.baijiayun.liveuibase.ppt

import com.baijiayun.liveuibase.base.BaseViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * The slide panel's state; the room's shared state is in its RouterViewModel.
 */
class PPTViewModel(val routerViewModel: RouterViewModel) : BaseViewModel()
