/*
 * Holds one exam record; start_time maps to startTime as a long, and score and pass are floats.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class ExamRecordResponse {
    @SerializedName("rid")
    public int rid;
    @SerializedName("score")
    public float score;//考试分数
    @SerializedName("pass")
    public float pass;//及格分数
    @SerializedName("title")
    public String title;//考试名字
    @SerializedName("start_time")
    public long startTime;
}
