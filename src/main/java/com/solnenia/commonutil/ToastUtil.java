package com.solnenia.commonutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts through android.widget.Toast. A new message replaces the one still showing, and a
 * call from a background thread is posted to the main thread. Empty messages are not shown.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    public static void show(Context context, CharSequence msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, msg);
        } else {
            MAIN.post(() -> showNow(appContext, msg));
        }
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }

    private static void showNow(Context context, CharSequence msg) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        current.show();
    }
}
