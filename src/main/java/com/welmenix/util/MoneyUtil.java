/*
 * Formats numbers as strings by parsing through Double and DecimalFormat; the generic methods fall
 * back to a default on unparsable input, while formatMoney lets the parse error escape.
 */
package com.welmenix.util;

import java.text.DecimalFormat;

public class MoneyUtil {
    public static String formatMoney(String money) {
        // Throws NumberFormatException for non-numeric text and NullPointerException for null;
        // "3.5" gives "3.50".
        Double moneyD = Double.valueOf(money);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(moneyD);
    }

    /**
     * 通用保留两位小数
     */
    public static <T> String formatMoneyType(T t) {
        String result = "0.00";
        try {
            // String.valueOf turns null into "null", which fails to parse and leaves "0.00"; 12.3
            // gives "12.30".
            Double moneyD = Double.valueOf(String.valueOf(t));
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            result = decimalFormat.format(moneyD);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 通用保存整数
     */
    public static <T> String formatIntger(T t) {
        String result = "0";
        try {
            Double moneyD = Double.valueOf(String.valueOf(t));
            // The "#" pattern drops the fraction using half-even rounding, so 2.5 gives "2" and
            // 3.5 gives "4".
            DecimalFormat decimalFormat = new DecimalFormat("#");
            result = decimalFormat.format(moneyD);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }
}
