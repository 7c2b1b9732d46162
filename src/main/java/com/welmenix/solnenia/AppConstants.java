package com.welmenix.solnenia;

/**
 * App-wide values that the school configuration fills in at run time.
 */
public final class AppConstants {

    /** QQ number of the customer service; empty means none, and the QQ chat button does nothing. */
    public static String serviceQq = "";

    private AppConstants() {
    }
}
