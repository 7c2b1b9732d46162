package com.solnenia.download.listener.common;

import java.text.DecimalFormat;

/**
 * Byte counts as short texts: 1536 gives "1.5" with the unit KB, shown as "1.5KB" or, for a
 * per-second amount, "1.5KB/s".
 */
public final class ProgressText {

    public static final int UNIT_B = 0;
    public static final int UNIT_KB = 1;
    public static final int UNIT_MB = 2;
    public static final int UNIT_GB = 3;
    public static final int UNIT_TB = 4;

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private ProgressText() {
    }

    /** A number already formatted, and the unit it is counted in. */
    public static class FormattedValue {
        private final String number;
        private final int unit;

        public FormattedValue(String number, int unit) {
            this.number = number;
            this.unit = unit;
        }

        public String getNumber() {
            return number;
        }

        /** One of the UNIT_* constants. */
        public int getUnit() {
            return unit;
        }

        @Override
        public String toString() {
            return number + formatSize(unit);
        }
    }

    /**
     * Scales the byte count by 1024 until it is below 1024 (or the largest unit is reached) and
     * formats it. A negative count (unknown size) is formatted as 0 bytes.
     */
    public static FormattedValue format(long bytes, DecimalFormat format) {
        double value = Math.max(0, bytes);
        int unit = UNIT_B;
        while (value >= 1024 && unit < UNIT_TB) {
            value /= 1024;
            unit++;
        }
        return new FormattedValue(format.format(value), unit);
    }

    /** "B", "KB", "MB", "GB" or "TB". */
    public static String formatSize(int unit) {
        return UNITS[Math.max(0, Math.min(unit, UNITS.length - 1))];
    }

    /** The size unit per second: "KB/s" and so on. */
    public static String formatSpeed(int unit) {
        return formatSize(unit) + "/s";
    }
}
