/*
 * Pairs an exercise id with its Exercise items; it uses the same items key as ExerciseBatch, plus
 * exercise_id, which stays 0 when absent.
 */
package com.welmenix.solnenia.entity.response;

import com.welmenix.solnenia.exercise.module.Exercise;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseItems implements Serializable {
    @SerializedName("exercise_id")
    public int exercise_id;
    @SerializedName("items")
    public ArrayList<Exercise> items;
}
