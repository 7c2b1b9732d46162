/*
 * Pairs each guide screen with a String key and a drawable resource id, both fixed at construction
 * and read through getters.
 */
package com.welmenix.solnenia.enumType;

import com.welmenix.solnenia.R;

public enum GuideEnum {
    EXAM_COLLECT("guide_collect", R.drawable.guide_collect),
    CHANGE_SCHOOL("guide_change_school", R.drawable.guide_change_school),
    MSG("guide_msg", R.drawable.guide_msg),
    SIGN("guide_sign", R.drawable.guide_sign);

    private String name;
    private int resId;

    /**
     * Returns the lowercase key, e.g. "guide_collect", which differs from the built-in name()
     * value "EXAM_COLLECT".
     */
    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    GuideEnum(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

}
