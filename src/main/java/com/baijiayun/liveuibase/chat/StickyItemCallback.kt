/*
 * Handles events from one sticky message row for ChatPadFragment. Cancelling asks the chat view
 * model to unstick the message, and the mixed and reward text is built by the fragment's message
 * adapter.
 */
package com.baijiayun.liveuibase.chat

import android.text.SpannableStringBuilder
import android.widget.TextView

import com.baijiayun.livecore.models.LPMessageModel
import com.baijiayun.livecore.models.imodels.IMessageModel

class StickyItemCallback(
    private val index: Int,
    private val fragment: ChatPadFragment,
    private val messageModel: LPMessageModel
) : StickyItemLinearLayout.StickyItemListener {
    override fun onCancelSticky() {
        fragment.chatViewModel.cancelSticky(messageModel)
    }

    override fun onContentClick() {
        // Only the first sticky row, tapped outside the detail view, switches the fragment's
        // sticky state on.
        if (index == 0 && !fragment.isDetail) {
            fragment.setChatStickyState(true)
        }
    }

    override fun onGetMixText(src: CharSequence, textView: TextView): SpannableStringBuilder {
        return fragment.messageAdapter.getMixText(src.toString(), textView)
    }

    override fun onGetRewardText(message: IMessageModel, textView: TextView): SpannableStringBuilder {
        return fragment.messageAdapter.getRewardText(message, textView)
    }
}
