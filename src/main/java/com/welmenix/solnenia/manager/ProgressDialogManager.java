/*
 * Shows one shared progress dialog at a time. The overloads resolve a string resource and default
 * cancelable to true. The final overload then either updates the message of the current dialog or
 * creates one through DialogUtil. hideProgressDialog dismisses the dialog and drops it, so the
 * next show builds a fresh one.
 */
package com.welmenix.solnenia.manager;

import android.app.ProgressDialog;
import android.content.Context;

import com.welmenix.solnenia.ui.dialog.DialogUtil;

/**
 * 进度条对话框管理类
 */

public class ProgressDialogManager {
    private static ProgressDialogManager ourInstance = new ProgressDialogManager();

    public static ProgressDialogManager getInstance() {
        return ourInstance;
    }

    private ProgressDialogManager() {
    }

    //对话框实例
    private ProgressDialog mProgressDialog;

    /**
     * 显示进度条对话框
     *
     * @param message   对话框展示的信息
     */
    public void showProgressDialog(Context context, int message) {
        showProgressDialog(context, message, true);
    }

    /**
     * 显示进度条对话框
     *
     * @param message 对话框展示的信息
     */
    public void showProgressDialog(Context context, int message, boolean cancelable) {
        showProgressDialog(context, context.getResources().getString(message), cancelable);
    }

    /**
     * 显示进度条对话框
     *
     * @param message 对话框展示的信息
     */
    public void showProgressDialog(Context context, String message) {
        showProgressDialog(context, message, true);
    }

    /**
     * 显示进度条对话框
     *
     * @param message 对话框展示的信息
     */
    public void showProgressDialog(Context context, String message, boolean cancelable) {
        // A reused dialog keeps the Context and cancelable flag it was created with. A later call
        // that passes a different context or flag only changes the message until
        // hideProgressDialog runs.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtil.createProgressDialog(context, message, cancelable);
        } else {
            mProgressDialog.setMessage(message);
        }
        // If the dialog is already visible, only its message is updated and show is not called
        // again.
        if (mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
