package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One exam of the list in ExamListResponse; its id opens ExerciseStartInfoActivity.
 */
public class ExerciseDetail2 implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
}
