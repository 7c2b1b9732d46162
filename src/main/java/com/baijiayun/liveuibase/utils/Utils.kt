/*
 * Holds shared helpers for the live-class UI. They cover dp conversion, view measuring and
 * detaching, count and time formatting, clipboard and cursor editing, emoji stripping, and
 * network, screen and bluetooth checks. Role-based feature switches read from a LiveRoom. Three
 * top-level vars hold the roll-call status, responder records and answer display modes as
 * process-wide mutable state that any caller may read or replace. The aspect-ratio predicates all
 * go through getScreenAspectRatio (width over height), and isOnlyEmojis builds on filterEmoji.
 */
package com.baijiayun.liveuibase.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.toolbox.responder.model.ResponderRecordModel
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

import java.util.regex.Pattern

/**
 * About 1.7778; isAspectRatioNormal compares doubles exactly, so only a ratio that computes to
 * this same double counts as normal.
 */
private const val ASPECT_RATIO_16_9 = 16.0 / 9

// 当前的点名状态
var rollCallStatus = RollCallStatus.None

// 本地记录的抢答记录
var responderRecord = mutableListOf<ResponderRecordModel>()

// 客户端定义的答题卡显示模式
var answerCustomerType: List<String> = ArrayList()

/**
 * dp转pixel
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this, Resources.getSystem().displayMetrics
    )

/**
 * dp转pixel
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

/**
 * 保留2位小数
 */
val Float.two: Float
    get() = (this * 100).toInt() / 100f

/**
 * False when the fragment is not attached (activity is null) or its activity is finishing or
 * destroyed.
 */
fun Fragment.canShowDialog(): Boolean = this.activity?.run {
    !this.isFinishing && !this.isDestroyed
} ?: false

/**
 * Measures with the same large AT_MOST bound on both axes, so the view reports its wanted size;
 * returns [width, height].
 */
fun atMostViewSize(view: View): IntArray {
    val size = IntArray(2)
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0x1fffffff, View.MeasureSpec.AT_MOST)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0x1fffffff, View.MeasureSpec.AT_MOST)
    view.measure(widthMeasureSpec, heightMeasureSpec)
    size[0] = view.measuredWidth
    size[1] = view.measuredHeight
    return size
}

/**
 * UNSPECIFIED lets the view take any size, which gives its natural size before it is laid out;
 * returns [width, height].
 */
fun unDisplayViewSize(view: View): IntArray {
    val size = IntArray(2)
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(widthMeasureSpec, heightMeasureSpec)
    size[0] = view.measuredWidth
    size[1] = view.measuredHeight
    return size
}


/**
 * Branches are checked from largest to smallest with strict bounds, so exactly 10000 stays
 * "10000"; e.g. 12345 gives "1.23w", 150000 gives "15.0w", 2000000 gives "200w" and 1500000000
 * gives "15亿" by integer division.
 */
fun convertLikeCount(likeCount: Int): String {
    var count = likeCount.toString() + ""
    if (likeCount > 1000000000) {
        count = (likeCount / 100000000).toString() + "亿"
    } else if (likeCount > 100000000) {
        count = String.format("%.1f", 1 * likeCount / 100000000f) + "亿"
    } else if (likeCount > 10000000) {
        count = String.format("%.1f", 1 * likeCount / 10000000f) + "kw"
    } else if (likeCount > 1000000) {
        count = (likeCount / 10000).toString() + "w"
    } else if (likeCount > 100000) {
        count = String.format("%.1f", 1 * likeCount / 10000f) + "w"
    } else if (likeCount > 10000) {
        count = String.format("%.2f", 1 * likeCount / 10000f) + "w"
    }
    return count
}

/**
 * Returns false instead of throwing when the clipboard service is missing or setting the clip
 * fails.
 */
