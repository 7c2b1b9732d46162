/*
 * Three lesson states without fields: none, live or video.
 */
package com.welmenix.solnenia.enumType;

public enum  LessonEnum {

    STATUS_NONE,
    STATUS_LIVE,
    STATUS_VIDEO
}
