/*
 * Holds an exam's result as Gson parses it, keeping the JSON key names as field names.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamResultResponse implements Serializable {
    @SerializedName("undo")
    public int undo;

    @SerializedName("score")
    public float score;
    @SerializedName("total")
    public int total;
    @SerializedName("id")
    public int id;
    @SerializedName("total_score")
    public float total_score;
    @SerializedName("limit_time")
    public int limit_time;
    /**
     * The percentages are floats, while the correct, wrong and undo counts are ints.
     */
    @SerializedName("wrong_percent")
    public float wrong_percent;
    @SerializedName("correct_percent")
    public float correct_percent;
    /**
     * A boolean, unlike the int flags in other responses; the JSON value must be a boolean.
     */
    @SerializedName("readover")
    public boolean readover;
    /**
     * started_at and finished_at are longs.
     */
    @SerializedName("started_at")
    public long started_at;
    @SerializedName("title")
    public String title;
    @SerializedName("correct")
    public int correct;
    @SerializedName("finished_at")
    public long finished_at;
    @SerializedName("used_time")
    public int used_time;
    @SerializedName("wrong")
    public int wrong;
}
