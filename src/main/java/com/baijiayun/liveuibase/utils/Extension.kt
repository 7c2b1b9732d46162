/*
 * Extension helpers for activities and fragments. They show toasts that may be requested from any
 * thread, tie Rx subscriptions to a lifecycle's destroy event, and open the system file picker.
 * The picker first asks for a storage or media permission. If the permission is granted it
 * launches a GET_CONTENT chooser; if it is denied it shows a hint dialog through
 * showSystemSettingDialog with code 12345, which mapType2String turns into the dialog text.
 */
package com.baijiayun.liveuibase.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.baijia.bjydialog.DialogAction
import com.baijia.bjydialog.MaterialDialog
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.AutoDispose

import io.reactivex.Observable

fun Activity.showToastMessage(message: String) {
    // Empty messages are dropped before any thread switch.
    if (TextUtils.isEmpty(message)) return
    runOnUiThread {
        // This check runs when the posted block executes, because the activity may have closed
        // after the toast was requested.
        if (!this.isFinishing && !isDestroyed) {
            ToastCompat.showToastCenter(applicationContext, message, 0)
        }
    }
}

fun Activity.showToastMessage(stringRes: Int) {
    val message = resources.getString(stringRes)
    showToastMessage(message)
}

/**
 * The subscription is disposed when lifecycleOwner reaches ON_DESTROY; it only applies if the
 * caller subscribes through the returned proxy.
 */
fun <T> Observable<T>.disposeUntilDestroy(lifecycleOwner: LifecycleOwner): ObservableSubscribeProxy<T> {
    val androidLifecycleScopeProvider =
        AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
    return this.`as`(AutoDispose.autoDisposable(androidLifecycleScopeProvider))
}

/**
 * Only code 12345, the one sent on permission denial, maps to a message; any other code gives an
 * empty dialog body.
 */
private fun mapType2String(context: Context, type: Int): String {
    return if (type == 12345) {
        context.getString(com.baijiayun.liveuibase.R.string.live_no_write_permission)
    } else ""
}

/**
 * withFragment chooses whether the fragment itself or its host activity receives onActivityResult
 * for requestCode.
 */
fun Fragment.openSystemFileManager(requestCode: Int, withFragment: Boolean = false) {
    AppPermissions.newPermissions(activity).request(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    ).subscribe { aBoolean: Boolean ->
        if (aBoolean) { //申请的权限全部允许
            val intent = Intent("android.intent.action.GET_CONTENT")
            // Any MIME type is accepted, and CATEGORY_OPENABLE limits results to files that can be
            // opened as a stream.
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            try {
                if (withFragment) {
                    startActivityForResult(intent, requestCode)
                } else {
                    activity?.startActivityForResult(intent, requestCode)
                }
            } catch (exception: android.content.ActivityNotFoundException) {
                activity?.showToastMessage("亲，木有文件管理器啊-_-!!")
            }
        } else { //只要有一个权限被拒绝，就会执行
            activity?.showSystemSettingDialog(12345)
        }
    }
}

fun Activity.showSystemSettingDialog(type: Int) {
    // Skipped for a finishing activity so a dialog is never attached to a closing window.
    if (this.isFinishing)
        return
    ThemeMaterialDialogBuilder(this).title(getString(com.baijiayun.liveuibase.R.string.live_sweet_hint))
        .content(mapType2String(this, type))
        .positiveText(getString(com.baijiayun.liveuibase.R.string.live_quiz_dialog_confirm))
        .onPositive { materialDialog: MaterialDialog, which: DialogAction? -> materialDialog.dismiss() }
        .canceledOnTouchOutside(true).build().show()
}
