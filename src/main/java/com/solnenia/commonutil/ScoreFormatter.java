package com.solnenia.commonutil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Scores and percentages, rounded half-up to at most two decimals with trailing zeros dropped:
 * 5 gives "5", 66.7 gives "66.7", 66.666 gives "66.67", 2.50 gives "2.5".
 */
public class ScoreFormatter {

    public static String format(float score) {
        return format(new BigDecimal(Float.toString(score)));
    }

    public static String format(double score) {
        return format(BigDecimal.valueOf(score));
    }

    /** A score sent as text; text that is not a number gives "0". */
    public static String format(String score) {
        try {
            return format(new BigDecimal(score.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return "0";
        }
    }

    private static String format(BigDecimal value) {
        BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.stripTrailingZeros().toPlainString();
    }
}
