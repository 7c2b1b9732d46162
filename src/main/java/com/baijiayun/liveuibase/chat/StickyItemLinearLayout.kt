/*
 * Shows one pinned chat message and switches it between a compact form and a detail form.
 * initValue fills it from an IMessageModel. Styled text, content clicks and cancel requests all go
 * through StickyItemListener, so initListener should come before initValue, or the text comes back
 * null. updateLayoutForDetail switches between the two forms. In compact form it registers this
 * view as a global-layout listener on the content text, and onGlobalLayout then cuts that text to
 * two lines once and unregisters itself.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiahulian.common.utils.StringUtils
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMessageModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil

import kotlin.jvm.internal.Ref

/**
 * The item with index 0 stays visible in compact form, and it is the only item whose header, text
 * and padding updateLayoutForDetail restyles.
 */
@SuppressLint("ViewConstructor")
class StickyItemLinearLayout(context: Context, val index: Int) :
        LinearLayout(context), ViewTreeObserver.OnGlobalLayoutListener {

    private lateinit var ivImage: ImageView
    private lateinit var tvContent: TextView
    private lateinit var tvCount: TextView
    private lateinit var tvUserName: TextView
    lateinit var contentView: View
    private lateinit var tvCancelSticky: TextView
    private var stickyItemListener: StickyItemListener? = null
    private var isImage: Boolean = false
    private lateinit var detailContent: String
    private var canCancel: Boolean = false
    private lateinit var imgUrl: String
    private var count: Int = 0
    /**
     * These are two ideographic spaces put in front of the compact text, and onGlobalLayout counts
     * them when it cuts the text.
     */
    private val detailPrefix = "　　"
    private var currentMessage: IMessageModel? = null
    /**
     * The same translucent color is used as both the placeholder and the error image for the Glide
     * load.
     */
    private val failedDrawable =
            ColorDrawable(ContextCompat.getColor(context, R.color.live_half_transparent))

    /**
     * This starts as true after init and is cleared when the first detail view posts the image
     * load, so the image is loaded only once unless a caller sets it back to true.
     */
    var haveNotLoadImage: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    private fun initCancelStickyColor() {
        val defaultNormalColor =
                ThemeDataUtil.getColorFromThemeConfigByAttrId(
                        context,
                        R.attr.base_theme_window_assistant_text_color
                )
        val pressColor = ContextCompat.getColor(context, R.color.live_pad_red)
        // Ref holders give the two listener lambdas below shared state that they can change.
        val hasLongClick = Ref.BooleanRef()
        val startX = Ref.FloatRef()
        val startY = Ref.FloatRef()
        // This is the move tolerance, in the same pixel units as MotionEvent x and y.
        val focusUnitOffset = 50

        // A long press turns the label red. Returning false does not consume the long click, and
        // the touch listener below handles the rest of the gesture.
        tvCancelSticky.setOnLongClickListener {
            hasLongClick.element = true
            tvCancelSticky.setTextColor(pressColor)
            false
        }

        // ACTION_DOWN clears the long-press flag and records where the touch started. It returns
        // false so the view can still detect a press and a long press.
        tvCancelSticky.setOnTouchListener { v, event ->
            if (event == null) {
                return@setOnTouchListener false
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                hasLongClick.element = false
                startX.element = event.x
                startY.element = event.y

                return@setOnTouchListener false
            }

            // The color goes back to normal when the finger moves more than 50 px on either axis
            // or is lifted.
            if (Math.abs(event.x - startX.element) > focusUnitOffset || Math.abs(event.y - startY.element) > focusUnitOffset || event.action == MotionEvent.ACTION_UP) {
                tvCancelSticky.setTextColor(defaultNormalColor)
            }

            // After a long press this consumes every later event, including ACTION_UP, so the
            // cancel click does not fire.
            return@setOnTouchListener hasLongClick.element

        }
    }

    private val maxLine = 2
    /**
     * Image items are skipped. Disabling only clears autoLinkMask, which affects text set after
     * this call.
     */
    private fun updateContentLinkEnable(enable: Boolean) {
        if (isImage) {
            return
        }
        if (enable) {
            Linkify.addLinks(tvContent, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        } else {
            tvContent.autoLinkMask = 0
        }
    }

    init {
        contentView =
                LayoutInflater.from(context).inflate(R.layout.bjy_chat_stick_item_layout, null)
        tvUserName = contentView.findViewById(R.id.fragment_chat_sticky_user)
        tvCount = contentView.findViewById(R.id.fragment_chat_sticky_count)
        tvContent = contentView.findViewById(R.id.fragment_chat_sticky_content)
        ivImage = contentView.findViewById(R.id.fragment_chat_sticky_image)
        tvContent.setOnClickListener {
            stickyItemListener?.onContentClick()
        }
        ivImage.setOnClickListener {
            stickyItemListener?.onContentClick()
        }
        tvCancelSticky =
                contentView.findViewById(R.id.fragment_chat_cancel_sticky)
        tvCancelSticky.setOnClickListener {
            stickyItemListener?.onCancelSticky()
        }
        initCancelStickyColor()
        haveNotLoadImage = true
    }

    fun initListener(stickyItemListener: StickyItemListener): StickyItemLinearLayout {
        this.stickyItemListener = stickyItemListener
        return this
    }

    /**
     * The isImg flag, not the message type, decides whether the text is shown or a placeholder
     * string is shown with the URL kept for later loading. Reward messages ignore isImg when
     * choosing their text.
     */
    fun initValue(userName: String, message: IMessageModel, isImg: Boolean): StickyItemLinearLayout {
        tvUserName.text = userName
        currentMessage = message

        val content = if (message.messageType == LPConstants.MessageType.Image) message.url else message.content
        if (message.messageType == LPConstants.MessageType.Reward) {
            tvContent.text = stickyItemListener?.onGetRewardText(message, tvContent)
            tvContent.visibility = View.VISIBLE
            this.detailContent = content
        } else {
            if (!isImg) {
                tvContent.text = stickyItemListener?.onGetMixText(content, tvContent)
                tvContent.visibility = View.VISIBLE
                this.detailContent = content
            } else {
                detailContent = context.getString(R.string.live_chat_sticky_click_watch_pic)
                tvContent.text = detailContent
                imgUrl = content
            }
        }
        // isImage is set before the link update so that image items are not linkified.
        this.isImage = isImg
        updateContentLinkEnable(true)
        return this
    }

    override fun onDetachedFromWindow() {
        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * This runs after tvContent has its compact layout. The layout offsets index into the prefixed
     * text set by updateLayoutForDetail.
     */
    override fun onGlobalLayout() {
        if (stickyItemListener != null) {
            val builder: SpannableStringBuilder
            if (currentMessage?.messageType == LPConstants.MessageType.Reward) {
                builder = SpannableStringBuilder(detailPrefix)
                builder.append(stickyItemListener!!.onGetRewardText(currentMessage!!, tvContent))
            } else if (tvContent.lineCount > maxLine) {//截断
                val src = "$detailPrefix$detailContent"
                // Example: if the second line ends at offset 40 and src[39] is not a newline,
                // maxLen is 37, so the last three characters become "...". If it is a newline,
                // only that newline is dropped.
                val maxLen = tvContent.layout.getLineEnd(maxLine - 1) -
                        if (src[tvContent.layout.getLineEnd(maxLine - 1) - 1] != '\n') 3 else 1 //3: ... ,1: \n
                val detail = "${src.subSequence(0, maxLen)}..."
                builder = stickyItemListener!!.onGetMixText(detail, tvContent)
            } else {
                builder = stickyItemListener!!.onGetMixText("$detailPrefix$detailContent", tvContent)
            }
            tvContent.text = builder
        }
        // The listener is removed even when no StickyItemListener is set, so each registration
        // trims the text at most once.
        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * canCancel is kept so that detail mode can show the button again later.
     */
    fun setCancelStickyVisibility(visible: Boolean): StickyItemLinearLayout {
        canCancel = visible
        tvCancelSticky.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * The badge is shown only for counts above 1.
     */
    fun setStickyCount(count: Int) {
        this.count = count
        tvCount.visibility = if (count > 1) View.VISIBLE else View.GONE
        tvCount.text = StringUtils.toString(count)
    }

    fun updateLayoutForDetail(isDetail: Boolean) {
        // Non-head items are shown only in detail form.
        contentView.visibility = if (isDetail || index == 0) View.VISIBLE else View.GONE
        if (isImage) {
            tvContent.visibility = if (isDetail) View.GONE else View.VISIBLE
            ivImage.visibility = if (isDetail) View.VISIBLE else View.GONE
            if (isDetail && haveNotLoadImage) {
                // The load is posted to run after the current message-queue work. The flag is
                // cleared right away, so repeated calls do not queue more loads.
                ivImage.post {
                    val requestOption = RequestOptions()
                            .placeholder(failedDrawable)
                            .error(failedDrawable)
                    Glide.with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .apply(requestOption)
                            .into(ivImage)
                }
                haveNotLoadImage = false
            }
        }
        // Items other than index 0 keep their header and text unchanged.
        if (index != 0) {
            return
        }
        tvUserName.visibility = if (isDetail) View.VISIBLE else View.GONE
        tvCancelSticky.visibility = if (isDetail && canCancel) View.VISIBLE else View.GONE
        // This needs initValue to have run first, or currentMessage!! throws.
        tvContent.text = if (currentMessage!!.messageType == LPConstants.MessageType.Reward) {
            stickyItemListener?.onGetRewardText(currentMessage!!, tvContent)
        } else {
            stickyItemListener?.onGetMixText(if (isDetail) detailContent else "$detailPrefix$detailContent", tvContent)
        }
        tvContent.background =
                if (isDetail) ContextCompat.getDrawable(context, R.drawable.item_pad_chat_text_gray_bg) else null
        val padding = DisplayUtils.dip2px(context, if (isDetail) 8F else 2F)
        tvContent.setPadding(padding, padding, padding, padding)
        // Compact form waits for layout to cut the text and shows the count badge again. Detail
        // form hides the badge.
        if (!isDetail) {
            tvContent.viewTreeObserver.addOnGlobalLayoutListener(this)
            setStickyCount(count)
        } else {
            tvCount.visibility = View.GONE
        }
        // Links are active only in detail form.
        updateContentLinkEnable(isDetail)
    }

    /**
     * The two text callbacks must return styled text for the given source. onGetMixText receives
     * the prefixed or cut text.
     */
    interface StickyItemListener {
        fun onGetMixText(src: CharSequence, textView: TextView): SpannableStringBuilder
        fun onGetRewardText(message: IMessageModel, textView: TextView): SpannableStringBuilder
        fun onContentClick()
        fun onCancelSticky()
    }

}
