/*
 * Holds one is_existed flag, 1 in the sample.
 */
package com.welmenix.solnenia.entity.response;

public class LessonpkgExistData {

    /**
     * is_existed : 1
     */

    public int is_existed;// 预约是否有效，1已存在，不可预约，0可预约
}
