// Stand-in for Polyv's foundation SDK logger (renamed package) (not served by any registry): only the members this app calls.
package com.pelrinex.foundationsdk.log;

import android.util.Log;

/** Writes to logcat; debug and info lines only while debug is on. */
public class PLVCommonLog {

    private static volatile boolean debug = false;

    private PLVCommonLog() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(Throwable t) {
        if (t != null) {
            Log.e("PLVCommonLog", String.valueOf(t.getMessage()), t);
        }
    }
}
