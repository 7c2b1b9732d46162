package com.solnenia.commonutil;

/**
 * Durations as clock text. formatTime takes milliseconds (player positions and lengths), format
 * takes seconds (exam timers). Patterns use HH for hours, MM for minutes and SS for seconds, each
 * at least two digits; without HH the minutes run on past 59, so 5400 s with "MM:SS" gives
 * "90:00".
 */
public class TimeUtil {

    /** "mm:ss", or "HH:mm:ss" from one hour on: 90000 ms gives "01:30". */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return format(seconds, seconds >= 3600 ? "HH:MM:SS" : "MM:SS");
    }

    public static String formatTime(long millis, String pattern) {
        return format(Math.max(0, millis) / 1000, pattern);
    }

    public static String format(long seconds, String pattern) {
        long s = Math.max(0, seconds);
        boolean hasHours = pattern.contains("HH");
        long hours = hasHours ? s / 3600 : 0;
        long minutes = hasHours ? (s % 3600) / 60 : s / 60;
        long secs = s % 60;
        return pattern.replace("HH", two(hours)).replace("MM", two(minutes)).replace("SS", two(secs));
    }

    private static String two(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }
}
