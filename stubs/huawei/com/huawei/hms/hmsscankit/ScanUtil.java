// Stand-in for Huawei's HMS Scan Kit (not served by any registry): only the members this app calls.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * The scanning engine is not part of this build: startScan opens no camera screen, so the
 * caller's onActivityResult never receives a scan result.
 */
public class ScanUtil {

    /** Intent extra under which a scan screen returns its HmsScan. */
    public static final String RESULT = "SCAN_RESULT";

    private ScanUtil() {
    }

    /** Returns a non-zero code: no scan was started. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Log.w("ScanUtil", "scan engine not available; no scan started");
        return -1;
    }
}
