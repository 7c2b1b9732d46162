/*
 * Binds chat messages from the chat view model into a RecyclerView and handles the long-press menu
 * for each message. Each message is either a text row or an image row, and both kinds are inflated
 * into one shared item layout. For text rows, emoji tokens and @-mentions are turned into spans,
 * along with reward, reference and translation content. For image rows, either a local upload is
 * shown with its progress state, or a remote picture is loaded through Glide. Row listeners call
 * back into showMenu, which sends the chosen action to ChatViewModel or RouterViewModel. Cached
 * GIF drawables are held by TextViewHolder until onViewRecycled releases them.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.engine.DiskCacheStrategy
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPMessageModel
import com.baijiayun.livecore.models.LPMessageReferenceModel
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.ItemPadChatBinding
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.copy
import com.baijiayun.liveuibase.utils.getDp
import com.baijiayun.liveuibase.utils.isOnlyEmojis
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.RoundImageView
import com.baijiayun.liveuibase.widgets.chat.BitmapCropTarget
import com.baijiayun.liveuibase.widgets.chat.CenterImageSpan
import com.baijiayun.liveuibase.widgets.chat.ChatImageUtil
import com.baijiayun.liveuibase.widgets.chat.ChatMessageView
import com.baijiayun.liveuibase.widgets.chat.GifCropTarget
import com.baijiayun.liveuibase.widgets.chat.RadiusBackgroundSpan
import com.baijiayun.liveuibase.widgets.chat.URLImageParser
import com.baijiayun.liveuibase.widgets.courseware.models.UploadingImageModel
import com.baijiayun.liveuibase.widgets.dialog.ReportDialog

import java.io.File
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Pattern

/**
 * Acts as the ChatMessageView listener for its own text rows, so a menu request from a message
 * view comes back to showMenu. It reads the message list and the room state from the two view
 * models each time it binds a row, and keeps no copy of the list.
 */
