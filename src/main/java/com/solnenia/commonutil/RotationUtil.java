package com.solnenia.commonutil;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the system auto-rotate switch.
 */
public class RotationUtil {

    /** True when auto-rotate is on; defaultValue when the setting cannot be read. */
    public static boolean isAutoRotateEnabled(Context context, boolean defaultValue) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return defaultValue;
        }
    }
}
