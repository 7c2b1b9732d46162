package com.welmenix.solnenia.util;

import java.util.List;

/**
 * Small checks the index pages share.
 */
public class CommonUtil {

    /** True for a list that holds at least one item; false for null or empty. */
    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
