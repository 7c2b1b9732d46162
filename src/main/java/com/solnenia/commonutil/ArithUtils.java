package com.solnenia.commonutil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on money held in floats: 0.3f - 0.1f gives 0.2f, not 0.20000002f.
 */
public class ArithUtils {

    public static float sub(float a, float b) {
        return decimal(a).subtract(decimal(b)).floatValue();
    }

    /** a / b rounded half-up to two decimals: 500 / 100 gives 5.00; 0 when b is 0. */
    public static float div(float a, float b) {
        if (b == 0f) {
            return 0f;
        }
        return decimal(a).divide(decimal(b), 2, RoundingMode.HALF_UP).floatValue();
    }

    private static BigDecimal decimal(float v) {
        return new BigDecimal(Float.toString(v));
    }
}
