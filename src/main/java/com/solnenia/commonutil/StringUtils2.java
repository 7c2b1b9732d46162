/*
 * Null-or-empty checks and 1-based letter labels. indexToLetter works like spreadsheet column
 * names.
 */
package com.solnenia.commonutil;

/**
 * String checks and choice labels. Labels are 1-based: 1 gives "A", 26 "Z", 27 "AA".
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static String indexToLetter(int index) {
        if (index <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int n = index;
        while (n > 0) {
            // Decrementing first makes the digits run 1 to 26. Tracing 28: n=27 gives 'B' and then
            // n=1, which gives 'A', so the result is "AB".
            n--;
            sb.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return sb.toString();
    }

    public static String getLabel(int index) {
        return indexToLetter(index);
    }
}
