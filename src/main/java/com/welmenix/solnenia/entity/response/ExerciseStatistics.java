/*
 * Gson model of practice statistics; rate arrives as a string rather than a number, so it must be
 * parsed before any computation.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 练习结果统计信息
 */
public class ExerciseStatistics {

    @SerializedName("count_ques")
    public int countQues; // 总题目数量
    @SerializedName("rate")
    public String rate; // 正确率
    @SerializedName("error_ques")
    public int errorQues; // 有错误的题目
}
