/*
 * Defines four single-bit lesson filter flags, with values 1, 2, 4 and 8, for combining and
 * testing with BaseSign's helpers.
 */
package com.welmenix.solnenia.sign;

/**
 * 课程筛选标志类
 */
public class LessonFilterSign extends BaseSign {
    public static final int IS_VIP                  = 0x01 << 0;
    public static final int IS_PUBLIC               = 0X01 << 1;
    public static final int IS_LIVE                 = 0x01 << 2;
    public static final int IS_VIDEO                = 0x01 << 3;
}
