/*
 * Shows chat messages in a floating list that holds only students' messages and colours the
 * reader's own text apart from other people's. It plugs into FloatChatMessageCommonAdapter through
 * overridden hooks: a count limit of 4, an Int.MAX_VALUE display time, a sender-type filter,
 * per-bind text colouring, click forwarding, item background and name placement. Its two nested
 * view holders bind views from the floating item layouts that the create methods inflate.
 */
package com.baijiayun.liveuibase.chat.floating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.chat.FloatChatMessageCommonAdapter

class FloatingStudentMessageAdapter(
        context: Context,
        liveRoom: LiveRoom,
        private val callBack: (() -> Unit)? = null
) : FloatChatMessageCommonAdapter(context, liveRoom)  {
    /**
     * A fixed cap of 4 handed to the base adapter's count hook.
     */
    override fun maxChatCount(): Int {
        return 4
    }

    override fun createImageViewHolder(parent: ViewGroup): ImageViewHolder {
        return ImageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.bjy_base_item_floating_iv_message, parent, false)
        )
    }

    override fun createTextViewHolder(parent: ViewGroup): TextViewHolder {
        return TextViewHolder(
                LayoutInflater.from(context).inflate(R.layout.bjy_base_item_floating_tv_message, parent, false)
        )
    }

    /**
     * Int.MAX_VALUE is the largest value an Int can hold.
     */
    override fun setDisplayTime(): Int {
        return Int.MAX_VALUE
    }

    /**
     * True only when the sender's user type is Student, so any other sender type yields false.
     */
    override fun filterWhenMsgAdd(message: IMessageModel): Boolean {
        return message.from.type == LPConstants.LPUserType.Student
    }

    /**
     * Only text holders are recoloured; for an image holder the safe cast gives null and the bind
     * does nothing here.
     */
    override fun doOnBind(holder: BaseViewHolder, messageModel: IMessageModel) {
        (holder as? TextViewHolder)?.run {
            // Compares the sender's userId with the live room's current user, so the reader's own
            // messages take the "mine" colour and every other sender takes the "other" colour.
            contentTv.setTextColor(
                    ContextCompat.getColor(context,
                            if (messageModel.from.userId == liveRoom.currentUser.userId)
                                R.color.bjy_base_floating_message_tv_color_mine
                            else
                                R.color.bjy_base_floating_message_tv_color_other
                    )
            )
        }
    }

    /**
     * With no callBack the listener is still set, but a tap does nothing.
     */
    override fun setItemViewClickListener(itemView: View) {
        itemView.setOnClickListener {
            callBack?.invoke()
        }
    }

    override fun setItemBackground() =
            ContextCompat.getDrawable(context, R.drawable.base_bg_item_floating_message)

    override fun shouldNameAppendToTextContent() = false

    /**
     * Each setter takes a view found by id inside the inflated floating layout, so these ids must
     * exist in that layout.
     */
    class ImageViewHolder : FloatChatMessageCommonAdapter.ImageViewHolder {
        constructor(itemView: View) : super(itemView) {
            setItemView(itemView.findViewById(R.id.floating_real_item))
            setAvatarImageView(itemView.findViewById(R.id.floating_avatar_iv))
            setContentImageView(itemView.findViewById(R.id.floating_content_iv))
        }
    }

    class TextViewHolder : FloatChatMessageCommonAdapter.TextViewHolder {
        constructor(itemView: View) : super(itemView) {
            setItemView(itemView.findViewById(R.id.floating_real_item))
            setAvatarImageView(itemView.findViewById(R.id.floating_avatar_iv))
            setContentTextView(itemView.findViewById(R.id.floating_content_tv))
        }
    }
}
