/*
 * Resolves theme colour attributes and wraps them in rounded GradientDrawables for window and
 * button backgrounds. Each background method goes through getColorFromThemeConfigByAttrId and then
 * roundRect, which applies the shared corner radius dimen.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.baijiayun.liveuibase.R;

/**
 * Colours and backgrounds of the live room, read from the theme's base_theme_* attributes.
 */
public class ThemeDataUtil {
    /**
     * The colour the theme gives the attribute; black when the theme does not set it.
     */
    public static int getColorFromThemeConfigByAttrId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        // resolveAttribute with true follows references, so value ends up either holding a colour
        // directly or pointing at a colour resource.
        if (context != null && context.getTheme().resolveAttribute(attrId, value, true)) {
            // A literal colour in the theme is already an ARGB int in data.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            // Otherwise the colour resource is read through the theme; resourceId is zero when no
            // resource stands behind the attribute.
            if (value.resourceId != 0) {
                return context.getResources().getColor(value.resourceId, context.getTheme());
            }
        }
        return Color.BLACK;
    }

    public static Drawable getCommonWindowBg(Context context) {
        return roundRect(context, getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color));
    }

    public static Drawable getDrawableProductButtonBg(Context context) {
        return roundRect(context, getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color));
    }

    public static Drawable getDrawableNegativeButtonBg(Context context) {
        return roundRect(context, getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color));
    }

    private static Drawable roundRect(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // With a null context the colour falls back to black and the drawable keeps square
        // corners.
        if (context != null) {
            drawable.setCornerRadius(context.getResources().getDimension(R.dimen.bjy_base_common_bg_radius));
        }
        return drawable;
    }
}
