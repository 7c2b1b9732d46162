package com.solnenia.commonutil;

/**
 * Click debounce shared by the whole app. isFastClick reports true while less than the interval
 * has passed since the last click it let through; a rejected click does not restart the window.
 * isDoubleClick keeps its own clock, so ordinary taps do not count as the first press of a
 * "press again to exit".
 */
public class ClickUtils {

    /** Interval used by the no-argument isFastClick(). */
    public static final long DEFAULT_INTERVAL = 1000L;

    private static final long NONE = Long.MIN_VALUE;

    private static long lastClick = NONE;
    private static long lastPress = NONE;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static boolean isFastClick(long intervalMs) {
        return isFastClickAt(now(), intervalMs);
    }

    public static boolean isFastClickWithin(long intervalMs) {
        return isFastClick(intervalMs);
    }

    /**
     * True when the previous press came less than intervalMs ago. The pair is then used up, so a
     * third press starts over.
     */
    public static boolean isDoubleClick(long intervalMs) {
        return isDoubleClickAt(now(), intervalMs);
    }

    static synchronized boolean isFastClickAt(long now, long intervalMs) {
        if (lastClick != NONE && now - lastClick < intervalMs) {
            return true;
        }
        lastClick = now;
        return false;
    }

    static synchronized boolean isDoubleClickAt(long now, long intervalMs) {
        if (lastPress != NONE && now - lastPress < intervalMs) {
            lastPress = NONE;
            return true;
        }
        lastPress = now;
        return false;
    }

    static synchronized void reset() {
        lastClick = NONE;
        lastPress = NONE;
    }

    private static long now() {
        return System.nanoTime() / 1000000L;
    }
}
