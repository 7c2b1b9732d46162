package com.baijiahulian.common.utils;

/**
 * Stand-in for the Baijiayun common library's string helper (outside code, not served).
 */
public class StringUtils {
    public static String toString(int value) {
        return String.valueOf(value);
    }
}
