// Stand-in for Huawei's HMS Scan Kit (not served by any registry): only the members this app calls.
package com.huawei.hms.ml.scan;

/** Scan options; the app passes none (null). */
public class HmsScanAnalyzerOptions {
}
