/*
 * Eagerly created singleton that keeps at most one progress dialog. Every show overload ends in
 * show(Context, String, boolean). A later call reuses the existing dialog and only changes its
 * message, so cancelable and context take effect only when the dialog is created. Example:
 * show(ctx, "A", false) and then show(ctx, "B", true) leave one non-cancelable dialog showing "B".
 */
package com.welmenix.solnenia.manager;

import android.app.ProgressDialog;
import android.content.Context;

import com.welmenix.solnenia.ui.dialog.DialogHelper;

public class LoadingDialogManager {
    private ProgressDialog progressDialog;

    private static LoadingDialogManager instance = new LoadingDialogManager();

    private LoadingDialogManager() {

    }

    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Dropping the reference lets the next show create a fresh dialog with new settings.
            progressDialog = null;
        }
    }


    public void show(Context context, int resId) {
        show(context,resId,true);
    }

    public void show(Context context,int resId,boolean cancelable) {
        show(context,context.getResources().getString(resId),cancelable);
    }

    public void show(Context context, String message) {
        show(context,message,true);
    }

    public void show(Context context, String message,boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(context, message, cancelable);
        } else {
            progressDialog.setMessage(message);
        }

        // Showing a dialog that is already visible again is skipped.
        if (progressDialog.isShowing()) {
            return;
        }

        progressDialog.show();
    }

    public static LoadingDialogManager getInstance() {
        return instance;
    }
}
