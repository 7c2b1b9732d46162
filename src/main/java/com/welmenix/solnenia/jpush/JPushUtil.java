package com.welmenix.solnenia.jpush;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks for values handed to JPush.
 */
public final class JPushUtil {
    /** A mainland China mobile number: 11 digits, starting 13 to 19. */
    private static final Pattern MOBILE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private JPushUtil() {
    }

    public static boolean isValidMobileNumber(String mobileNumber) {
        return !TextUtils.isEmpty(mobileNumber) && MOBILE_NUMBER.matcher(mobileNumber).matches();
    }
}