class ChatMessageAdapter(val context: Context, val chatViewModel: ChatViewModel, val routerViewModel: RouterViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChatMessageView.IChatMessageListener {


    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private val MESSAGE_TYPE_TEXT = 0
        private val MESSAGE_TYPE_IMAGE = 1
    }

    /**
     * Lazily created hour-minute formatter shared by every row, so a message sent at 14:05 shows
     * as "14:05".
     */
    private val simpleDataFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }
    /**
     * Matches a bracketed token made of ASCII letters, digits or CJK ideographs, such as
     * "[smile]". A token only becomes an image if ChatViewModel.expressions has that exact key.
     */
    private val emojiPattern = Pattern.compile("\\[[a-zA-Z0-9\u4e00-\u9fa5]+]")
    private val atPattern = Pattern.compile("@[^\\t^@]*\\t")
    /**
     * One lazily built translucent drawable, used as both the placeholder and the error image for
     * every Glide request in this adapter.
     */
    private val failedColorDrawable: ColorDrawable by lazy {
        ColorDrawable(ContextCompat.getColor(context, R.color.live_half_transparent))
    }


    /**
     * Giving the binding this adapter lets the item layout call the public formatting methods
     * here, such as getMessageTime and getRoleFromMessage.
     */
    private fun bindData(binding: ItemPadChatBinding, model: IMessageModel) {
        binding.message = model
        binding.adapter = this
    }

    private fun currentUserId() = routerViewModel.liveRoom.currentUser.userId

    /**
     * Passes the name through the same phone-number masking that getNameFromMessage uses.
     */
    private fun getEncodedName(userModel: IUserModel) = CommonUtils.getEncodePhoneNumber(userModel.name)

    /**
     * Builds a new rounded (8dp) bubble in the theme's product color for messages the current user
     * sent. A new drawable is created on every bind, so no two rows share one.
     */
    private fun getMySelfMsgBG() = DrawableBuilder()
            .solidColor(ThemeDataUtil
                    .getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
            .cornerRadius(getDp(8)).build()

    /**
     * Rounded (8dp) bubble in the layer color for messages from other users.
     */
    private fun getOtherMsgBG() = DrawableBuilder()
            .solidColor(ContextCompat.getColor(context, R.color.base_main_color_layer_20))
            .cornerRadius(getDp(8)).build()

    /**
     * Adds rounded highlight spans to @-mention segments in ssb, which must already contain
     * content at the same offsets. Nothing is highlighted when the message or its at-list is null,
     * or when user-to-user @ is disabled in the room.
     */
    private fun handleAtUser(content: String, iMessageModel: IMessageModel?, ssb: SpannableStringBuilder): SpannableStringBuilder {
        iMessageModel?.atUserList ?: return ssb

        if (!routerViewModel.liveRoom.chatVM.enableUserAtUser()) {
            return ssb
        }

        // Sender and viewer are compared by user number, not by userId.
        val isSelf = iMessageModel.from.number == routerViewModel.liveRoom.currentUser.number
        // Your own message highlights its mentions whenever it has any. Someone else's message is
        // highlighted only when it @s everyone ("all") or @s you.
        val needAtSelf = if (isSelf) {
            iMessageModel.atUserList.isNotEmpty()
        } else {
            iMessageModel.atUserList.any {
                //是被at的用户本身、又或者被@全体成员
                "all" == it.number || TextUtils.equals(routerViewModel.liveRoom.currentUser.number, it.number)
            }
        }
        if (needAtSelf) {//当前消息有at用户
            // Each expected segment has the form "@" + name + tab, the same shape atPattern
            // matches.
            val atNames = mutableListOf<String>()
            iMessageModel.atUserList.forEach {
                atNames.add("@" + it.name + '\t')
            }
            val matcher = atPattern.matcher(content)
            while (matcher.find()) {
                val seg = matcher.group()
                if (!isSelf) {
                    //不是自己发的消息,那么@的segment无非是@全体或者@自己
                    if (!seg.equals("@" + context.getString(R.string.bjy_base_at_all) + "\t", true) && seg != "@" + routerViewModel.liveRoom.currentUser.name + '\t') {
                        continue
                    }
                }
                // A segment is highlighted only if it also names someone in the message's at-list,
                // so typed text that merely looks like a mention stays plain.
                if (atNames.contains(seg)) {
                    val bgColor = if (isSelf) ContextCompat.getColor(context, R.color.base_white) else
                        ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)
                    val textColor = if (isSelf) ContextCompat.getColor(context, R.color.base_theme_live_product) else
                        ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_dialog_positive_text_color)
                    // The span ends at end - 1 so that the trailing tab is not highlighted. For
                    // "hi @Tom\tok" the match spans 3..8 and the highlight covers 3..7, which is
                    // "@Tom".
                    ssb.setSpan(RadiusBackgroundSpan(bgColor, textColor, getDp(2f).toInt()),
                            matcher.start(),
                            matcher.end() - 1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }
        return ssb
    }


    /**
     * Lets a tap on the sender's name or avatar open the user options menu. Only LPUserModel
     * senders get listeners here.
     */
    private fun showOptMenu(holder: RecyclerView.ViewHolder, model: IUserModel) {
        if (model !is LPUserModel) return
        val tvUserName = holder.itemView.findViewById<TextView>(R.id.chat_user_name)
        tvUserName.setOnClickListener {
            ChatOptMenuHelper.showOptMenu(context, routerViewModel, it, model, true)
        }
        val userAvatar = holder.itemView.findViewById<RoundImageView>(R.id.chat_user_avatar)
        userAvatar.setOnClickListener {
            ChatOptMenuHelper.showOptMenu(context, routerViewModel, it, model, true)
        }
    }

    /**
     * Shows the sender's group only if the partner config value is 1 and the sender is in a group
     * (non-zero). The viewer must also be a teacher or assistant, or a group teacher or assistant.
     * A group teacher or assistant sees it only when same-group publishing is off or the sender is
     * in the viewer's own group.
     */
    private fun showGroupName(group: Int): Boolean {
        return routerViewModel.liveRoom.partnerConfig.liveChatShowGroupName == 1 && group != 0 && (routerViewModel.liveRoom.isTeacherOrAssistant || (routerViewModel.liveRoom.isGroupTeacherOrAssistant && (!routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish() || routerViewModel.liveRoom.currentUser.group == group)))
    }

    /**
     * Maps the sender's client end type to a small device icon. Any end type not listed falls back
     * to the unknown-client icon.
     */
    fun getClientTypeRes(message: IMessageModel): Drawable? {

        return when (message.from.endType) {
            LPConstants.LPEndType.PC_Client ->
                ContextCompat.getDrawable(context, R.drawable.ic_chat_client_pc)
            LPConstants.LPEndType.PC_H5 ->
                ContextCompat.getDrawable(context, R.drawable.ic_chat_client_phone_h5)
            LPConstants.LPEndType.PC_HTML ->
                ContextCompat.getDrawable(context, R.drawable.ic_chat_client_pc_web)
            LPConstants.LPEndType.PC_MAC_Client ->
                ContextCompat.getDrawable(context, R.drawable.ic_chat_client_mac)
            LPConstants.LPEndType.Android ->
                ContextCompat.getDrawable(context, R.drawable.ic_chat_client_android)
            LPConstants.LPEndType.iOS ->
                ContextCompat.getDrawable(context, R.drawable.ic_chat_client_ios)
            else ->
                ContextCompat.getDrawable(context, R.drawable.ic_chat_client_unkown)
        }
    }

    /**
     * Reads the count from the view model at call time, so the adapter never holds its own list.
     */
    override fun getItemCount() = chatViewModel.count

    /**
     * @return 根据消息类型返回0表示普通消息，返回1表示图片消息
     */
    override fun getItemViewType(position: Int): Int {
        // Image messages get the image row. Every other type, including reward and emoji, uses the
        // text row.
        val messageType = chatViewModel.getMessage(position).messageType
        return if (messageType == LPConstants.MessageType.Image) MESSAGE_TYPE_IMAGE
        else MESSAGE_TYPE_TEXT
    }

    fun getMessageTime(message: IMessageModel): String {
        return simpleDataFormat.format(message.time)
    }

    /**
     * Turns each known emoji token in srcContent into a centered image span. Unknown bracketed
     * tokens stay as plain text. When a holder is passed, any GIF drawables and their parsers are
     * handed to it so onViewRecycled can destroy them. @-mention spans are added only when
     * iMessageModel is given.
     */
    fun getMixText(srcContent: String, textView: TextView, textViewHolder: TextViewHolder? = null, iMessageModel: IMessageModel? = null): SpannableStringBuilder {
        val ssb = SpannableStringBuilder.valueOf(srcContent)
        val matcher = emojiPattern.matcher(ssb.toString())

        var gifDrawables: LinkedList<URLImageParser.GlideGifDrawable>? = null
        var imageParserList: LinkedList<URLImageParser>? = null
        while (matcher.find()) {
            val key = matcher.group()
            if (chatViewModel.expressions.containsKey(key)) {
                // Each emoji gets its own parser tied to this TextView, sized to the view's text
                // size.
                val p = URLImageParser(textView, textView.textSize)
                val drawable = p.getDrawable(chatViewModel.expressions[key])
                ssb.setSpan(CenterImageSpan(drawable, 1), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                ssb.removeSpan(key)

                //gif需要onDestroy，否则会有内存泄露风险
                if (textViewHolder != null && drawable is URLImageParser.GlideGifDrawable) {
                    // The lists are created only once a GIF turns up, so text without GIFs never
                    // replaces a holder's cache.
                    if (gifDrawables == null) gifDrawables = LinkedList()
                    gifDrawables.add(drawable)
                    if (imageParserList == null) imageParserList = LinkedList()
                    imageParserList.add(p)
                }
            }
        }

        //处理@用户的逻辑
        handleAtUser(srcContent, iMessageModel, ssb)

        textViewHolder?.let {
            if (gifDrawables != null && imageParserList != null) it.setGifCache(gifDrawables, imageParserList)
        }
        return ssb
    }

    /**
     * The sender's name after phone-number masking.
     */
    fun getNameFromMessage(message: IMessageModel) = CommonUtils.getEncodePhoneNumber(message.from.name)

    /**
     * Builds the reward line. A cash reward has no gift name and shows the amount in bold. A gift
     * reward shows its name in bold, and the suffix text is overlaid by the gift image.
     */
    fun getRewardText(message: IMessageModel, textView: TextView): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val preStr = context.getString(R.string.bjy_live_reward_gift_prefix)
        val preStr2 = context.getString(R.string.bjy_live_reward_cash_prefix)
        val sufStr = context.resources.getString(R.string.bjy_live_reward_cash_suffix)
        if (TextUtils.isEmpty(message.data.giftName)) {
            // With a 3-character prefix and price "10", the text is prefix, space, "￥10", space,
            // suffix. The bold span runs from 4 to 7 and covers "￥10".
            ssb.append(preStr2)
                    .append(" ")
                    .append("￥")
                    .append(message.data.price)
                    .append(" ")
                    .append(sufStr)
                    .setSpan(StyleSpan(Typeface.BOLD), preStr2.length + 1, preStr2.length + message.data.price.length + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            // The gift name is bolded from the end of the prefix for the length of the name.
            ssb.append(preStr).append(message.data.giftName).setSpan(StyleSpan(Typeface.BOLD), preStr.length, preStr.length + message.data.giftName.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            ssb.append(" ").append(sufStr)
            val p = URLImageParser(textView, textView.textSize)
            val drawable = p.getDrawable(message.data.giftImg)
            // The image span starts just past the space that follows the gift name and covers
            // exactly the suffix characters. The drawable is drawn in place of the suffix string.
            ssb.setSpan(CenterImageSpan(drawable, 1), preStr.length + message.data.giftName.length + 1,
                    preStr.length + message.data.giftName.length + sufStr.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            ssb.removeSpan(sufStr)
        }


        return ssb
    }

    /**
     * Teachers and assistants get a room-customized label when one is set, or the default string
     * otherwise, wrapped as "[ label ]". Every other user type gets an empty string.
     */
    fun getRoleFromMessage(message: IMessageModel): String {
        var role = ""
        if (message.from.type == LPConstants.LPUserType.Teacher) {
            role = if (TextUtils.isEmpty(routerViewModel.liveRoom.customizeTeacherLabel)) context.getString(R.string.live_teacher) else routerViewModel.liveRoom.customizeTeacherLabel
        }
        if (message.from.type == LPConstants.LPUserType.Assistant) {
            role = if (TextUtils.isEmpty(routerViewModel.liveRoom.customizeAssistantLabel)) context.getString(R.string.live_assistant) else routerViewModel.liveRoom.customizeAssistantLabel
        }
        return if (role.isNotEmpty()) "[ $role ]" else ""
    }

    /**
     * Strips every known emoji token from the text. replace removes every occurrence of a key.
     * Unknown bracketed tokens stay, so the translation request sends only real words.
     */
    fun getTranslateText(srcContent: String): String {
        var result = srcContent
        val matcher = emojiPattern.matcher(srcContent)
        while (matcher.find()) {
            val key = matcher.group()
            if (chatViewModel.expressions.containsKey(key)) {
                result = result.replace(key, "")
            }
        }
        return result
    }

    @SuppressLint("ClickableViewAccessibility", "RecyclerView")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Positions outside the current count are ignored, since the list is read live from the
        // view model.
        if (i < 0 || i >= itemCount) return
        // Binding the last row counts as having seen the newest message, so the new-message
        // reminder is hidden.
        if (i == chatViewModel.count - 1) {
            chatViewModel.showMessageReminder.value = false
        }
        val message = chatViewModel.getMessage(i)
        showOptMenu(viewHolder, message.from)
        val ssb = SpannableStringBuilder()

        // The whisper header is only drawn in the mixed chat list, not inside private chat mode.
        // If whispering is disabled, no header is drawn and the message is bound as it is below.
        if (!chatViewModel.isPrivateChatMode && message.isPrivateChat && routerViewModel.liveRoom.chatVM.isLiveCanWhisper) {
            // himKey is the sender and meKey is the recipient id. If the current user sent the
            // message, the recipient's name is shown. If the current user received it, a fixed
            // "me" header is shown.
            val himKey = message.from.userId
            val meKey = message.to
            val isHimSelf = himKey == currentUserId()
            val isMeSelf = meKey == currentUserId()
            // Falls back to the raw recipient id when no recipient user object is attached.
            var himName = if (message.toUser == null) message.to else getEncodedName(message.toUser)
            if (isHimSelf) {
                val studentMsg = SpannableString("私聊  $himName")
                // The prefix is two characters plus two spaces, so the name starts at index 4. For
                // a 3-character name the white span covers 4..7.
                studentMsg.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_white)), 4, 4 + himName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.append(studentMsg).append("\n")
            }
            if (isMeSelf) {
                val selfMsg = SpannableString("私聊  我")
                selfMsg.setSpan(ForegroundColorSpan(ThemeDataUtil
                        .getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)), 4, "私聊  我".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.append(selfMsg).append("\n")
            }
        }
        // Text rows rebuild the header, the body and every per-message view state on each bind.
        // This is needed because ChatMessageView instances are reused across messages.
        if (viewHolder is TextViewHolder) {
            bindData(viewHolder.dataBinding, message)
            if (showGroupName(message.from.group)) {
                viewHolder.dataBinding.chatGroupName.visibility = View.VISIBLE
                // The group name is taken from the online user group map. An empty name is used if
                // the group or its model is missing.
                viewHolder.dataBinding.chatGroupName.text = String.format(context.getString(R.string.live_chat_group), routerViewModel.liveRoom.onlineUserVM.groupMap?.get(message.from.group)?.groupItemModel?.name ?: "")
            } else {
                viewHolder.dataBinding.chatGroupName.visibility = View.GONE
            }

            val chatMessageView = viewHolder.chatMessageView
            // Registers this adapter so the message view can ask for the long-press menu through
            // showMenu.
            chatMessageView.setChatMessageListener(this)

            if (message.messageType == LPConstants.MessageType.Reward) {
                ssb.append(getRewardText(message, chatMessageView.textView))
            } else {
                ssb.append(getMixText(message.content, chatMessageView.textView, viewHolder, message))
            }
            if (!TextUtils.isEmpty(ssb)) {
                ssb.setSpan(chatMessageView.lineHeightSpan, 0, ssb.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            chatMessageView.textView.text = ssb
            // Bubble, divider and text colors follow one check: whether the sender's number equals
            // the current user's number.
            chatMessageView.setMessageContainerBackground(if (message.from.number == routerViewModel.liveRoom.currentUser.number) getMySelfMsgBG() else getOtherMsgBG())
            chatMessageView.setDivideLineColor(if (message.from.number == routerViewModel.liveRoom.currentUser.number) ContextCompat.getColor(chatMessageView.context, R.color.base_divider_line_myself) else ContextCompat.getColor(chatMessageView.context, R.color.base_divider_line_other))
            if (message.from.number == routerViewModel.liveRoom.currentUser.number) {
                chatMessageView.setTextColor(ContextCompat.getColor(chatMessageView.context, R.color.base_white))
            } else {
                chatMessageView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(chatMessageView.context, R.attr.base_theme_window_main_text_color))
            }
            // Turning off focus and clicks on the inner TextView keeps it from taking touches
            // meant for the message view.
            chatMessageView.textView.isFocusable = false
            chatMessageView.textView.isClickable = false
            chatMessageView.textView.isLongClickable = false
            // Translation is offered only when the partner config enables it and the message is
            // not an emoji, named-emoji or reward type.
            chatMessageView.enableTranslation(routerViewModel.liveRoom.partnerConfig.isEnableChatTranslation
                    && message.messageType != LPConstants.MessageType.Emoji
                    && message.messageType != LPConstants.MessageType.EmojiWithName
                    && message.messageType != LPConstants.MessageType.Reward)
            chatMessageView.setMessageModel(message)

            // The translate button shows only if something is left after known emojis are
            // stripped, and the content is not emojis alone.
            val canTranslate = getTranslateText(message.content).isNotEmpty() && !isOnlyEmojis(message.content)
            chatMessageView.setTranslateButtonVisibility(canTranslate)
            // Any reference block from a previous bind is removed first, then rebuilt only if this
            // message quotes another one.
            chatMessageView.removeReference()
            if (message.reference != null) {
                chatMessageView.addReferenceMessage()
                val referenceContent = message.reference.content
                val referenceSsb = SpannableStringBuilder()
                if (message.reference.messageType == LPConstants.MessageType.Reward) {
                    referenceSsb.append(getRewardText(message.reference, chatMessageView.tvReference))
                } else {
                    // The quoted text is parsed without an iMessageModel, so mentions in a
                    // reference are never highlighted.
                    referenceSsb.append(getMixText(referenceContent, chatMessageView.tvReference, viewHolder))
                    if (!TextUtils.isEmpty(referenceContent)) {
                        referenceSsb.setSpan(chatMessageView.lineHeightSpan, 0, referenceContent.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
                if (message.from.number == routerViewModel.liveRoom.currentUser.number) {
                    chatMessageView.tvReference.setTextColor(ContextCompat.getColor(chatMessageView.context, R.color.bjy_base_assistant_reference_text_color_self))
                } else {
                    chatMessageView.tvReference.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(chatMessageView.context, R.attr.base_theme_window_assistant_text_color))
                }
                chatMessageView.tvReference.text = referenceSsb
            }
            // Clears the translation view and then shows the stored result for this position, so a
            // reused row never keeps another message's translation.
            chatMessageView.removeTranslate()
            chatMessageView.addTranslateMessage(chatViewModel.getTranslateResult(i))
            chatMessageView.setOnProgressListener {
                // The target language comes from the view model, or "zh" if blank. Pressing again
                // for a translation that is already shown in that language hides it and drops the
                // stored result. Otherwise a new request is made, keyed by sender userId joined
                // with the send time in milliseconds.
                var from = chatViewModel.languageTranslateTo
                if (from.isBlank()) from = "zh"
                val messageModel = message as LPMessageModel
                if (messageModel.translateLanguage == from && chatMessageView.isTranslate) {
                    chatMessageView.removeTranslate()
                    chatViewModel.removeTranslateResult(message)
                } else {
                    messageModel.translateLanguage = from
                    chatViewModel.translateMessage(getTranslateText(messageModel.content),
                            messageModel.from.userId + messageModel.time.time, "auto", from)
                }

            }
            // Only teacher and assistant messages get clickable web and email links. For everyone
            // else the auto-link mask is cleared.
            if (message.from.type == LPConstants.LPUserType.Teacher || message.from.type == LPConstants.LPUserType.Assistant) {
                Linkify.addLinks(chatMessageView.textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            } else {
                chatMessageView.textView.autoLinkMask = 0
            }
        } else if (viewHolder is ImageViewHolder) {
            bindData(viewHolder.dataBinding, message)
            if (showGroupName(message.from.group)) {
                viewHolder.dataBinding.chatGroupName.visibility = View.VISIBLE
                viewHolder.dataBinding.chatGroupName.text = String.format(context.getString(R.string.live_chat_group), routerViewModel.liveRoom.onlineUserVM.groupMap?.get(message.from.group)?.groupItemModel?.name
                        ?: "")
            } else {
                viewHolder.dataBinding.chatGroupName.visibility = View.GONE
            }

            // The click and touch listeners are cleared first because a recycled holder may still
            // carry the resume-upload listener or another message's tap and long-press listener.
            viewHolder.ivImg.setOnClickListener(null)
            viewHolder.ivImg.setOnTouchListener(null)
            //判断消息是否是上传中的图片消息
            if (message is UploadingImageModel) {
                //获得图片实际大小
                val options = BitmapFactory.Options()
                // 设置仅仅读取图片的长宽
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, only the file's width and height are read into
                // options, and no bitmap is allocated.
                BitmapFactory.decodeFile(message.url, options)
                // 更改本地图片大小
                val outSize = intArrayOf(options.outWidth, options.outHeight)
                // The decoded size is scaled in place inside outSize against the 100dp and 50dp
                // bounds, then used as the exact Glide override size.
                ChatImageUtil.calculateImageSize(outSize, getDp(100), getDp(50))

                val options1 = RequestOptions().override(outSize[0], outSize[1])
                        .placeholder(failedColorDrawable)
                        .error(failedColorDrawable)

                Glide.with(context).load(File(message.url)).apply(options1).into(viewHolder.ivImg)
                //判断状态 展示状态
                when (message.status) {
                    // Status 0 shows the mask over the picture. Status 1 shows the exclamation
                    // mark, and a tap on the picture resumes the upload queue.
                    0 -> {
                        viewHolder.tvMask.visibility = View.VISIBLE
                        viewHolder.tvExclamation.visibility = View.GONE
                    }
                    1 -> {
                        viewHolder.tvMask.visibility = View.GONE
                        viewHolder.tvExclamation.visibility = View.VISIBLE
                        viewHolder.ivImg.setOnClickListener { v -> chatViewModel.continueUploadQueue() }
                    }
                }
            } else {
                // Remote pictures are requested at 300x300. Both crop targets are given 100 and 50
                // for the view size.
                val options1 = RequestOptions().override(300, 300)
                        .placeholder(failedColorDrawable)
                        .error(failedColorDrawable)
                // URLs ending in ".gif" load as animated GIFs, with only the decoded resource
                // cached on disk.
                if (message.url.endsWith(".gif")) {
                    Glide.with(context).asGif()
                            .apply(options1.diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(message.url).into(GifCropTarget(viewHolder.ivImg, 100, 50))
                } else {
                    // Other pictures are fetched through a scaled URL (mode "m_mfit", 300x300) and
                    // decoded as bitmaps.
                    Glide.with(context)
                            .asBitmap()
                            .load(AliCloudImageUtil.getScaledUrl(message.url, "m_mfit", 300, 300))
                            .apply(options1)
                            .into(BitmapCropTarget(viewHolder.ivImg, 100, 50))
                }
                viewHolder.tvMask.visibility = View.GONE
                viewHolder.tvExclamation.visibility = View.GONE
                // A new gesture detector is made per bind so that its long press and tap refer to
                // this message.
                val compat = GestureDetectorCompat(context, PressListener(message, viewHolder, true))
                // Returning true takes every touch event, so the detector sees the whole gesture,
                // including the long press.
                viewHolder.ivImg.setOnTouchListener { v, event ->
                    compat.onTouchEvent(event)
                    true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row starts from the shared item_pad_chat binding (name, avatar, group). The
        // type-specific layout is then inflated into its chat container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_pad_chat, parent, false) as ItemPadChatBinding
        val container = binding.chatContainer
        return when (viewType) {
            MESSAGE_TYPE_TEXT -> {
                // Passing the container as the root attaches the inflated content to it right
                // away.
                LayoutInflater.from(context).inflate(R.layout.item_pad_chat_text, container)
                TextViewHolder(binding, binding.root)
            }
            MESSAGE_TYPE_IMAGE -> {
                LayoutInflater.from(context).inflate(R.layout.bjy_item_chat_image, container)
                ImageViewHolder(binding, binding.root)
            }

            else -> TextViewHolder(binding, binding.root)
        }
    }

    /**
     * Destroys the GIF drawables and parsers that getMixText stored on a text row before the row
     * is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TextViewHolder) {
            holder.clearGifCache()
        }
    }

    /**
     * Shows a popup of message actions at the touch point. Recall appears for recall status 1 and
     * delete for status 2. Copy and report always appear. Sticky or un-sticky appears for teachers
     * and assistants. Reference appears only when no private chat user is selected and the message
     * is not private.
     */
    override fun showMenu(x: Int, y: Int, parentView: View, iMessageModel: IMessageModel, isImage: Boolean) {
        val window = PopupWindow(context)
        window.isFocusable = true
        // The popup is 80dp wide, centered on x and drawn above y by the window's height.
        window.width = DisplayUtils.dip2px(context, 80f)
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setBackgroundDrawable(ColorDrawable(0))
        val optsList = mutableListOf<String>()
        val recallStatus = chatViewModel.getRecallStatus(iMessageModel)
        if (recallStatus == 1) optsList.add(context.getString(R.string.live_chat_recall))
        if (recallStatus == 2) optsList.add(context.getString(R.string.live_chat_delete))
        optsList.add(context.getString(R.string.live_chat_copy))
        if (routerViewModel.liveRoom.isTeacherOrAssistant || routerViewModel.liveRoom.isGroupTeacherOrAssistant) {
            if (chatViewModel.containsMessageInSticky(iMessageModel)) {
                optsList.add(context.getString(R.string.live_chat_sticky_cancel))
            } else {
                optsList.add(context.getString(R.string.live_chat_sticky))
            }
        }
        optsList.add(context.getString(R.string.bjy_base_chat_report))

        if (routerViewModel.privateChatUser.value == null && !iMessageModel.isPrivateChat) {
            optsList.add(context.getString(R.string.bjy_base_chat_reference))
        }
        val listView = ListView(context)
        val gd = GradientDrawable()
        gd.setColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(listView.context, R.attr.base_theme_window_bg_color))
        gd.setStroke(1, ContextCompat.getColor(listView.context, R.color.base_bg_stroke))
        gd.cornerRadius = listView.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius).toFloat()
        listView.background = gd
        listView.adapter = ArrayAdapter(listView.context, R.layout.bjy_menu_chat_message, optsList.toTypedArray())
        listView.dividerHeight = 0
        listView.setPadding(0, getDp(2), 0, getDp(2))
        // The tapped label is compared with the same string resources used to build the list, and
        // that comparison picks the action. Recall and delete both fall through to the else branch
        // and call reCallMessage.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val option = optsList[position]

            when (option) {
                listView.resources.getString(R.string.live_chat_copy) -> if (isImage) {
                    // An image message is copied as "[img:" + url + "]" instead of its text
                    // content.
                    copy(listView.context, "[img:" + iMessageModel.url + "]")
                } else {
                    copy(listView.context, iMessageModel.content)
                }
                context.getString(R.string.live_chat_sticky) -> chatViewModel.addSticky(iMessageModel)
                context.getString(R.string.live_chat_sticky_cancel) -> chatViewModel.cancelSticky(iMessageModel)
                context.getString(R.string.bjy_base_chat_report) -> {
                    val dialog = ReportDialog(listView.context)
                    dialog.setSubmitListener(object : ReportDialog.IReportSubmitListener {
                        override fun onSubmit(reasonList: List<String>) {
                            chatViewModel.reportMessage(listView.context, reasonList, iMessageModel)
                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                }
                context.getString(R.string.bjy_base_chat_reference) -> {
                    // Quoting opens the send-message screen and stores a reference model built
                    // from this message, which the sender side reads from
                    // chatViewModel.referenceModel.
                    routerViewModel.actionShowSendMessageFragment.value = ""
                    val reference = LPMessageReferenceModel()
                    reference.setReferenceModel(iMessageModel)
                    chatViewModel.referenceModel.value = reference

                }
                else -> chatViewModel.reCallMessage(iMessageModel)

            }
            window.dismiss()
        }


        window.contentView = listView
        window.showAtLocation(parentView, Gravity.NO_GRAVITY, x - window.width / 2, y - window.height)


    }

    /**
     * Holds the message view of a text row and any GIF resources created while binding it.
     */
    class TextViewHolder(val dataBinding: ItemPadChatBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chatMessageView: ChatMessageView = itemView.findViewById(R.id.chat_message_content)
        private var imageParserList: List<URLImageParser>? = null
        private var gifDrawables: List<URLImageParser.GlideGifDrawable>? = null
        /**
         * Calls onDestroy on every stored GIF drawable and parser. The lists are kept afterward
         * and are only replaced by the next setGifCache.
         */
        fun clearGifCache() {
            /*
            全局的gif，需要在adapter的onViewRecycler中清除，释放资源
             * */
            gifDrawables?.forEach {
                it.onDestroy()
            }
            imageParserList?.forEach {
                it.onDestroy()
            }
        }

        /**
         * Replaces the stored lists. Items held by the earlier lists are not destroyed here.
         */
        fun setGifCache(drawables: List<URLImageParser.GlideGifDrawable>, imageParserList: List<URLImageParser>) {
            this.gifDrawables = drawables
            this.imageParserList = imageParserList
        }
    }

    /**
     * Holds the picture, the upload mask and the exclamation view of an image row. The image
     * layout's own name label is hidden once at creation, since the shared item layout shows the
     * name.
     */
    class ImageViewHolder(val dataBinding: ItemPadChatBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.item_chat_image_name)
        val tvExclamation: TextView = itemView.findViewById(R.id.item_chat_image_exclamation)
        val ivImg: ImageView = itemView.findViewById(R.id.item_chat_image)
        val tvMask: TextView = itemView.findViewById(R.id.item_chat_image_mask)

        init {
            tvName.visibility = View.GONE
        }
    }

    /**
     * Inner class, so its gesture callbacks can reach showMenu and the adapter's chatViewModel.
     * The row view is captured when the listener is made at bind time.
     */
    inner class PressListener(private val iMessageModel: IMessageModel?, holder: RecyclerView.ViewHolder, private val isImage: Boolean) : GestureDetector.SimpleOnGestureListener() {
        private var parent: View? = holder.itemView
        private var position: Int = holder.adapterPosition

        /**
         * A long press opens the menu at the raw screen coordinates of the press, anchored to the
         * captured row view.
         */
        override fun onLongPress(e: MotionEvent) {

            super.onLongPress(e)
            val parentCopy = parent
            if (parentCopy != null && iMessageModel != null) showMenu(e.rawX.toInt(), e.rawY.toInt(), parentCopy, iMessageModel, isImage)
        }

        /**
         * For image rows, a confirmed single tap posts the picture URL so the large preview opens.
         * The tap is reported as handled either way.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (isImage && iMessageModel != null) {
                chatViewModel.showBigChatPicture.value = iMessageModel.url
            }
            return true
        }
    }

}
