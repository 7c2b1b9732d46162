/*
 * Keeps JSON names as field names; count_exam is a String here, so numbers arrive as text.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseSummary implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("lesson_id")
    public String lesson_id;
    @SerializedName("count_exam")
    public String count_exam;
}
