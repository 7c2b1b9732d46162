/*
 * Exam id, title and an int count read from key "e_count", as parsed from JSON.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class ExamSummary {
    @SerializedName("exam_id")
    public int examId;
    @SerializedName("title")
    public String title;
    @SerializedName("e_count")
    public int exerciseCount;
}
