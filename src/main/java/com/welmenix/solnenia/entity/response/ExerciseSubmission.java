/*
 * Serializable Gson model that pairs an ExamResultResponse record with a list of Exercise items.
 */
package com.welmenix.solnenia.entity.response;

import com.welmenix.solnenia.exercise.module.Exercise;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 作业详情
 */
public class ExerciseSubmission implements Serializable {
    @SerializedName("record")
    public ExamResultResponse record;
    @SerializedName("items")
    public ArrayList<Exercise> items;
}
