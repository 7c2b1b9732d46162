/*
 * Callable that stores a quoted message, paired with the text ChatPadFragment builds for it, in
 * the router's referenceModel value.
 */
package com.baijiayun.liveuibase.chat

import com.baijiayun.livecore.models.LPMessageReferenceModel

internal class ReferenceModelHandler(
    private val chatViewModel: ChatViewModel,
    private val fragment: ChatPadFragment
) : (LPMessageReferenceModel) -> Unit {
    override fun invoke(referenceModel: LPMessageReferenceModel) {
        chatViewModel.routerViewModel.referenceModel.value = referenceModel to fragment.getReferenceContent(referenceModel)
    }
}
