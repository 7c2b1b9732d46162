/*
 * Serializable Gson model of an exam result with its score, rank, timing and questions.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamDetail implements Serializable {

    @SerializedName("show_score")
    public boolean show_score; // 是否开启显示成绩
    @SerializedName("rank")
    public int rank;
    @SerializedName("title")
    public String title;
    @SerializedName("score")
    public float score; // 实际成绩
    @SerializedName("num")
    public int num; // 共计生成的题数
    @SerializedName("total")
    public float total; // 满分
    @SerializedName("user_time")
    public int user_time; // 用户所用时间
    /**
     * Starts as an empty list, so the field stays non-null when the key is missing from the JSON,
     * but an explicit null in the JSON still overwrites it.
     */
    @SerializedName("list")
    public ArrayList<QuestionItem> list = new ArrayList<>();
}