fun copy(context: Context, copyStr: String): Boolean {
    return try { //获取剪贴板管理器：
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", copyStr)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * 删除光标前的字符
 */
fun deleteLastChar(editText: EditText) {
    // selectionStart is -1 when there is no selection, so the guard below also covers that case;
    // only the one char before the cursor is removed.
    val start = editText.selectionStart
    // 光标在开头或没有光标时无字符可删
    if (start <= 0) {
        return
    }
    editText.text.delete(start - 1, start)
}

/**
 * 根据使用场景判断是否可以启用点名
 */
fun enableRollCall(liveRoom: LiveRoom?) = if (liveRoom == null) false else {
    liveRoom.run {
        if (isGroupClass && toolBoxVM.enableAssistantRollCall()) isGroupTeacherOrAssistant else isTeacherOrAssistant
    }
}


/**
 * 是否启用上下课
 */
fun enableStartClass(liveRoom: LiveRoom): Boolean {
    // A teacher can always start the class; an assistant can only if the admin auth grants class
    // start/end, they are in group 0, and the room is neither mock nor push live.
    return when {
        liveRoom.currentUser.type == LPConstants.LPUserType.Teacher -> true
        liveRoom.currentUser.type == LPConstants.LPUserType.Assistant -> liveRoom.adminAuth?.classStartEnd == true
                && liveRoom.currentUser.group == 0 && !liveRoom.roomInfo.isMockLive && !liveRoom.roomInfo.isPushLive
        else -> false
    }
}

/**
 * 是否启用教室预览功能
 */
fun enableVideoPreviewBeforeClass(routerViewModel: RouterViewModel): Boolean =
    !routerViewModel.liveRoom.isClassStarted && routerViewModel.liveRoom.partnerConfig.enableVideoPreviewBeforeClass
            && routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Teacher
            && routerViewModel.liveRoom.roomInfo.webRTCType != 0


/**
 * 根据表情包的范围，筛选和过滤表情，并维空
 */
fun filterEmoji(source: String, slipStr: String?): String? {
    // Blank input is returned as is, so slipStr is only used, and forced non-null, for non-blank
    // input.
    if (source.isBlank()) {
        return source
    }
    // The class covers characters stored as UTF-16 surrogate pairs, where most emoji live; each
    // matched char is replaced by slipStr.
    val ranges = "[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]"
    return Regex(ranges).replace(source, slipStr!!)
}

/**
 * 是否只包含表情
 */
fun isOnlyEmojis(source: String) = filterEmoji(source, "").isNullOrEmpty()

/**
 * 格式化时间为00：00：00的形式
 */
fun getFormatterTime(timeSeconds: Int): String = String.format("%02d", timeSeconds / 3600) + ":" +
        String.format("%02d", (timeSeconds / 60) % 60) + ":" +
        String.format("%02d", timeSeconds % 60)

/**
 * String -> Int  为 "" 返回 0
 */
val String.int: Int
    get() = if (TextUtils.isEmpty(this)) 0 else toInt()

/**
 * String -> Long  为 "" 返回 0
 */
val String.long: Long
    get() = if (TextUtils.isEmpty(this)) 0 else toLong()


/**
 * 判断是否有父布局
 */
fun hasParentView(switchable: Switchable) = switchable.view?.run { this.parent != null } ?: false

/**
 * 移动switchable的父布局
 */
fun removeSwitchableFromParent(switchable: Switchable) {
    // A switchable without a view or without a parent is left alone; a parent that is not a
    // ViewGroup makes the cast throw.
    val view = switchable.view ?: return
    val parent = view.parent ?: return
    (parent as ViewGroup).removeView(view)
}

/**
 * 检查是否有网络
 *
 * @param context
 * @return
 */
fun isNetworkAvailable(context: Context?): Boolean {
    // Counts only Wi-Fi, cellular or ethernet transports on the active network; no active network
    // yields null capabilities and so false.
    context ?: return false
    val manager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.getNetworkCapabilities(manager.activeNetwork)?.run {
        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } ?: false
}

/**
 * 检查是否是移动数据网络
 */
fun isMobileData(context: Context?): Boolean {
    context ?: return false
    val manager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // True only when the active network itself has a cellular transport.
    return manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        ?: false
}

/**
 * 验证是wifi
 *
 * @param context
 * @return
 */
fun isWifiConnected(context: Context?): Boolean {
    context ?: return false
    val manager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        ?: false
}


/**
 * 屏幕像素
 */
fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

/**
 * The three ratio checks share one ratio, e.g. 2400x1080 gives 2.22, which counts as large.
 */
fun isAspectRatioNormal(context: Context) = ASPECT_RATIO_16_9 == getScreenAspectRatio(context)

fun isAspectRatioSmall(context: Context) = ASPECT_RATIO_16_9 > getScreenAspectRatio(context)

fun isAspectRatioLarge(context: Context) = ASPECT_RATIO_16_9 < getScreenAspectRatio(context)

/**
 * Uses the current display metrics, so the ratio swaps between portrait and landscape.
 */
fun getScreenAspectRatio(context: Context) = getScreenWidth(context) * 1.0 / getScreenHeight(context)

/**
 * 是否为横屏
 */
fun isOrientationLandscape(context: Context) =
    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE


fun getScreenHeight(context: Context) = context.resources.displayMetrics.heightPixels

/**
 * 检查是否是常规手机
 */
fun isMobileNumber(mobiles: String?): Boolean {
    // Matches the whole string only: a three-digit prefix from a fixed set followed by eight
    // digits; null gives false.
    val p: Pattern =
        Pattern.compile("^((13\\d)|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9])|(19[8,9]))\\d{8}\$")
    return mobiles?.run { p.matcher(mobiles).matches() } ?: false
}

/**
 * Only asked on Android S and above, only while bluetooth is on, and never for webrtc types 3 and
 * 4.
 */
@SuppressLint("NewApi")
fun shouldRequestBluetoothConnectPermission(context: Context, webrtcType: Int): Boolean =
    webrtcType != 3 &&
            webrtcType != 4 &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isBluetoothEnable(context)

/**
 * False when the device has no bluetooth adapter.
 */
fun isBluetoothEnable(context: Context) =
    (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled
        ?: false


/**
 * 是否显示积分排行榜
 */
fun showBonusPointsTab(liveRoom: LiveRoom?): Boolean = liveRoom?.run {
    // New small-group rooms show the tab outside study rooms. Group classes show it to the room
    // teacher/assistant, or to a parent-room user who is not a group teacher/assistant when
    // my-group publishing is off.
    when {
        roomInfo.roomType == LPConstants.LPRoomType.NewSmallGroup -> !studyRoomVM.isStudyRoom()
        isGroupClass || isNewGroupClass -> {
            // 当前在小班中
            isTeacherOrAssistant || (!isGroupTeacherOrAssistant && isParentRoom && !onlineUserVM.enableMyGroupUsersPublish())
        }
        else -> false // 大班不显示排行榜
    }
} ?: false


fun isAdmin(liveRoom: LiveRoom) = liveRoom.currentUser.type == LPConstants.LPUserType.Teacher ||
        liveRoom.currentUser.type == LPConstants.LPUserType.Assistant


fun isUserAdmin(user: IUserModel) = user.type == LPConstants.LPUserType.Teacher ||
        user.type == LPConstants.LPUserType.Assistant


/**
 * A null switchable gives false, since its null type equals neither type.
 */
fun isMainVideoItem(switchable: Switchable?) = switchable?.switchableType == SwitchableType.PPT ||
        switchable?.switchableType == SwitchableType.MainItem


fun removeViewFromParent(view: View?) {
    // A null view or missing parent is a no-op; a parent that is not a ViewGroup makes the cast
    // throw.
    val parent = view?.parent ?: return
    (parent as ViewGroup).removeView(view)
}

/**
 * 获取父布局
 */
fun getParentViewGroup(view: View?): ViewGroup? = view?.run {
    val parent: ViewParent? = this.parent
    // Unlike removeViewFromParent, a parent that is not a ViewGroup gives null instead of a cast
    // error.
    if (parent == null || parent !is ViewGroup) {
        null
    } else {
        parent
    }
}

fun isGroupAuthInParentRoom(liveRoom: LiveRoom) = liveRoom.isGroupTeacherOrAssistant
