/*
 * One exam attempt's result as parsed from JSON. total and score are floats, so fractional marks
 * survive, and pass arrives as a ready-made boolean instead of being derived here from score and
 * total.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamResult implements Serializable {

    @SerializedName("total")
    public float total;
    @SerializedName("category")
    public int category;
    @SerializedName("time")
    public int time;
    @SerializedName("title")
    public String title;
    @SerializedName("score")
    public float score;
    @SerializedName("num")
    public int num;
    @SerializedName("pass")
    public boolean pass;
    @SerializedName("rid")
    public int rid;
    @SerializedName("status")
    public int status;
    @SerializedName("exam_id")
    public int exam_id;
    @SerializedName("exam_all_ques_num")
    public int exam_all_ques_num;

}
