/*
 * Pairs an exercise_id with its Exercise items; Gson fills both, and items stays null when the key
 * is missing.
 */
package com.welmenix.solnenia.entity.response;

import com.welmenix.solnenia.exercise.module.Exercise;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseResponse implements Serializable {
    @SerializedName("exercise_id")
    public int exercise_id;
    @SerializedName("items")
    public ArrayList<Exercise> items;
}
