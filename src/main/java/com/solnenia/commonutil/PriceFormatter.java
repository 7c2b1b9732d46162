package com.solnenia.commonutil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices in yuan, rounded half-up to the fen. A whole amount shows without decimals, anything
 * else with exactly two: 199 gives "199", 0 gives "0", 2.5 gives "2.50", 14.999 gives "15".
 */
public class PriceFormatter {

    public static String format(float price) {
        return format(new BigDecimal(Float.toString(price)));
    }

    public static String format(double price) {
        return format(BigDecimal.valueOf(price));
    }

    /** A price sent as text; text that is not a number gives "0". */
    public static String format(String price) {
        try {
            return format(new BigDecimal(price.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return "0";
        }
    }

    private static String format(BigDecimal value) {
        BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            return "0";
        }
        if (rounded.stripTrailingZeros().scale() <= 0) {
            return rounded.setScale(0, RoundingMode.UNNECESSARY).toPlainString();
        }
        return rounded.toPlainString();
    }
}
