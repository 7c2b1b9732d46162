/*
 * Static builders for platform dialogs. One builds an AlertDialog with an optional title and
 * message and two buttons whose clicks go to one ButtonListener; the other builds a ProgressDialog
 * with an optional message. Neither method shows its dialog, so the caller calls show on the
 * result.
 */
package com.welmenix.solnenia.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog createAlertDialog(Context context
            , String title, String msg, String positive, String negative
            , boolean cancelable, final ButtonListener buttonListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (msg != null) {
            builder.setMessage(msg);
        }
        // Both buttons forward only the dialog and drop the button id, so buttonListener must not
        // be null once either button can be clicked.
        builder.setNegativeButton(negative, (dialog, which) -> handleNegativeClick(buttonListener, dialog, which));
        builder.setPositiveButton(positive, (dialog, which) -> handlePositiveClick(buttonListener, dialog, which));
        builder.setCancelable(cancelable);
        return builder.create();
    }

    public static ProgressDialog createProgressDialog(Context context, String msg, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        if (msg != null) {
            progressDialog.setMessage(msg);
        }
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }


    private static void handleNegativeClick(ButtonListener buttonListener, DialogInterface dialog, int which) {
        buttonListener.onNegative(dialog);
    }

    private static void handlePositiveClick(ButtonListener buttonListener, DialogInterface dialog, int which) {
        buttonListener.onPositive(dialog);
    }

    /**
     * Receives the clicked dialog: onPositive for the positive button, onNegative for the negative
     * one.
     */
    public interface ButtonListener {
        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);
    }
}
