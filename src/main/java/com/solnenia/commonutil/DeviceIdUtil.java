package com.solnenia.commonutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * A stable id for this device and app signing key: Settings.Secure.ANDROID_ID, "" if unavailable.
 */
public class DeviceIdUtil {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
