package com.welmenix.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Text helpers of the older screens and request beans: null-safe display values, money text and
 * the password-strength rule of registration.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * The value as display text; null shows as "" instead of "null".
     */
    public static String getValue(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Two decimals, rounded half up: 5 gives "5.00", 3.456 gives "3.46". Text that is empty or
     * not a number gives "0.00".
     */
    public static String formatMoney(String money) {
        if (isEmpty(money)) {
            return "0.00";
        }
        try {
            return formatMoney(new BigDecimal(money.trim()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String formatMoney(double money) {
        return formatMoney(BigDecimal.valueOf(money));
    }

    private static String formatMoney(BigDecimal money) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }

    /**
     * Two decimals without rounding (四舍五入 is not applied): 1.239 gives "1.23".
     */
    public static String formatMoneyNoFourFive(double money) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(BigDecimal.valueOf(money));
    }

    /**
     * A strong password has 6 to 20 characters and contains both letters and digits.
     */
    public static boolean isPasswordStrong(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return false;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            }
        }
        return hasLetter && hasDigit;
    }
}
