/*
 * Static forwarders to the View setters of the same names; the private constructor stops
 * instances.
 */
package compat.view.helper;

import android.view.View;

/** Sets view properties used by the page transformers. */
public final class ViewPropertyHelper {
    private ViewPropertyHelper() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
