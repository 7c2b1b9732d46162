package com.solnenia.commonutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text and back, with SimpleDateFormat patterns in the device's time zone. Times are in
 * milliseconds; callers holding server seconds multiply by 1000L first.
 */
public class DateUtil {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** Null when the text does not match the pattern. */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Milliseconds of the parsed date, or -1 when the text does not match the pattern. */
    public static long toMillis(String text, String pattern) {
        Date date = parse(text, pattern);
        return date == null ? -1L : date.getTime();
    }
}
