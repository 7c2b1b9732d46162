// Stand-in for Tencent Bugly's crash reporting (the real SDK sends reports to Tencent's servers, which can't be reached
// here): only the member this app calls. Nothing is collected or sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private CrashReport() {
    }

    /** Records nothing; logs that crash reporting is off in this build. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting is not available in this build");
    }
}
