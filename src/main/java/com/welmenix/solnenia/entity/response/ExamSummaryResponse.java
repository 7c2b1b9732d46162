/*
 * Sums up one exam attempt, parsed from JSON keys that match the field names; score and total are
 * floats, and the counts and ids are ints. It is Serializable, so it can be passed whole through
 * Java serialization.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamSummaryResponse implements Serializable {
    @SerializedName("time")
    public int time;
    @SerializedName("do_num")
    public int do_num;
    @SerializedName("num")
    public int num;
    @SerializedName("status")
    public int status;
    @SerializedName("score")
    public float score;
    @SerializedName("total")
    public float total;
    @SerializedName("title")
    public String title;
    @SerializedName("rid")
    public int rid;
    @SerializedName("exam_id")
    public int exam_id;
    @SerializedName("exam_all_ques_num")
    public int exam_all_ques_num;
}
