package navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Drawable 工具
 */
public class DrawableUtils {

    /**
     * Loads a drawable resource with the context's theme. Returns null when the context is null.
     */
    @Nullable
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        if (context == null) {
            return null;
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
