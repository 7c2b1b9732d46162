/*
 * Wraps a list of Exercise objects found under the JSON key "items"; the list is null if the key
 * is absent.
 */
package com.welmenix.solnenia.entity.response;

import com.welmenix.solnenia.exercise.module.Exercise;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseBatch implements Serializable {
    @SerializedName("items")
    public ArrayList<Exercise> items;
}
