package com.baijiayun.livecore.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Stand-in for the Baijiayun live SDK's toast helper (outside code, not served): a toast in the screen's centre.
 */
public class ToastCompat {
    public static void showToastCenter(Context context, String message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
