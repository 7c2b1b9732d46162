/*
 * Serializable Gson model of an exam summary: integer id, duration, times and pass values, a float
 * score, and the unfinished, unstarted and closed flags. It also holds date, in_time, start_time
 * and end_date as unparsed strings, along with remark and thought text.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamDetail2 implements Serializable {

    @SerializedName("duration")
    public int duration;
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("date")
    public String date;
    @SerializedName("times")
    public int times;
    @SerializedName("pass")
    public int pass;
    @SerializedName("score")
    public float score;
    /**
     * The three flags are separate booleans, so nothing in this class keeps them mutually
     * exclusive.
     */
    @SerializedName("unfinished")
    public boolean unfinished;
    @SerializedName("unstarted")
    public boolean unstarted;
    @SerializedName("closed")
    public boolean closed;
    @SerializedName("remark")
    public String remark;
    @SerializedName("in_time")
    public String in_time;
    @SerializedName("start_time")
    public String start_time;
    @SerializedName("end_date")
    public String end_date;
    @SerializedName("thought")
    public String thought;
}
