package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One exercise (test) of a lesson, as listed by appExercise/exerciseList and in the chapters of
 * ProgressSummary. Passed between screens as a Serializable extra.
 */
public class ExerciseEntry implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    /** Number of questions. */
    @SerializedName("courseNumber")
    public int courseNumber;
    /** Number of questions done so far. */
    @SerializedName("exerciseNumber")
    public int exerciseNumber;
    /** 3 done, 2 in progress, anything else not started. */
    @SerializedName("state")
    public int state;
}
