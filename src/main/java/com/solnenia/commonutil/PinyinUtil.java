package com.solnenia.commonutil;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese text to toneless lower-case pinyin with the platform's ICU transliterator (API 29+):
 * "张三" gives "zhangsan"; letters and digits pass through, lower-cased. Below API 29 the text
 * comes back unchanged.
 */
public class PinyinUtil {

    private static Transliterator transliterator;

    public static String toPinyin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        return instance().transliterate(text).replaceAll("\\s+", "").toLowerCase();
    }

    private static synchronized Transliterator instance() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }
}
