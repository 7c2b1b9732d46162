/*
 * Callable that sets the router's action2Discussion to true when invoked.
 */
package com.baijiayun.liveuibase.chat

internal class ShowDiscussionAction(
    private val fragment: ChatPadFragment
) : () -> Unit {
    override fun invoke() {
        fragment.routerViewModel.action2Discussion.value = true
    }
}
