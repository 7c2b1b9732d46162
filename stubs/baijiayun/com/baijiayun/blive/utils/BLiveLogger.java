package com.baijiayun.blive.utils;

import android.util.Log;

/**
 * Stand-in for the Baijiayun BLive SDK's logger (outside code, not served): the platform log.
 */
public class BLiveLogger {
    private static final String TAG = "BLive";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
