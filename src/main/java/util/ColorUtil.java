package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour resources as ARGB ints, on every API level.
 */
public class ColorUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
