package com.solnenia.commonutil;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;

/**
 * HTML to styled text with legacy (Html.FROM_HTML_MODE_LEGACY) parsing on every API level. The
 * result is a SpannableStringBuilder so callers can add spans to it; null gives empty text.
 */
public class HtmlUtil {

    public static SpannableStringBuilder fromHtml(String html) {
        return fromHtml(html, null, null);
    }

    @SuppressWarnings("deprecation")
    public static SpannableStringBuilder fromHtml(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        if (html == null) {
            return new SpannableStringBuilder();
        }
        CharSequence spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        } else {
            spanned = Html.fromHtml(html, imageGetter, tagHandler);
        }
        if (spanned instanceof SpannableStringBuilder) {
            return (SpannableStringBuilder) spanned;
        }
        return new SpannableStringBuilder(spanned);
    }
}
