package com.welmenix.solnenia.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builders for the app's plain system dialogs.
 */
public class DialogUtil {

    private DialogUtil() {
    }

    /**
     * Answers of a two-button dialog.
     */
    public interface DialogButtonClickListener {
        void onNegativeButtonClick(DialogInterface dialog);

        void onPositiveButtonClick(DialogInterface dialog);
    }

    /**
     * An indeterminate spinner dialog with message, not shown yet. cancelable also decides whether
     * a tap outside closes it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
