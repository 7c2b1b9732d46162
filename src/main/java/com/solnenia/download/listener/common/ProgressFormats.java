package com.solnenia.download.listener.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats of the progress texts.
 */
public final class ProgressFormats {

    private ProgressFormats() {
    }

    /**
     * One decimal, always shown, with '.' as separator whatever the device language:
     * 42.71 gives "42.7", 3 gives "3.0". Each call returns a new format (DecimalFormat is not
     * thread-safe).
     */
    public static DecimalFormat createFormat() {
        return new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
    }
}
