/*
 * Base RecyclerView adapter for a floating chat list that subscribes to the live room's chat
 * streams, keeps received messages in a bounded queue and draws each one as a text row or an image
 * row. Text rows show the optional sender name, then either reward text or content with emoji
 * tokens turned into images; image rows load through Glide. Subclasses supply the holders,
 * background, name placement, queue capacity, per-message filter and display duration. Nothing
 * arrives until subscribe() is called, and subscribe() first calls unSubscribe(), which disposes
 * every subscription and empties the list. The list is changed only on the Android main thread:
 * messages are added on receipt, removed on revoke, and dropped once they are older than
 * setDisplayTime() milliseconds.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.engine.DiskCacheStrategy
import com.baijiayun.glide.load.resource.bitmap.RoundedCorners
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.LimitedQueue
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.widgets.courseware.models.UploadingImageModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * 公共adapter
 */
abstract class FloatChatMessageCommonAdapter(
    val context: Context,
    protected val liveRoom: LiveRoom
) : RecyclerView.Adapter<FloatChatMessageCommonAdapter.BaseViewHolder>() {
    /**
     * View types returned by getItemViewType; onCreateViewHolder treats any value other than
     * MESSAGE_TYPE_TEXT as an image row.
     */
    private val MESSAGE_TYPE_IMAGE = 1
    private var MESSAGE_TYPE_TEXT = 0
    private var disposableOfReceiveMessage: Disposable? = null
    private var disposableOfMessageList: Disposable? = null
    private var disposableOfMsgRevoke: Disposable? = null
    private var disposableOfInterval: Disposable? = null
    /**
     * Lazy, so maxChatCount() is first called when the list is used rather than inside this base
     * constructor, where a subclass implementation would run before the subclass's own fields were
     * initialized.
     */
    private val messageModels: LimitedQueue<IMessageModel> by lazy { LimitedQueue<IMessageModel>(maxChatCount()) }
    /**
     * Maps a bracketed token as it appears in message text to the URL of its expression image.
     */
    private val expressions: HashMap<String, String> = HashMap()

    /**
     * Milliseconds a message stays in the list after it arrives; Int.MAX_VALUE turns expiry off
     * (see subscribe()).
     */
    abstract fun setDisplayTime(): Int

    init {
        // Each room expression is registered under both its bracketed name and its bracketed key,
        // so "[name]" and "[key]" in a message resolve to the same image URL.
        for (model in liveRoom.expressions) {
            expressions["[" + model.name + "]"] = model.url
            expressions["[" + model.key + "]"] = model.url
            expressions["[" + model.name + "]"] = model.url
        }
    }

    abstract fun shouldNameAppendToTextContent(): Boolean

    abstract fun maxChatCount(): Int

    abstract fun createImageViewHolder(parent: ViewGroup): ImageViewHolder

    abstract fun createTextViewHolder(parent: ViewGroup): TextViewHolder

    open fun doOnBind(holder: BaseViewHolder, messageModel: IMessageModel) {

    }

    open fun setItemViewClickListener(itemView: View) {

    }

    /**
     * Return true to accept an incoming message into the list; false drops it before it is stored.
     */
    abstract fun filterWhenMsgAdd(message: IMessageModel): Boolean

    abstract fun setItemBackground(): Drawable?

    override fun getItemViewType(position: Int): Int {
        // Only Image messages get the image layout; reward and all other types use the text
        // layout.
        return if (messageModels[position].messageType == LPConstants.MessageType.Image) {
            MESSAGE_TYPE_IMAGE
        } else {
            MESSAGE_TYPE_TEXT
        }
    }

    override fun getItemCount(): Int {
        return messageModels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == MESSAGE_TYPE_TEXT) {
            createTextViewHolder(parent)
        } else {
            createImageViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val model = messageModels[position]

        // Set on every bind because holders are recycled, so each row picks up the subclass's
        // current background.
        holder.realItemView.background = setItemBackground()

        if (holder.avatarIv != null && model.from.avatar != null) {
            Glide.with(context).load(model.from.avatar)
                .into(holder.avatarIv!!)
        } else if (holder.avatarIv != null) {
            // With no avatar, any pending Glide load is cancelled and the drawable cleared, so a
            // recycled holder stops showing the previous sender's avatar.
            Glide.with(context).clear(holder.avatarIv!!)
            holder.avatarIv!!.setImageDrawable(null)
        }

        if (holder.userNameTv != null) {
            holder.userNameTv!!.text = model.from.name + ":"
        }

        setItemViewClickListener(holder.realItemView)

        when (holder) {
            is TextViewHolder -> {
                val builder = SpannableStringBuilder()
                if (shouldNameAppendToTextContent()) {
                    builder.append(model.from.name).append(":")
                    // Colors the name plus its colon: for the name "Tom" the text starts "Tom:"
                    // and the span covers 0 to 4.
                    builder.setSpan(
                        ForegroundColorSpan(
                            ThemeDataUtil.getColorFromThemeConfigByAttrId(
                                context,
                                R.attr.base_theme_live_product_color
                            )
                        ),
                        0,
                        model.from.name.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Reward messages build their text from the reward data; every other text message
                // shows its content with known emoji tokens replaced.
                if (model.messageType == LPConstants.MessageType.Reward) {
                    builder.append(getRewardText(model, holder.contentTv))
                } else {
                    builder.append(replaceWithEmoji(model.content, holder.contentTv))
                }
                holder.contentTv.text = builder
            }

            else -> {
                holder as ImageViewHolder
                if (model is UploadingImageModel) {
                    val options = BitmapFactory.Options()
                    // Reads only the bounds of the local file, filling outWidth and outHeight
                    // without allocating pixels.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile((model as UploadingImageModel).url, options)
                    val imageSize = intArrayOf(options.outWidth, options.outHeight)
                    // The array holding the decoded width and height is passed here with 100dp and
                    // 50dp as bounds, and the same array then supplies the override size for the
                    // Glide request.
                    ChatImageUtil.calculateImageSize(
                        imageSize,
                        DisplayUtils.dip2px(context, 100f),
                        DisplayUtils.dip2px(context, 50f)
                    )
                    Glide.with(context).load((model as UploadingImageModel).url)
                        .apply(
                            RequestOptions().override(
                                imageSize[0],
                                imageSize[1]
                            ).transform(RoundedCorners(DisplayUtils.dip2px(context, 10f)))
                        )
                        .into(holder.contentIv)
                } else if (model.url.endsWith(".gif")) {
                    // URLs ending in .gif are decoded as animated GIFs and cached as decoded
                    // resources; they get no rounded corners.
                    Glide.with(context).asGif().apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    ).load(model.url).into(holder.contentIv)
                } else {
                    // Other remote images request a 300 by 300 scaled variant URL and are drawn
                    // with 10dp rounded corners.
                    Glide.with(context).asBitmap()
                        .apply(RequestOptions().transform(RoundedCorners(DisplayUtils.dip2px(context, 10f))))
                        .load(AliCloudImageUtil.getScaledUrl(model.url, "m_mfit", 300, 300))
                        .into(holder.contentIv)
                }
            }
        }

        // Runs after all base binding, so a subclass can override any view state set above.
        doOnBind(holder, model)
    }

    /**
     * 设置打赏消息文本
     */
    private fun getRewardText(message: IMessageModel, textView: TextView): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val preText = context.resources.getString(R.string.bjy_base_floating_chat_reward_gift_prefix)
        val preNumber = context.resources.getString(R.string.bjy_base_floating_chat_reward_cash_prefix)
        val sufNumber = context.resources.getString(R.string.bjy_base_floating_chat_reward_cash_suffix)

        // With no gift name the reward is cash, laid out as prefix, space, currency sign, price,
        // space, suffix, with the sign and price in bold. Example: a 2-character prefix and price
        // "10" give a bold span from 3 to 6, covering the sign and "10".
        if (TextUtils.isEmpty(message.data.giftName)) {
            builder.append(preNumber)
            builder.append(" ")
            builder.append("\uffe5")
            builder.append(message.data.price)
            builder.append(" ")
            builder.append(sufNumber)
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                preNumber.length + 1,
                preNumber.length + message.data.price.length + 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            // A gift reward is laid out as prefix, bold gift name, space, suffix.
            builder.append(preText)
            builder.append(message.data.giftName)
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                preText.length,
                preText.length + message.data.giftName.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder.append(" ")
            builder.append(sufNumber)
            val drawable = URLImageParser(
                textView,
                textView.textSize
            ).getDrawable(message.data.giftImg)
            // The image span covers the suffix characters after the space, so the suffix shows as
            // the gift image from giftImg. Example: a 3-character prefix, the name "Rose" and a
            // 2-character suffix give a span from 8 to 10.
            builder.setSpan(
                CenterImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                preText.length + message.data.giftName.length + 1,
                preText.length + message.data.giftName.length + sufNumber.length + 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder.removeSpan(sufNumber)
        }

        return builder
    }

    private fun replaceWithEmoji(content: String, textView: TextView): SpannableStringBuilder {
        // Matches a bracketed run of ASCII letters, digits or CJK ideographs such as "[smile]";
        // brackets holding spaces or punctuation never match.
        val matcher = Pattern.compile("\\[[a-zA-Z0-9\u4e00-\u9fa5]+]").matcher(content)
        val builder = SpannableStringBuilder(content)
        while (matcher.find()) {
            val matchText = matcher.group()
            // Only tokens known to the room become images, and unknown bracketed text stays as
            // typed. For "hi[smile]" the span runs from 2 to 9, so the whole token, brackets
            // included, is drawn as the image.
            if (expressions.containsKey(matchText)) {
                val drawable = URLImageParser(
                    textView,
                    textView.textSize
                ).getDrawable(expressions[matchText])
                builder.setSpan(
                    CenterImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                builder.removeSpan(matchText)
            }
        }

        return builder
    }

    fun subscribe() {
        // Starting with unSubscribe() keeps repeated calls from stacking subscriptions, and it
        // also empties the list.
        unSubscribe()

        // Each message's time is overwritten with the local arrival time, so the expiry timer
        // below counts from when this device received it, not from the sender's timestamp.
        disposableOfReceiveMessage =
            liveRoom.chatVM.observableOfReceiveMessage.observeOn(AndroidSchedulers.mainThread()).subscribe { model ->
                model.time.time = System.currentTimeMillis()
                if (filterWhenMsgAdd(model)) {
                    messageModels.add(model)
                    notifyDataSetChanged()
                }
            }

        disposableOfMsgRevoke =
            liveRoom.chatVM.observableOfMsgRevoke.observeOn(AndroidSchedulers.mainThread()).subscribe { revoke ->
                var removed = false
                // Removes only the first message whose id matches the revoked id, and refreshes
                // only if one was found.
                val iterator = messageModels.iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (revoke.messageId == model.id) {
                        iterator.remove()
                        removed = true
                        break
                    }
                }

                if (removed) {
                    notifyDataSetChanged()
                }
            }

        // Int.MAX_VALUE means messages never expire, so no timer is started.
        if (setDisplayTime() < Int.MAX_VALUE) {
            // Ticks every second on the main thread, the same thread that adds and revokes
            // messages, so this iteration never runs at the same time as those updates.
            disposableOfInterval = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // Ticks are skipped while the list is empty.
                    messageModels.size > 0
                }
                .subscribe {
                    var needUpdate = false
                    val iterator = messageModels.iterator()
                    while (iterator.hasNext()) {
                        val messageModel = iterator.next()
                        // Age is measured in milliseconds. Example: with setDisplayTime() of 5000,
                        // a message received at time t is removed on the first tick at or after t
                        // + 5000, so it stays visible for between 5 and about 6 seconds.
                        if (System.currentTimeMillis() - messageModel.time.time >= setDisplayTime()) {
                            needUpdate = true
                            iterator.remove()
                        }
                    }

                    if (needUpdate) {
                        notifyDataSetChanged()
                    }
                }
        }
    }

    fun unSubscribe() {
        // Disposes every subscription, then clears the list and refreshes, so the view stays empty
        // until the next subscribe().
        LPRxUtils.dispose(disposableOfReceiveMessage)
        LPRxUtils.dispose(disposableOfMessageList)
        LPRxUtils.dispose(disposableOfInterval)
        LPRxUtils.dispose(disposableOfMsgRevoke)

        messageModels.clear()
        notifyDataSetChanged()
        disposableOfMessageList = null
    }

    abstract class TextViewHolder(itemView: View): BaseViewHolder(itemView) {

        /**
         * Must be set through setContentTextView before the holder is bound, because
         * onBindViewHolder reads it and an unset lateinit throws.
         */
        lateinit var contentTv: TextView

        fun setContentTextView(view: TextView) {
            contentTv = view
        }
    }

    abstract class ImageViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Must be set through setContentImageView before binding, because image rows load into it
         * and an unset lateinit throws.
         */
        lateinit var contentIv: ImageView

        fun setContentImageView(view: ImageView) {
            contentIv = view
        }
    }

    open class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Both are optional: when left null, onBindViewHolder skips avatar loading or the name
         * label.
         */
        var avatarIv: ImageView? = null
        var userNameTv: TextView? = null

        /**
         * Defaults to the holder root; setItemView changes which view receives the background and
         * click listener applied in onBindViewHolder.
         */
        var realItemView: View = itemView

        fun setAvatarImageView(view: ImageView) {
            avatarIv = view
        }

        fun setUserNameTextView(view: TextView) {
            userNameTv = view
        }

        fun setItemView(view: View) {
            realItemView = view
        }
    }
}
