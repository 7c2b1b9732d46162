// Stand-in for skin-support 4.x (not served by any registry): only the members this app calls.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

/**
 * Resolves a resource through the active skin. With the built-in strategy a skin named "night"
 * replaces resource {@code name} by {@code name_night} of the same type in the app's package,
 * when that resource exists; otherwise the original resource is used.
 */
public final class SkinCompatResources {
    private SkinCompatResources() {
    }

    /** The id to load for resId under the active skin (resId itself when there is no skin or no replacement). */
    public static int getTargetResId(Context context, int resId) {
        String skin = SkinCompatManager.getInstance().getCurSkinName();
        if (skin == null || skin.isEmpty() || resId == 0) return resId;
        try {
            Resources res = context.getResources();
            String name = res.getResourceEntryName(resId);
            String type = res.getResourceTypeName(resId);
            String pkg = context.getPackageName();
            String target = SkinCompatManager.getInstance().getCurSkinStrategy() == SkinCompatManager.SKIN_LOADER_STRATEGY_PREFIX_BUILD_IN
                    ? skin + "_" + name : name + "_" + skin;
            int id = res.getIdentifier(target, type, pkg);
            return id != 0 ? id : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    public static boolean isColorOrDrawable(Context context, int resId) {
        try {
            String type = context.getResources().getResourceTypeName(resId);
            return "color".equals(type) || "drawable".equals(type) || "mipmap".equals(type);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, getTargetResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        try {
            return ContextCompat.getColorStateList(context, getTargetResId(context, resId));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        try {
            return ContextCompat.getDrawable(context, getTargetResId(context, resId));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
