/*
 * One exam record's pass value, title, start_time, score and rid.
 */
package com.welmenix.solnenia.entity.response;

public class LessonExamRecordData {

    public float pass;
    public String title;
    public long start_time;
    public float score;
    public int rid;
}
