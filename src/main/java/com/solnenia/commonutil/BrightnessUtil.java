package com.solnenia.commonutil;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness on the 0-255 scale. getBrightness reads the window's own setting, or the
 * system one while the window follows the system; setBrightness changes this window only (no
 * WRITE_SETTINGS needed), clamped to 0-255.
 */
public class BrightnessUtil {

    public static int getBrightness(Activity activity) {
        float own = activity.getWindow().getAttributes().screenBrightness;
        if (own >= 0) {
            return Math.round(own * 255);
        }
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 128;
        }
    }

    public static void setBrightness(Activity activity, int brightness) {
        int value = Math.max(0, Math.min(255, brightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
